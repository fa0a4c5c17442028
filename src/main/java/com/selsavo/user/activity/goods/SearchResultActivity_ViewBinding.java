/*
 * Wires SearchResultActivity's bound fields and its tv_back click handler to views in the activity
 * layout, and undoes that wiring in unbind. The one-argument constructor searches from the
 * window's decor view, so it has to run after the content view is set. A missing id or a view of
 * the wrong type makes the lookup throw.
 */
package com.selsavo.user.activity.goods;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvBackView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'mSlidingTabLayout'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
    tvBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // then forwards to onViewClick.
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
    SearchResultActivity target = this.target;
    // target is nulled just below, so a second unbind call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_search = null;
    target.mViewPager = null;
    target.mSlidingTabLayout = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
