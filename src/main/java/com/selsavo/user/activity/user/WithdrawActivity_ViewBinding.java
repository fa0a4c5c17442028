/*
 * Wires WithdrawActivity's balance text and amount input into its fields. Taps on the submit
 * button go through a debouncing listener to target.onViewClick. The button view is kept so unbind
 * can remove its listener; unbind also clears both fields and may run only once.
 */
package com.selsavo.user.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

/**
 * Binds the balance and the amount input, and sends clicks on btn_submit to onViewClick.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees the null and throws.
     */
    private WithdrawActivity target;
    private View viewBtnSubmit;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the decor view as the root, so this must follow setContentView; if any of the three
        // ids is missing, the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
        viewBtnSubmit = view;
        // A second tap in the same main-loop pass is ignored; taps after that still reach
        // onViewClick.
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
        WithdrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_money = null;
        target.edit_money = null;

        // Removing the listener drops the reference the anonymous listener holds to the activity
        // through the button.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
