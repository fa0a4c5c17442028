/*
 * Fills the activity's three view fields from a view tree, and unbind sets them back to null. The
 * one-argument constructor searches the window's decor view. Each lookup is a required one, so a
 * missing view or a view of the wrong type fails at bind time instead of leaving a null field.
 */
package com.selsavo.user.activity.user;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavo.user.R;

public class SaleMoneyDetailActivity_ViewBinding implements Unbinder {
  private SaleMoneyDetailActivity target;

  @UiThread
  public SaleMoneyDetailActivity_ViewBinding(SaleMoneyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleMoneyDetailActivity_ViewBinding(SaleMoneyDetailActivity target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_order_id_value = Utils.findRequiredViewAsType(source, R.id.tv_order_id_value, "field 'tv_order_id_value'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleMoneyDetailActivity target = this.target;
    // Unbinding works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_order_id_value = null;
    target.listView = null;
  }
}
