/*
 * ButterKnife binding for EditNiceNameActivity. It binds the ClearEditText field and forwards
 * debounced clicks on the save button to onClick. The save button is not stored on the activity,
 * only in view7f0900a7, so unbind can clear its listener.
 */
package com.selsavo.user.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.selsavo.user.widget.ClearEditText;

public class EditNiceNameActivity_ViewBinding implements Unbinder {
    private EditNiceNameActivity target;

    private View view7f0900a7;

    @UiThread
    public EditNiceNameActivity_ViewBinding(EditNiceNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditNiceNameActivity_ViewBinding(final EditNiceNameActivity target, View source) {
        this.target = target;

        View view;
        target.clearEditText = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'clearEditText'", ClearEditText.class);
        // The lookup message names only the method, because no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.button_save, "method 'onClick'");
        view7f0900a7 = view;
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
        EditNiceNameActivity target = this.target;
        // unbind may be called only once. It nulls the activity's field and removes the save
        // button's listener, so neither keeps the activity reachable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clearEditText = null;

        view7f0900a7.setOnClickListener(null);
        view7f0900a7 = null;
    }
}
