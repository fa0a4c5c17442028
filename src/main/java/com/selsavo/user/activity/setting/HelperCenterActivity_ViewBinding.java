/*
 * Looks up the help list and its SmartRefreshLayout in HelperCenterActivity's layout and assigns
 * them to the activity's fields; unbind sets those fields back to null. No listeners are attached,
 * so target is the only state this keeps.
 */
package com.selsavo.user.activity.setting;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the help list and its refresh layout.
 */
public class HelperCenterActivity_ViewBinding implements Unbinder {
    private HelperCenterActivity target;

    @UiThread
    public HelperCenterActivity_ViewBinding(HelperCenterActivity target) {
        // Searches from the decor view, so the content view must be set first; a missing or
        // wrongly typed view throws from findRequiredViewAsType.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelperCenterActivity_ViewBinding(HelperCenterActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelperCenterActivity target = this.target;
        // target is nulled on the first unbind, so a repeated call throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;
    }
}
