/*
 * Connects WebContentActivity's web view, progress bar and title label to their layout views;
 * unbind sets those three fields back to null.
 */
package com.selsavo.user.activity.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavo.user.R;

public class WebContentActivity_ViewBinding implements Unbinder {
  private WebContentActivity target;

  @UiThread
  public WebContentActivity_ViewBinding(WebContentActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebContentActivity_ViewBinding(WebContentActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.pbWebBase = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'pbWebBase'", ProgressBar.class);
    target.comm_title_tool_bar = Utils.findRequiredViewAsType(source, R.id.comm_title_tool_bar, "field 'comm_title_tool_bar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebContentActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No click listeners are bound here, so only the three field lookups need undoing.
    target.mWebView = null;
    target.pbWebBase = null;
    target.comm_title_tool_bar = null;
  }
}
