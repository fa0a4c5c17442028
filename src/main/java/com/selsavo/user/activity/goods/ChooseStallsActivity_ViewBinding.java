/*
 * Looks up ChooseStallsActivity's button, refresh layout and list view by ID in a source view and
 * assigns them to its fields; unbind clears them again. The one-argument constructor uses the
 * window's decor view as the source. findRequiredViewAsType throws when a view is missing or has
 * another type, so the layout must contain all three.
 */
package com.selsavo.user.activity.goods;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseStallsActivity_ViewBinding implements Unbinder {
    private ChooseStallsActivity target;

    @UiThread
    public ChooseStallsActivity_ViewBinding(ChooseStallsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseStallsActivity_ViewBinding(ChooseStallsActivity target, View source) {
        this.target = target;

        target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", Button.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseStallsActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.right_btn = null;
        target.refreshLayout = null;
        target.listView = null;
    }
}
