/*
 * Connects StallsFragment to the views under source. The constructor fills the fragment's listView
 * and refreshLayout fields and wires right_btn's clicks. unbind undoes all three, leaving the
 * fragment's view fields null.
 */
package com.selsavo.user.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the stall list and its refresh layout, and sends right_btn to onViewClick.
 */
public class StallsFragment_ViewBinding implements Unbinder {
    private StallsFragment target;

    private View viewRightBtn;

    @UiThread
    public StallsFragment_ViewBinding(final StallsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the layout lacks the id or the view has another type;
        // the quoted text names the field in that message.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "method 'onViewClick'");
        viewRightBtn = view;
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
        StallsFragment target = this.target;
        // unbind may run once per binding; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;

        // Dropping the listener means the button no longer reaches the fragment.
        viewRightBtn.setOnClickListener(null);
        viewRightBtn = null;
    }
}
