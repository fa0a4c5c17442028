/*
 * Connects HomeGoodsFragment's views: the constructor looks up the pager and tab strip by id and
 * assigns them to the fragment, then routes clicks on the create and search views to onViewClick.
 * It keeps those two views so unbind can remove their listeners and null every reference.
 */
package com.selsavo.user.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class HomeGoodsFragment_ViewBinding implements Unbinder {
  private HomeGoodsFragment target;

  private View view7f090149;

  private View view7f0902fe;

  @UiThread
  public HomeGoodsFragment_ViewBinding(final HomeGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'mSlidingTabLayout'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.image_create, "method 'onViewClick'");
    view7f090149 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap does not launch the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    view7f0902fe = view;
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
    HomeGoodsFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSlidingTabLayout = null;

    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
  }
}
