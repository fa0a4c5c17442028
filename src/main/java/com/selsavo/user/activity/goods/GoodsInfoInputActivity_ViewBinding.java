/*
 * Fills the five input fields from the layout and hooks btn_save to onViewClick. unbind clears the
 * fields, then detaches the listener from the saved button view and drops it. Any lookup throws
 * when its view is missing or has another type.
 */
package com.selsavo.user.activity.goods;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

/**
 * Binds the five goods-info inputs and sends clicks on btn_save to onViewClick.
 */
public class GoodsInfoInputActivity_ViewBinding implements Unbinder {
    private GoodsInfoInputActivity target;
    private View viewBtnSave;

    @UiThread
    public GoodsInfoInputActivity_ViewBinding(GoodsInfoInputActivity target) {
        // The window's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsInfoInputActivity_ViewBinding(final GoodsInfoInputActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds the view by id and checks it is an EditText; the string
        // names the field in the error message.
        target.edit_clothes_type = Utils.findRequiredViewAsType(source, R.id.edit_clothes_type, "field 'edit_clothes_type'", EditText.class);
        target.edit_clothes_style = Utils.findRequiredViewAsType(source, R.id.edit_clothes_style, "field 'edit_clothes_style'", EditText.class);
        target.edit_fit_age = Utils.findRequiredViewAsType(source, R.id.edit_fit_age, "field 'edit_fit_age'", EditText.class);
        target.edit_fit_season = Utils.findRequiredViewAsType(source, R.id.edit_fit_season, "field 'edit_fit_season'", EditText.class);
        target.edit_main_fabric = Utils.findRequiredViewAsType(source, R.id.edit_main_fabric, "field 'edit_main_fabric'", EditText.class);
        // btn_save is not a field, so only this binding keeps a reference to it, for unbind.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
        viewBtnSave = view;
        // Quick repeated taps are dropped, so Save is not run twice at once.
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
        GoodsInfoInputActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these lets the activity drop its view references.
        target.edit_clothes_type = null;
        target.edit_clothes_style = null;
        target.edit_fit_age = null;
        target.edit_fit_season = null;
        target.edit_main_fabric = null;

        // Detaches the listener so the button no longer calls into the activity.
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
