/*
 * Connects CreateStallsActivity's fields and click handler to the views in its layout. The
 * constructor looks up each id in the source view, casts it and stores it in the activity's field.
 * The five clickable views also get a listener that forwards to onViewClick and are kept here so
 * unbind can detach them. unbind clears fields and listeners and may run once.
 */
package com.selsavo.user.activity.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

public class CreateStallsActivity_ViewBinding implements Unbinder {
    private CreateStallsActivity target;

    /**
     * Held only so unbind can remove the listeners it set on these views.
     */
    private View rightBtnView;
    private View tvMarketView;
    private View etAddressView;
    private View imageLogoView;
    private View imageBigView;

    @UiThread
    public CreateStallsActivity_ViewBinding(CreateStallsActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity's
        // content view is set, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateStallsActivity_ViewBinding(final CreateStallsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClick'");
        target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", Button.class);
        rightBtnView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the submit button
        // starts one validation and submit pass rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Views without a click handler are found and cast in one call, and no reference is kept
        // for unbind.
        target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_market, "field 'tv_market' and method 'onViewClick'");
        target.tv_market = Utils.castView(view, R.id.tv_market, "field 'tv_market'", TextView.class);
        tvMarketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onViewClick'");
        // Cast to TextView, matching the field's declared type even though the id suggests an edit
        // box.
        target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", TextView.class);
        etAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
        view = Utils.findRequiredView(source, R.id.image_logo, "field 'image_logo' and method 'onViewClick'");
        target.image_logo = Utils.castView(view, R.id.image_logo, "field 'image_logo'", ImageView.class);
        imageLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_big, "field 'image_big' and method 'onViewClick'");
        target.image_big = Utils.castView(view, R.id.image_big, "field 'image_big'", ImageView.class);
        imageBigView = view;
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
        CreateStallsActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields keeps it from holding views after unbinding.
        target.right_btn = null;
        target.edit_title = null;
        target.tv_market = null;
        target.et_name = null;
        target.et_phone = null;
        target.et_address = null;
        target.et_info = null;
        target.image_logo = null;
        target.image_big = null;

        // Removing each listener also releases the anonymous listener's reference to the activity.
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        tvMarketView.setOnClickListener(null);
        tvMarketView = null;
        etAddressView.setOnClickListener(null);
        etAddressView = null;
        imageLogoView.setOnClickListener(null);
        imageLogoView = null;
        imageBigView.setOnClickListener(null);
        imageBigView = null;
    }
}
