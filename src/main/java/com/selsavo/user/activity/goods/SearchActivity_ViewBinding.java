/*
 * Wires SearchActivity's views once its layout is set. It looks up the search box and the history
 * list by id and stores them in the activity's fields. It then gives the back, search and clear
 * views each a debouncing listener, and every listener forwards the clicked view to the same
 * target.onViewClick. The three clicked views are kept so unbind can take their listeners off
 * again; unbind may run only once.
 */
package com.selsavo.user.activity.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;

/**
 * Binds the search box and the history list, and sends back, search and clear clicks to
 * onViewClick.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, and that null is what makes a second unbind throw.
     */
    private SearchActivity target;
    private View viewTvBack;
    private View viewTvSearch;
    private View viewTvClear;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched; the
        // content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        // Each click view gets its own field because unbind needs it to remove the listener; the
        // local view is simply reused for the next lookup.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClick'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A second tap in the same main-loop pass is dropped by the debouncing listener;
                // later taps still arrive here.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClick'");
        viewTvClear = view;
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
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_search = null;
        target.listView = null;

        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewTvClear.setOnClickListener(null);
        viewTvClear = null;
    }
}
