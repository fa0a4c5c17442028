/*
 * Finds the withdrawal list and its SmartRefreshLayout in ExtractListActivity's layout and stores
 * them in the activity's fields; unbind clears those fields again. Nothing is listened to, so
 * target is all the state this holds.
 */
package com.selsavo.user.activity.user;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the withdrawal record list and its refresh layout.
 */
public class ExtractListActivity_ViewBinding implements Unbinder {
    private ExtractListActivity target;

    @UiThread
    public ExtractListActivity_ViewBinding(ExtractListActivity target) {
        // Searches the decor view, so this must run after the layout is set; a missing or wrongly
        // typed view throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExtractListActivity_ViewBinding(ExtractListActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtractListActivity target = this.target;
        // The first unbind nulls target, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;
    }
}
