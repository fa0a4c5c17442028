/*
 * Connects UserWalletActivity to its layout. It casts the balance TextView into the activity's
 * field and routes clicks on the withdraw and history rows to onViewClick. Both row views are kept
 * so unbind can detach their listeners, and unbind may run only once.
 */
package com.selsavo.user.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

public class UserWalletActivity_ViewBinding implements Unbinder {
    private UserWalletActivity target;
    private View viewLlyWithdraw;
    private View viewLlyExtract;

    @UiThread
    public UserWalletActivity_ViewBinding(UserWalletActivity target) {
        // Searches the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
        this.target = target;

        View view;
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_withdraw, "method 'onViewClick'");
        viewLlyWithdraw = view;
        // Both rows call the same onViewClick, which chooses the screen to open by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_extract, "method 'onViewClick'");
        viewLlyExtract = view;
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
        UserWalletActivity target = this.target;
        // A second unbind throws, because the activity reference was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_money = null;

        // Removing the listeners drops the captured activity so it can be released.
        viewLlyWithdraw.setOnClickListener(null);
        viewLlyWithdraw = null;
        viewLlyExtract.setOnClickListener(null);
        viewLlyExtract = null;
    }
}
