/*
 * Binds SaleMoneyActivity's three view fields and sends clicks on tv_time and iv_time to
 * onViewClick, all undone by unbind.
 */
package com.selsavo.user.activity.user;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

public class SaleMoneyActivity_ViewBinding implements Unbinder {
  private SaleMoneyActivity target;

  private View tvTimeView;
  private View ivTimeView;

  @UiThread
  public SaleMoneyActivity_ViewBinding(SaleMoneyActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleMoneyActivity_ViewBinding(final SaleMoneyActivity target, View source) {
    this.target = target;

    View view;
    // tv_time is both a field and a click target, so it is found once and then cast. The same View
    // is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.iv_time, "method 'onViewClick'");
    ivTimeView = view;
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
    SaleMoneyActivity target = this.target;
    // Only the first unbind works; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_money_unit = null;
    target.expandableListView = null;

    // Both click listeners are detached before the stored views are released.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivTimeView.setOnClickListener(null);
    ivTimeView = null;
  }
}
