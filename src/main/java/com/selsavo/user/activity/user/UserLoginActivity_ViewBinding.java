/*
 * Connects UserLoginActivity to its layout. Four input views are cast into the activity's fields,
 * and the login button is wired to onViewClick. The button view is kept so unbind can later remove
 * its listener, and unbind may run only once.
 */
package com.selsavo.user.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
    private UserLoginActivity target;
    /**
     * Kept only so unbind can clear the button's listener.
     */
    private View viewButtonLogin;

    @UiThread
    public UserLoginActivity_ViewBinding(UserLoginActivity target) {
        // Uses the window's decor view, so the layout has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
        this.target = target;

        View view;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.et_pwd_light = Utils.findRequiredViewAsType(source, R.id.et_pwd_light, "field 'et_pwd_light'", EditText.class);
        // The field name differs from the view id. The quoted string only labels the field in the
        // error raised if the lookup fails.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_login_password, "field 'mCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.button_login, "method 'onViewClick'");
        viewButtonLogin = view;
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
        UserLoginActivity target = this.target;
        // A repeated unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_pwd = null;
        target.et_pwd_light = null;
        target.mCheckBox = null;

        // Detaching the listener releases the captured activity from the button.
        viewButtonLogin.setOnClickListener(null);
        viewButtonLogin = null;
    }
}
