/*
 * Fills GoodsListFragment's refreshLayout and listView from the views under source, and unbind
 * sets both back to null; no clicks are bound.
 */
package com.selsavo.user.fragment.goods;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the goods list and its refresh layout under source.
 */
public class GoodsListFragment_ViewBinding implements Unbinder {
    private GoodsListFragment target;

    @UiThread
    public GoodsListFragment_ViewBinding(GoodsListFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsListFragment target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment must not use either field.
        target.refreshLayout = null;
        target.listView = null;
    }
}
