/*
 * Binds CreateGoodsActivity's views from a source view: fourteen activity fields are looked up by
 * ID, and eight views get click listeners that all call the activity's single onViewClick with the
 * clicked view, which must tell them apart itself. Four of those views are also activity fields,
 * four are click-only. Each clicked view is kept in a field of this binder so unbind can detach
 * its listener. unbind nulls the activity's fields, then detaches and nulls the eight views, and
 * may run only once.
 */
package com.selsavo.user.activity.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.selsavo.user.widget.GridViewWithScrollView;

public class CreateGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null afterwards marks the binding as released.
     */
    private CreateGoodsActivity target;

    /**
     * Each of these eight holds one view that got a click listener, kept only so unbind can remove
     * it; four of them have no activity field at all.
     */
    private View view7f0902b5;
    private View view7f0901ee;
    private View view7f090307;
    private View view7f0901ed;
    private View view7f0902cd;
    private View view7f09031b;
    private View view7f090093;
    private View view7f0902aa;

    @UiThread
    public CreateGoodsActivity_ViewBinding(CreateGoodsActivity target) {
        // Searches the whole window through its decor view, so the content view must already be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateGoodsActivity_ViewBinding(CreateGoodsActivity target, View source) {
        this.target = target;

        // One local is reused for every lookup; each value is copied into its field before the
        // next lookup overwrites it.
        View view;
        target.tv_goods_id_value = Utils.findRequiredViewAsType(source, R.id.tv_goods_id_value, "field 'tv_goods_id_value'", TextView.class);
        // findRequiredView throws an IllegalStateException naming the field and method when the ID
        // is absent, and castView throws when the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'onViewClick'");
        target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
        view7f0902b5 = view;
        // DebouncingOnClickListener ignores clicks that come right after one it has handled, so
        // rapid repeated taps reach onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stalls, "field 'tv_stalls' and method 'onViewClick'");
        target.tv_stalls = Utils.castView(view, R.id.tv_stalls, "field 'tv_stalls'", TextView.class);
        view7f090307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_info, "field 'tv_goods_info' and method 'onViewClick'");
        target.tv_goods_info = Utils.castView(view, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
        view7f0902cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_try_report, "field 'tv_try_report' and method 'onViewClick'");
        target.tv_try_report = Utils.castView(view, R.id.tv_try_report, "field 'tv_try_report'", TextView.class);
        view7f09031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // Plain lookups: no listener is attached, and the activity reads these views itself.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
        target.et_inPrice = Utils.findRequiredViewAsType(source, R.id.et_inPrice, "field 'et_inPrice'", EditText.class);
        target.et_mmPrice = Utils.findRequiredViewAsType(source, R.id.et_mmPrice, "field 'et_mmPrice'", EditText.class);
        target.et_marketPrice = Utils.findRequiredViewAsType(source, R.id.et_marketPrice, "field 'et_marketPrice'", EditText.class);
        target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
        target.layout_child_view_container = Utils.findRequiredViewAsType(source, R.id.layout_child_view_container, "field 'layout_child_view_container'", LinearLayout.class);
        target.mGoodsImgGridView = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'mGoodsImgGridView'", GridViewWithScrollView.class);
        target.mGoodsDetailImgGridView = Utils.findRequiredViewAsType(source, R.id.gv_detail_images, "field 'mGoodsDetailImgGridView'", GridViewWithScrollView.class);
        // Click-only: no activity field is bound, and the view is reachable only through this
        // binder's field.
        view = Utils.findRequiredView(source, R.id.tv_add_child, "method 'onViewClick'");
        view7f0902aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.popup_less, "method 'onViewClick'");
        view7f0901ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.popup_more, "method 'onViewClick'");
        view7f0901ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // Submit goes through the same onViewClick and is debounced like the rest.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
        view7f090093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateGoodsActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_goods_id_value = null;
        target.tv_category = null;
        target.tv_stalls = null;
        target.tv_goods_info = null;
        target.tv_try_report = null;
        target.et_name = null;
        target.et_info = null;
        target.et_inPrice = null;
        target.et_mmPrice = null;
        target.et_marketPrice = null;
        target.et_count = null;
        target.layout_child_view_container = null;
        target.mGoodsImgGridView = null;
        target.mGoodsDetailImgGridView = null;

        // Detaching drops each listener's reference to the activity, which it holds through the
        // captured target. None of the eight can be null here, because the constructor either set
        // each one or threw.
        view7f0902b5.setOnClickListener(null);
        view7f0902b5 = null;
        view7f090307.setOnClickListener(null);
        view7f090307 = null;
        view7f0902cd.setOnClickListener(null);
        view7f0902cd = null;
        view7f09031b.setOnClickListener(null);
        view7f09031b = null;
        view7f0902aa.setOnClickListener(null);
        view7f0902aa = null;
        view7f0901ed.setOnClickListener(null);
        view7f0901ed = null;
        view7f0901ee.setOnClickListener(null);
        view7f0901ee = null;
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
    }
}
