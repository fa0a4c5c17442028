/*
 * Wires the live tab's two entries to VideoFragment.onViewClick, which tells them apart by view
 * id. Each view is kept in a field only so that unbind can reach it again.
 */
package com.selsavo.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

/**
 * Sends clicks on the two live-tab entries to VideoFragment.onViewClick; unbind detaches them.
 */
public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View viewTvAddGoods;

  private View viewTvLiveGoods;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_add_goods; the quoted text names the method in that message.
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'onViewClick'");
    viewTvAddGoods = view;
    // The debouncing listener drops a click that arrives before the main thread has moved past the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_goods, "method 'onViewClick'");
    viewTvLiveGoods = view;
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
    VideoFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvAddGoods.setOnClickListener(null);
    viewTvAddGoods = null;
    viewTvLiveGoods.setOnClickListener(null);
    viewTvLiveGoods = null;
  }
}
