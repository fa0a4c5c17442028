/*
 * Attaches the enter button's tap handler for the guide screen and removes it again on unbind. The
 * view is kept in a field so unbind can detach the listener.
 */
package com.selsavo.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

/**
 * Sends clicks on btn_enter to onViewClick; unbind detaches the listener.
 */
public class GuildActivity_ViewBinding implements Unbinder {
    private GuildActivity target;
    private View viewBtnEnter;

    @UiThread
    public GuildActivity_ViewBinding(GuildActivity target) {
        // With no source given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuildActivity_ViewBinding(final GuildActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no btn_enter; the string only names the method
        // in that error message.
        view = Utils.findRequiredView(source, R.id.btn_enter, "method 'onViewClick'");
        viewBtnEnter = view;
        // DebouncingOnClickListener drops taps that come in too quickly after one it has just
        // handled, so one quick double tap does not open two screens.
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
        GuildActivity target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewBtnEnter.setOnClickListener(null);
        viewBtnEnter = null;
    }
}
