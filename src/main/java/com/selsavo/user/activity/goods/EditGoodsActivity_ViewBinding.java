/*
 * Binds an EditGoodsActivity's layout views to its fields and sends clicks on eight of them to the
 * activity's single onViewClick method, using ButterKnife's helpers. The constructor does all
 * lookups and listener wiring at once, and unbind undoes both. The binder keeps the activity and
 * each clickable view so that unbind can clear fields and detach listeners. It must be built after
 * the activity's content view exists, and unbind may run only once.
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

public class EditGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Serves as the bound marker: unbind sets it to null, and a later unbind call then fails.
     */
    private EditGoodsActivity target;

    /**
     * These eight views are kept only so unbind can remove their listeners; the last four have no
     * field on the activity, so these are their only references here.
     */
    private View tvCategoryView;
    private View tvStallsView;
    private View tvGoodsInfoView;
    private View tvTryReportView;
    private View tvAddChildView;
    private View popupLessView;
    private View popupMoreView;
    private View btnSubmitView;

    @UiThread
    public EditGoodsActivity_ViewBinding(EditGoodsActivity target) {
        // Searches from the window's decor view, so every required id must already be in the
        // inflated layout or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditGoodsActivity_ViewBinding(final EditGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted string names the field in that error.
        target.tv_goods_id_value = Utils.findRequiredViewAsType(source, R.id.tv_goods_id_value, "field 'tv_goods_id_value'", TextView.class);
        // One lookup serves both the field and the click listener, so the view is cast only after
        // it is found.
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'onViewClick'");
        target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
        tvCategoryView = view;
        // ButterKnife's debouncing listener drops a click that arrives before its reset has been
        // posted to the main thread, so a quick double tap runs onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener forwards to the same onViewClick with the clicked view, so the
                // activity must tell the sources apart by view id.
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stalls, "field 'tv_stalls' and method 'onViewClick'");
        target.tv_stalls = Utils.castView(view, R.id.tv_stalls, "field 'tv_stalls'", TextView.class);
        tvStallsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_info, "field 'tv_goods_info' and method 'onViewClick'");
        target.tv_goods_info = Utils.castView(view, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
        tvGoodsInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_try_report, "field 'tv_try_report' and method 'onViewClick'");
        target.tv_try_report = Utils.castView(view, R.id.tv_try_report, "field 'tv_try_report'", TextView.class);
        tvTryReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // These inputs, the child container and the two image grids get fields but no listeners,
        // so unbind only nulls them.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
        target.et_inPrice = Utils.findRequiredViewAsType(source, R.id.et_inPrice, "field 'et_inPrice'", EditText.class);
        target.et_mmPrice = Utils.findRequiredViewAsType(source, R.id.et_mmPrice, "field 'et_mmPrice'", EditText.class);
        target.et_marketPrice = Utils.findRequiredViewAsType(source, R.id.et_marketPrice, "field 'et_marketPrice'", EditText.class);
        target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
        target.layout_child_view_container = Utils.findRequiredViewAsType(source, R.id.layout_child_view_container, "field 'layout_child_view_container'", LinearLayout.class);
        target.mGoodsImgGridView = Utils.findRequiredViewAsType(source, R.id.gv_images, "field 'mGoodsImgGridView'", GridViewWithScrollView.class);
        target.mGoodsDetailImgGridView = Utils.findRequiredViewAsType(source, R.id.gv_detail_images, "field 'mGoodsDetailImgGridView'", GridViewWithScrollView.class);
        // Only a listener is wired here; the activity holds no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_add_child, "method 'onViewClick'");
        tvAddChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.popup_less, "method 'onViewClick'");
        popupLessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.popup_more, "method 'onViewClick'");
        popupMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        // The submit button is also routed through onViewClick, not a separate handler.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and cleared first, so the binder counts as unbound even
        // before the rest of the teardown runs.
        EditGoodsActivity target = this.target;
        // A second unbind call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its view references; the activity must not touch
        // these fields after unbind.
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

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners hold the activity and would otherwise keep it reachable through the views.
        tvCategoryView.setOnClickListener(null);
        tvCategoryView = null;
        tvStallsView.setOnClickListener(null);
        tvStallsView = null;
        tvGoodsInfoView.setOnClickListener(null);
        tvGoodsInfoView = null;
        tvTryReportView.setOnClickListener(null);
        tvTryReportView = null;
        tvAddChildView.setOnClickListener(null);
        tvAddChildView = null;
        popupLessView.setOnClickListener(null);
        popupLessView = null;
        popupMoreView.setOnClickListener(null);
        popupMoreView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
