/*
 * ButterKnife binding for BindPhoneActivity. The constructor looks up both text fields and both
 * buttons in the given root view, stores them on the activity, and routes clicks on either button
 * to its onClick through DebouncingOnClickListener. unbind reverses all of this and may run only
 * once.
 */
package com.selsavo.user.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View view7f090093;
    private View view7f090094;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // The one-argument form searches the activity's window decor view, so the layout must
        // already be set; required lookups throw when a view is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_verify_code, "field 'btn_verify_code' and method 'onClick'");
        target.btn_verify_code = Utils.castView(view, R.id.btn_verify_code, "field 'btn_verify_code'", Button.class);
        // The button is also kept in view7f090094 so that unbind can remove its listener.
        view7f090094 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not fire two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        view7f090093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and the listeners drops the references between the views and the
        // activity.
        target.et_phone = null;
        target.et_code = null;
        target.btn_verify_code = null;
        target.btn_submit = null;

        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
    }
}
