/*
 * Connects TryWearReportActivity's six text inputs and five index labels to their layout views and
 * routes eleven clickable views to onViewClick. The five labels serve as both fields and click
 * targets. Every clicked view is also remembered here so unbind can detach its listener. The
 * constructor must run after the content view is set, since lookups start from the window's decor
 * view and throw on a missing id or a wrong type. unbind clears the activity's fields and all
 * listeners and may run only once.
 */
package com.selsavo.user.activity.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

public class TryWearReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; while it is non-null the bindings are live.
   */
  private TryWearReportActivity target;

  /**
   * Each of these eleven View fields keeps a clicked view so unbind can remove its listener.
   */
  private View tvUserLongValueView;

  private View tvSizeValueView;

  private View tvStyleValueView;

  private View tvBhValueView;

  private View tvTxValueView;

  private View ivLongIntoView;

  private View ivSizeIntoView;

  private View ivStyleIntoView;

  private View ivBhIntoView;

  private View ivTxIntoView;

  private View btnSaveView;

  @UiThread
  public TryWearReportActivity_ViewBinding(TryWearReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryWearReportActivity_ViewBinding(final TryWearReportActivity target, View source) {
    this.target = target;

    View view;
    // The text inputs are bound as fields only and get no click handling.
    target.edit_height = Utils.findRequiredViewAsType(source, R.id.edit_height, "field 'edit_height'", EditText.class);
    target.edit_weight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'edit_weight'", EditText.class);
    target.edit_yao_weight = Utils.findRequiredViewAsType(source, R.id.edit_yao_weight, "field 'edit_yao_weight'", EditText.class);
    target.edit_rc_size = Utils.findRequiredViewAsType(source, R.id.edit_rc_size, "field 'edit_rc_size'", EditText.class);
    target.edit_try_size = Utils.findRequiredViewAsType(source, R.id.edit_try_size, "field 'edit_try_size'", EditText.class);
    target.edit_xiao_guo = Utils.findRequiredViewAsType(source, R.id.edit_xiao_guo, "field 'edit_xiao_guo'", EditText.class);
    // Each value label is looked up once, cast to TextView for the activity field, and kept here
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_user_long_value, "field 'tv_user_long_value' and method 'onViewClick'");
    target.tv_user_long_value = Utils.castView(view, R.id.tv_user_long_value, "field 'tv_user_long_value'", TextView.class);
    tvUserLongValueView = view;
    // All eleven listeners forward to the single onViewClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_size_value, "field 'tv_size_value' and method 'onViewClick'");
    target.tv_size_value = Utils.castView(view, R.id.tv_size_value, "field 'tv_size_value'", TextView.class);
    tvSizeValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_style_value, "field 'tv_style_value' and method 'onViewClick'");
    target.tv_style_value = Utils.castView(view, R.id.tv_style_value, "field 'tv_style_value'", TextView.class);
    tvStyleValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bh_value, "field 'tv_bh_value' and method 'onViewClick'");
    target.tv_bh_value = Utils.castView(view, R.id.tv_bh_value, "field 'tv_bh_value'", TextView.class);
    tvBhValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tx_value, "field 'tv_tx_value' and method 'onViewClick'");
    target.tv_tx_value = Utils.castView(view, R.id.tv_tx_value, "field 'tv_tx_value'", TextView.class);
    tvTxValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The arrow icons are click-only, so they are looked up without a cast and are not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_long_into, "method 'onViewClick'");
    ivLongIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_size_into, "method 'onViewClick'");
    ivSizeIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_style_into, "method 'onViewClick'");
    ivStyleIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bh_into, "method 'onViewClick'");
    ivBhIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tx_into, "method 'onViewClick'");
    ivTxIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The save button is click-only as well; the debounce drops a second tap that arrives before
    // the first has been handled.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the null check and the clearing below use one reference.
    TryWearReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps later code from reaching views that are no longer bound.
    target.edit_height = null;
    target.edit_weight = null;
    target.edit_yao_weight = null;
    target.edit_rc_size = null;
    target.edit_try_size = null;
    target.edit_xiao_guo = null;
    target.tv_user_long_value = null;
    target.tv_size_value = null;
    target.tv_style_value = null;
    target.tv_bh_value = null;
    target.tv_tx_value = null;

    // The listeners capture target, so each one is removed before its view reference is dropped;
    // otherwise the views would keep the activity reachable.
    tvUserLongValueView.setOnClickListener(null);
    tvUserLongValueView = null;
    tvSizeValueView.setOnClickListener(null);
    tvSizeValueView = null;
    tvStyleValueView.setOnClickListener(null);
    tvStyleValueView = null;
    tvBhValueView.setOnClickListener(null);
    tvBhValueView = null;
    tvTxValueView.setOnClickListener(null);
    tvTxValueView = null;
    // Icon and save listeners are cleared the same way, which covers all eleven bound click views.
    ivLongIntoView.setOnClickListener(null);
    ivLongIntoView = null;
    ivSizeIntoView.setOnClickListener(null);
    ivSizeIntoView = null;
    ivStyleIntoView.setOnClickListener(null);
    ivStyleIntoView = null;
    ivBhIntoView.setOnClickListener(null);
    ivBhIntoView = null;
    ivTxIntoView.setOnClickListener(null);
    ivTxIntoView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
