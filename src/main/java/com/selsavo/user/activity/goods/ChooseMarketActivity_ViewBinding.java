/*
 * Sets the market picker's confirm button and list fields from the layout and clears them on
 * unbind; no listeners are set here, since the activity attaches its own in initView.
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

/**
 * Binds the confirm button and the market list of the market picker.
 */
public class ChooseMarketActivity_ViewBinding implements Unbinder {
    private ChooseMarketActivity target;

    @UiThread
    public ChooseMarketActivity_ViewBinding(ChooseMarketActivity target) {
        // The window's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseMarketActivity_ViewBinding(ChooseMarketActivity target, View source) {
        this.target = target;

        // Throws when the view is missing or is not of the stated type.
        target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", Button.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseMarketActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views.
        target.right_btn = null;
        target.listView = null;
    }
}
