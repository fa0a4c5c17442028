/*
 * Connects a GoodsDetailActivity to its layout using ButterKnife: the constructor looks up each
 * view by resource id under a root view, casts it to the expected type and stores it in the
 * activity's matching field, then routes clicks on two of those views to the activity's
 * onViewClick. unbind reverses this by nulling every field and detaching both listeners, and it
 * may run only once per instance. Between the two calls the binding holds the activity and the two
 * clickable views, and both calls belong on the UI thread.
 */
package com.selsavo.user.activity.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.selsavo.user.widget.MyScrollView;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the owner can release every view reference through one unbind call once
 * the activity's views are no longer needed.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value is how a second unbind
   * call is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Holds the view behind tv_jump_other_app as a plain View, because unbind nulls the activity
   * field before it detaches this view's click listener.
   */
  private View view7f0902de;

  /**
   * Holds the back_iv view for the same reason, so its listener can still be removed after the
   * activity field is cleared.
   */
  private View view7f090067;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the content view can be found;
    // this only works after the activity has set its content view, otherwise each required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // The target is stored before any lookup, so if a later lookup throws, the fields and listener
    // already assigned stay set on the activity.
    this.target = target;

    // Reused for the two clickable views, which need separate find and cast steps so the uncast
    // View can be kept for listener removal.
    View view;
    // Each required lookup throws IllegalStateException when the id is absent under source, and
    // the quoted description names the field in that message; the fields are written directly, so
    // they cannot be private in the activity.
    target.tv_myScrollView = Utils.findRequiredViewAsType(source, R.id.tv_myScrollView, "field 'tv_myScrollView'", MyScrollView.class);
    target.ll_good_detail = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'll_good_detail'", RelativeLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", LinearLayout.class);
    target.iv_headView = Utils.findRequiredViewAsType(source, R.id.iv_headView, "field 'iv_headView'", ImageView.class);
    target.ll_goods_tab = Utils.findRequiredViewAsType(source, R.id.ll_goods_tab, "field 'll_goods_tab'", LinearLayout.class);
    target.ll_street_tab = Utils.findRequiredViewAsType(source, R.id.ll_street_tab, "field 'll_street_tab'", LinearLayout.class);
    target.ll_goodsInfo_tab = Utils.findRequiredViewAsType(source, R.id.ll_goodsInfo_tab, "field 'll_goodsInfo_tab'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_jump_other_app, "field 'tv_jump_other_app' and method 'onViewClick'");
    // castView reports a type mismatch using the field name instead of failing with a bare
    // ClassCastException.
    target.tv_jump_other_app = Utils.castView(view, R.id.tv_jump_other_app, "field 'tv_jump_other_app'", TextView.class);
    view7f0902de = view;
    // The debouncing listener drops further clicks that arrive before its re-enable, posted to the
    // main thread, has run, so a quick double tap reaches onViewClick once; it captures target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler with the clicked view, so onViewClick has to
        // tell them apart by the view or its id.
        target.onViewClick(p0);
      }
    });
    target.tv_goods_tab = Utils.findRequiredViewAsType(source, R.id.tv_goods_tab, "field 'tv_goods_tab'", TextView.class);
    target.tv_street_tab = Utils.findRequiredViewAsType(source, R.id.tv_street_tab, "field 'tv_street_tab'", TextView.class);
    target.tv_goodsInfo_tab = Utils.findRequiredViewAsType(source, R.id.tv_goodsInfo_tab, "field 'tv_goodsInfo_tab'", TextView.class);
    target.rl_ticketHead = Utils.findRequiredViewAsType(source, R.id.rl_ticketHead, "field 'rl_ticketHead'", RelativeLayout.class);
    // Same find, cast, store and listen sequence as tv_jump_other_app, with clicks going to the
    // same handler.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onViewClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ll_tv_DealWithTitle = Utils.findRequiredViewAsType(source, R.id.ll_tv_DealWithTitle, "field 'll_tv_DealWithTitle'", LinearLayout.class);
    target.ll_over_info = Utils.findRequiredViewAsType(source, R.id.ll_over_info, "field 'll_over_info'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_old_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_price, "field 'tv_goods_old_price'", TextView.class);
    target.tv_group_count = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tv_group_count'", TextView.class);
    target.tv_one_content = Utils.findRequiredViewAsType(source, R.id.tv_one_content, "field 'tv_one_content'", TextView.class);
    target.tv_two_content = Utils.findRequiredViewAsType(source, R.id.tv_two_content, "field 'tv_two_content'", TextView.class);
    target.tv_three_content = Utils.findRequiredViewAsType(source, R.id.tv_three_content, "field 'tv_three_content'", TextView.class);
    target.image_stalls = Utils.findRequiredViewAsType(source, R.id.image_stalls, "field 'image_stalls'", ImageView.class);
    target.tv_stalls_title = Utils.findRequiredViewAsType(source, R.id.tv_stalls_title, "field 'tv_stalls_title'", TextView.class);
    target.tv_stalls_market = Utils.findRequiredViewAsType(source, R.id.tv_stalls_market, "field 'tv_stalls_market'", TextView.class);
    target.tv_comment_good = Utils.findRequiredViewAsType(source, R.id.tv_comment_good, "field 'tv_comment_good'", TextView.class);
    target.tv_ci_pin_lv = Utils.findRequiredViewAsType(source, R.id.tv_ci_pin_lv, "field 'tv_ci_pin_lv'", TextView.class);
    target.tv_que_huo_lv = Utils.findRequiredViewAsType(source, R.id.tv_que_huo_lv, "field 'tv_que_huo_lv'", TextView.class);
    target.tv_fu_gou_lv = Utils.findRequiredViewAsType(source, R.id.tv_fu_gou_lv, "field 'tv_fu_gou_lv'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_season = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tv_season'", TextView.class);
    target.tv_color = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tv_color'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_ml = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'tv_ml'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_yao_wei = Utils.findRequiredViewAsType(source, R.id.tv_yao_wei, "field 'tv_yao_wei'", TextView.class);
    target.tv_rc_size = Utils.findRequiredViewAsType(source, R.id.tv_rc_size, "field 'tv_rc_size'", TextView.class);
    target.tv_try_size = Utils.findRequiredViewAsType(source, R.id.tv_try_size, "field 'tv_try_size'", TextView.class);
    target.tv_xiao_guo = Utils.findRequiredViewAsType(source, R.id.tv_xiao_guo, "field 'tv_xiao_guo'", TextView.class);
    target.tv_long_l = Utils.findRequiredViewAsType(source, R.id.tv_long_l, "field 'tv_long_l'", TextView.class);
    target.tv_long_n = Utils.findRequiredViewAsType(source, R.id.tv_long_n, "field 'tv_long_n'", TextView.class);
    target.tv_long_r = Utils.findRequiredViewAsType(source, R.id.tv_long_r, "field 'tv_long_r'", TextView.class);
    target.tv_size_l = Utils.findRequiredViewAsType(source, R.id.tv_size_l, "field 'tv_size_l'", TextView.class);
    target.tv_size_n = Utils.findRequiredViewAsType(source, R.id.tv_size_n, "field 'tv_size_n'", TextView.class);
    target.tv_size_r = Utils.findRequiredViewAsType(source, R.id.tv_size_r, "field 'tv_size_r'", TextView.class);
    target.tv_style_l = Utils.findRequiredViewAsType(source, R.id.tv_style_l, "field 'tv_style_l'", TextView.class);
    target.tv_style_n = Utils.findRequiredViewAsType(source, R.id.tv_style_n, "field 'tv_style_n'", TextView.class);
    target.tv_style_r = Utils.findRequiredViewAsType(source, R.id.tv_style_r, "field 'tv_style_r'", TextView.class);
    target.tv_hou_l = Utils.findRequiredViewAsType(source, R.id.tv_hou_l, "field 'tv_hou_l'", TextView.class);
    target.tv_hou_n = Utils.findRequiredViewAsType(source, R.id.tv_hou_n, "field 'tv_hou_n'", TextView.class);
    target.tv_hou_r = Utils.findRequiredViewAsType(source, R.id.tv_hou_r, "field 'tv_hou_r'", TextView.class);
    target.tv_tan_l = Utils.findRequiredViewAsType(source, R.id.tv_tan_l, "field 'tv_tan_l'", TextView.class);
    target.tv_tan_n = Utils.findRequiredViewAsType(source, R.id.tv_tan_n, "field 'tv_tan_n'", TextView.class);
    target.tv_tan_r = Utils.findRequiredViewAsType(source, R.id.tv_tan_r, "field 'tv_tan_r'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    // Lookups run in the order listed, so the first missing id stops binding at that point and
    // leaves every later field null.
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call fails fast here instead of hitting a null view field further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so the binding no longer points at the activity once
    // unbind returns.
    this.target = null;

    // After this the activity's view fields are null; code in the activity that reads them after
    // unbinding gets null, not a stale view.
    target.tv_myScrollView = null;
    target.ll_good_detail = null;
    target.tab_layout = null;
    target.iv_headView = null;
    target.ll_goods_tab = null;
    target.ll_street_tab = null;
    target.ll_goodsInfo_tab = null;
    target.tv_jump_other_app = null;
    target.tv_goods_tab = null;
    target.tv_street_tab = null;
    target.tv_goodsInfo_tab = null;
    target.rl_ticketHead = null;
    target.back_iv = null;
    target.ll_tv_DealWithTitle = null;
    target.ll_over_info = null;
    target.banner = null;
    target.tv_goods_title = null;
    target.tv_goods_price = null;
    target.tv_goods_old_price = null;
    target.tv_group_count = null;
    target.tv_one_content = null;
    target.tv_two_content = null;
    target.tv_three_content = null;
    target.image_stalls = null;
    target.tv_stalls_title = null;
    target.tv_stalls_market = null;
    target.tv_comment_good = null;
    target.tv_ci_pin_lv = null;
    target.tv_que_huo_lv = null;
    target.tv_fu_gou_lv = null;
    target.tv_type = null;
    target.tv_style = null;
    target.tv_age = null;
    target.tv_season = null;
    target.tv_color = null;
    target.tv_size = null;
    target.tv_ml = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_yao_wei = null;
    target.tv_rc_size = null;
    target.tv_try_size = null;
    target.tv_xiao_guo = null;
    target.tv_long_l = null;
    target.tv_long_n = null;
    target.tv_long_r = null;
    target.tv_size_l = null;
    target.tv_size_n = null;
    target.tv_size_r = null;
    target.tv_style_l = null;
    target.tv_style_n = null;
    target.tv_style_r = null;
    target.tv_hou_l = null;
    target.tv_hou_n = null;
    target.tv_hou_r = null;
    target.tv_tan_l = null;
    target.tv_tan_n = null;
    target.tv_tan_r = null;
    target.tv_introduce = null;
    target.layout_container = null;

    // Removing the listeners ends their hold on the activity through the captured target; the
    // stored views are used because the activity fields were already nulled above.
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
    // The back view is detached and forgotten the same way, leaving the binding with no view or
    // activity references.
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
  }
}
