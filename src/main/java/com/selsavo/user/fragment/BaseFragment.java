/*
 * Base for the app's fragments: onCreateView inflates the layout from getContentViewId once, binds
 * it with ButterKnife and hands it to initView, then returns that same view on every later call.
 * Lazy loading is split between onViewCreated and setUserVisibleHint, which share isPrepared and
 * lasyLoadComplete so that onLazyLoad runs when the page is first visible after its view exists,
 * and again on each visit only if setLasyLoadEveryTime(true) was called. It also owns a single
 * progress dialog, toast helpers that skip a finishing activity, and a CompositeDisposable that
 * onDestroy clears.
 */
package com.selsavo.user.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.selsavo.user.app.YmmApplication;
import com.selsavo.user.bean.Response;
import com.selsavo.user.interfaces.BaseInterface;
import com.selsavo.user.util.ToastManager;
import com.selsavo.user.widget.ProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment implements BaseInterface {
  protected String tag = getClass().getSimpleName();
  protected View rootView;
  protected YmmApplication app;
  private ProgressDialog mProgressDialog;
  /** The page's running calls, cancelled when it is destroyed. */
  protected final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Stays false until onViewCreated, so setUserVisibleHint does nothing for a page whose view does
   * not exist yet.
   */
  protected boolean isPrepared = false;
  /**
   * Set after the first onLazyLoad and then blocks further calls unless isLasyLoadAllTheTime is
   * true.
   */
  protected boolean lasyLoadComplete = false;
  boolean isLasyLoadAllTheTime = false;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast throws ClassCastException unless the app's Application is a YmmApplication;
    // subclasses use app for checks such as isLogined.
    app = (YmmApplication) (getActivity().getApplication());

  }

  /**
   * Because rootView is kept, ButterKnife binding and initView run only on the first call; a later
   * view recreation gets the same tree with its state.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    //根布局只创建一次，之后复用
    if (rootView == null) {
      rootView = inflater.inflate(getContentViewId(), container, false);
      ButterKnife.bind(this, rootView);
      initView(rootView);
    }
    return rootView;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

  }

  @Override public void onResume() {
    super.onResume();

  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onDestroy() {
    // Cancels every call that subclasses added to disposables, so their callbacks stop before the
    // dialog is torn down.
    disposables.dispose();
    if (mProgressDialog != null && mProgressDialog.isShowing()) {
      mProgressDialog.cancel();
      mProgressDialog = null;
    }
    super.onDestroy();

  }

  /*
   * rootView 会被复用，这里先把它从父布局中移除，
   * 否则再次添加时会抛出：The specified child already has a parent.
   * */
  @Override public void onDestroyView() {
    super.onDestroyView();
    if (rootView != null && rootView.getParent() != null) {
      ((ViewGroup) rootView.getParent()).removeView(rootView);
    }
  }

  //viewpager前后的生命周期
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Example: with isPrepared true and lasyLoadComplete false, the first visible hint calls
    // onLazyLoad and sets the flag; a second visit calls it again only when isLasyLoadAllTheTime
    // is true.
    if (isVisibleToUser && isPrepared) {
      if (isLasyLoadAllTheTime) {
        onLazyLoad();
      } else {
        if (!lasyLoadComplete) {
          onLazyLoad();
          lasyLoadComplete = true;
        }
      }
    }
  }

  protected void setLasyLoadEveryTime(boolean isLasyLoadAllTheTime) {
    this.isLasyLoadAllTheTime = isLasyLoadAllTheTime;
  }

  protected abstract int getContentViewId();

  /**
   * 获取当前fragment的名称
   */
  protected abstract String getFragmentName();

  protected abstract void initView(View view);

  protected abstract void onLazyLoad();

  @Override public void showToastMsgShort(String msg) {
    // Uses the application context and does nothing once the activity is finishing; getActivity()
    // must not be null here.
    if (!getActivity().isFinishing()) {
      ToastManager.showShortToast(getActivity().getApplicationContext(), msg);
    }
  }

  @Override public void showToastMsgLong(String msg) {
    if (!getActivity().isFinishing()) {
      ToastManager.showLongToast(getActivity().getApplicationContext(), msg);
    }
  }

  public void showLoadingView(DialogInterface.OnDismissListener dialogDismissListener,
      DialogInterface.OnCancelListener dialogCancelListener, boolean isOutSide) {
    try {
      if (!getActivity().isFinishing()) {
        // The dialog is built once, so listeners passed on later calls are ignored and only the
        // outside-touch setting is refreshed before showing again.
        if (mProgressDialog == null) {
          initProgressDialog(dialogDismissListener, dialogCancelListener, isOutSide);
          mProgressDialog.show();
        } else if (!mProgressDialog.isShowing()) {
          mProgressDialog.setCanceledOnTouchOutside(isOutSide);
          mProgressDialog.show();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void initProgressDialog(DialogInterface.OnDismissListener dialogDismissListener,
      DialogInterface.OnCancelListener dialogCancelListener, boolean isOutSide) {
    mProgressDialog = ProgressDialog.createDialog(getActivity());
    mProgressDialog.setCanceledOnTouchOutside(isOutSide);
    if (dialogDismissListener != null) {
      mProgressDialog.setOnDismissListener(dialogDismissListener);
    }

    if (dialogCancelListener != null) {
      mProgressDialog.setOnCancelListener(dialogCancelListener);
    }
  }

  @Override public void showLoadingView(DialogInterface.OnDismissListener listener,
      DialogInterface.OnCancelListener dialogCancelListener) {
    showLoadingView(listener, dialogCancelListener, true);
  }

  @Override
  public void hideLoadingView() {
    // Dismisses but keeps the dialog for reuse and restores outside-touch cancelling to true; any
    // exception is swallowed.
    try {
      if (!getActivity().isFinishing()) {
        if (mProgressDialog != null) {
          mProgressDialog.dismiss();
          mProgressDialog.setCanceledOnTouchOutside(true);
        }
      }
    } catch (Exception e) {

    }

  }

  /**
   * Returns true only when res is non-null with result code 1; a non-null failed reply shows its
   * message when toast is true, and a null res returns false with no toast.
   */
  @Override public boolean is201(Response res, boolean toast) {
    if (res != null && res.getResultCode() == 1) {
      return true;
    } else {
      if (res != null && toast) {
        showToastMsgShort(res.getMessage());
      }
      return false;
    }
  }

  @Override public void onBackPressed() {

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    //如果没有走到setUseVisibleHint
    if (!isPrepared && getUserVisibleHint()) {
      onLazyLoad();
      lasyLoadComplete = true;
    }
    isPrepared = true;
  }

  public void launchActivity(Class<? extends Activity> activity) {
    startActivity(new Intent(getContext(), activity));
  }
}
