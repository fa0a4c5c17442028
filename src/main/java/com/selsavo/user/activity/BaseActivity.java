/*
 * Gives each screen a fixed start-up order in onCreate: keep the application, set the layout the
 * subclass names, bind its views, style the status bar, then run the subclass's initView.
 * Subclasses supply the layout id, the title text, a context and initView. The other methods are
 * helpers they call for the title bar, toasts, a single loading dialog, response checks and
 * navigation. The dialog and the disposables are torn down in onDestroy, before the framework's
 * own teardown.
 */
package com.selsavo.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.selsavo.user.R;
import com.selsavo.user.app.YmmApplication;
import com.selsavo.user.bean.Response;
import com.selsavo.user.interfaces.BaseInterface;
import com.selsavo.user.util.ToastManager;
import com.selsavo.user.widget.ProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's activities, the twin of BaseFragment: it sets and binds the content view,
 * runs initView, keeps one progress dialog and shows toasts.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseInterface {
    /**
     * getClass() runs on the concrete subclass, so each screen gets its own simple class name
     * here, such as "SearchActivity".
     */
    protected String TAG = getClass().getSimpleName();
    protected YmmApplication app;
    /**
     * Created lazily by showLoadingView and reused by later calls; onDestroy cancels it and drops
     * it.
     */
    private ProgressDialog mProgressDialog;
    /** The screen's running calls, cancelled when it is destroyed. */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the manifest's application class to be YmmApplication, or it throws
        // ClassCastException.
        app = (YmmApplication) getApplication();
        // The layout has to be set before ButterKnife.bind, because binding looks its views up in
        // the content that is already set.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        setStatusBar();
        // Runs last so the fields that bind filled are ready when the subclass's setup code uses
        // them.
        initView();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // cancelled first.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
        super.onDestroy();
    }

    protected abstract int getContentViewId();

    /**
     * 获取当前activity的名称，标题栏显示它
     */
    protected abstract String getActivityName();

    protected abstract Context getContext();

    protected abstract void initView();

    protected void setStatusBar() {
    }

    /**
     * Makes the layout's title bar the action bar: the screen's name as title and a back arrow.
     */
    protected void enableSupportActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Layouts without a toolbar view leave the action bar alone and return quietly.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        // The built-in title is hidden because the name goes into the layout's own title view
        // below; otherwise it could show twice.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = findViewById(R.id.comm_title_tool_bar);
        if (title != null) {
            title.setText(getActivityName());
        }
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void showToastMsgShort(String msg) {
        // Toasts are skipped while the screen is finishing; the application context keeps the
        // toast from holding on to this activity.
        if (!isFinishing()) {
            ToastManager.showShortToast(getApplicationContext(), msg);
        }
    }

    @Override
    public void showToastMsgLong(String msg) {
        if (!isFinishing()) {
            ToastManager.showLongToast(getApplicationContext(), msg);
        }
    }

    public void showLoadingView(DialogInterface.OnDismissListener dialogDismissListener,
                                DialogInterface.OnCancelListener dialogCancelListener, boolean isOutSide) {
        if (isFinishing()) {
            return;
        }
        // Listeners are attached only when the dialog is first created, so the listeners passed to
        // any later call are ignored.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.createDialog(this);
            if (dialogDismissListener != null) {
                mProgressDialog.setOnDismissListener(dialogDismissListener);
            }
            if (dialogCancelListener != null) {
                mProgressDialog.setOnCancelListener(dialogCancelListener);
            }
        }
        if (!mProgressDialog.isShowing()) {
            // Applied on every show, so each call decides whether a tap outside the dialog cancels
            // it.
            mProgressDialog.setCanceledOnTouchOutside(isOutSide);
            mProgressDialog.show();
        }
    }

    @Override
    public void showLoadingView(DialogInterface.OnDismissListener listener,
                                DialogInterface.OnCancelListener dialogCancelListener) {
        showLoadingView(listener, dialogCancelListener, true);
    }

    @Override
    public void hideLoadingView() {
        if (!isFinishing() && mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Restores the default after a call that turned outside taps off.
            mProgressDialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public boolean is201(Response res, boolean toast) {
        // True only for a non-null response whose result code is 1. Any other response is false
        // and, when toast is set, its message is shown; a null response is false with no toast.
        if (res != null && res.getResultCode() == 1) {
            return true;
        }
        if (res != null && toast) {
            showToastMsgShort(res.getMessage());
        }
        return false;
    }

    public void launchActivity(Class<? extends Activity> activity) {
        // Builds the intent from the subclass's getContext().
        startActivity(new Intent(getContext(), activity));
    }
}
