/*
 * Connects SettingActivity to its layout: fills the login label and cache-size label, and gives
 * each of the five setting rows a debouncing click listener that calls onViewClick, which tells
 * the rows apart by view id. unbind reverses both steps and may run only once.
 */
package com.selsavo.user.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each row view is kept only so unbind can remove its listener.
   */
  private View settingExitView;

  private View settingAboutUsView;

  private View settingHelperView;

  private View settingFeedbackView;

  private View settingUserClearView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up views under the window's decor view, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.tv_login_view = Utils.findRequiredViewAsType(source, R.id.tv_login_view, "field 'tv_login_view'", TextView.class);
    target.item_cache_name = Utils.findRequiredViewAsType(source, R.id.item_cache_name, "field 'item_cache_name'", TextView.class);
    // The five rows are wired the same way. A row added to the switch in onViewClick also needs a
    // lookup and listener here and a matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.setting_exit, "method 'onViewClick'");
    settingExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us, "method 'onViewClick'");
    settingAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_helper, "method 'onViewClick'");
    settingHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "method 'onViewClick'");
    settingFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_clear, "method 'onViewClick'");
    settingUserClearView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the nulled views.
    this.target = null;

    target.tv_login_view = null;
    target.item_cache_name = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    settingExitView.setOnClickListener(null);
    settingExitView = null;
    settingAboutUsView.setOnClickListener(null);
    settingAboutUsView = null;
    settingHelperView.setOnClickListener(null);
    settingHelperView = null;
    settingFeedbackView.setOnClickListener(null);
    settingFeedbackView = null;
    settingUserClearView.setOnClickListener(null);
    settingUserClearView = null;
  }
}
