/*
 * Binds MainActivity's pager and radio group fields to the views with their ids, throwing if
 * either view is missing or of another type, and clears both fields on unbind. The one-argument
 * constructor searches the window's decor view.
 */
package com.selsavo.user.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.selsavo.user.widget.MainActivityViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpage'", MainActivityViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpage = null;
    target.radioGroup = null;
  }
}
