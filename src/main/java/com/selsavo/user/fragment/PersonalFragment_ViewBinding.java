/*
 * Connects PersonalFragment's views: the constructor finds each view by id, assigns the four bound
 * fields, and sets a debouncing click listener on the seven views that onViewClick handles. It
 * keeps a reference to each clickable view so unbind can remove its listener, and unbind also
 * nulls the fragment's four view fields.
 */
package com.selsavo.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.selsavo.user.widget.RoundedImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View view7f090150;

  private View view7f090178;

  private View view7f090222;

  private View view7f0901a9;

  private View view7f0901a8;

  private View view7f090335;

  private View view7f090223;

  /**
   * Runs once per bind; a missing view or one of the wrong type makes Utils throw, naming the
   * field or method in the message.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // The photo and name views are both fields and click targets, so one lookup feeds both the
    // cast to the field type and the listener.
    view = Utils.findRequiredView(source, R.id.img_home_personal_photo, "field 'img_home_personal_photo' and method 'onViewClick'");
    target.img_home_personal_photo = Utils.castView(view, R.id.img_home_personal_photo, "field 'img_home_personal_photo'", RoundedImageView.class);
    view7f090150 = view;
    // Each listener forwards the tapped view, whose id onViewClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_home_personal_name, "field 'txt_home_personal_name' and method 'onViewClick'");
    target.txt_home_personal_name = Utils.castView(view, R.id.txt_home_personal_name, "field 'txt_home_personal_name'", TextView.class);
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The two balance texts are display only and get no listener.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_sale_money = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tv_sale_money'", TextView.class);
    // The settings icon, both wallet rows, the info row and the settings row are looked up only
    // for clicks and kept here, not in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClick'");
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_wallet, "method 'onViewClick'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_sale_wallet, "method 'onViewClick'");
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_user_info, "method 'onViewClick'");
    view7f090223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_setting, "method 'onViewClick'");
    view7f090222 = view;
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
    PersonalFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_home_personal_photo = null;
    target.txt_home_personal_name = null;
    target.tv_money = null;
    target.tv_sale_money = null;

    // Listeners are removed from all seven kept views, so they stop calling back into the
    // fragment.
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
  }
}
