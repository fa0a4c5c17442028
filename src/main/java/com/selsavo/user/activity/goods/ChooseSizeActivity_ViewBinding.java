/*
 * Sets and clears the size picker's list field; ButterKnife.bind builds this object when the
 * activity is created.
 */
package com.selsavo.user.activity.goods;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavo.user.R;

/**
 * Binds the size list of the size picker.
 */
public class ChooseSizeActivity_ViewBinding implements Unbinder {
    private ChooseSizeActivity target;

    @UiThread
    public ChooseSizeActivity_ViewBinding(ChooseSizeActivity target) {
        // Searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseSizeActivity_ViewBinding(ChooseSizeActivity target, View source) {
        this.target = target;

        // Throws when the layout has no ListView with this id.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseSizeActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
