/*
 * Binds the address field and region label. It also attaches click listeners to the submit button
 * and the region row, and both forward to the activity's onClick. The two clickable views are kept
 * in fields so that unbind can remove their listeners as well as clear the activity's view fields.
 */
package com.selsavo.user.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

public class UserAddressActivity_ViewBinding implements Unbinder {
  private UserAddressActivity target;

  /**
   * Submit button, kept only so unbind can detach its listener.
   */
  private View view7f090093;

  /**
   * Region row, kept for the same reason as the submit button.
   */
  private View view7f09021b;

  @UiThread
  public UserAddressActivity_ViewBinding(UserAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddressActivity_ViewBinding(final UserAddressActivity target, View source) {
    this.target = target;

    View view;
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    target.tv_user_address_value = Utils.findRequiredViewAsType(source, R.id.tv_user_address_value, "field 'tv_user_address_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f090093 = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, which limits repeated submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_address, "method 'onClick'");
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAddressActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_address = null;
    target.tv_user_address_value = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
  }
}
