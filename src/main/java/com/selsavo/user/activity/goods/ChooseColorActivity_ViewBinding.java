/*
 * Fills the colour picker's button, list and refresh layout fields and routes taps on two views to
 * one method. The add button is both a field and a click source, and btn_choose is only a click
 * source. Views that get listeners are kept so unbind can detach them after clearing the fields.
 */
package com.selsavo.user.activity.goods;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the colour picker's views; the add button and the choose button both go to onViewClick.
 */
public class ChooseColorActivity_ViewBinding implements Unbinder {
    private ChooseColorActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewRightBtn;

    private View viewBtnChoose;

    @UiThread
    public ChooseColorActivity_ViewBinding(ChooseColorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseColorActivity_ViewBinding(final ChooseColorActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; the string is used only in the
        // error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClick'");
        // castView checks the found view is a Button and throws with that description if it is
        // not.
        target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", Button.class);
        viewRightBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Both lookups throw when the layout lacks the view or it has another type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // onViewClick receives the tapped view, so it has to tell the two buttons apart by id.
        view = Utils.findRequiredView(source, R.id.btn_choose, "method 'onViewClick'");
        viewBtnChoose = view;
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
        ChooseColorActivity target = this.target;
        // Unbinding twice throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first, then the listeners are detached and the saved views released.
        target.right_btn = null;
        target.listView = null;
        target.refreshLayout = null;

        viewRightBtn.setOnClickListener(null);
        viewRightBtn = null;
        viewBtnChoose.setOnClickListener(null);
        viewBtnChoose = null;
    }
}
