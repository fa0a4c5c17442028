/*
 * Full-width popup with a title and a list of strings; tapping a row passes its text to the
 * listener, if one is set, and closes the popup. The list stays empty until setData supplies
 * items.
 */
package com.selsavo.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selsavo.user.R;

/**
 * Bottom popup with a title and a list of texts; tapping one reports it and closes.
 */
public class SelectorListPopup extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    /**
     * Kept to build the adapter in setData.
     */
    private final Context context;
    private final TextView tvTitle;
    private final ListView listView;

    public SelectorListPopup(Context context, final OnItemClickListener listener) {
        // Focusable, with outside touch and a background drawable, so a tap outside closes it.
        super(LayoutInflater.from(context).inflate(R.layout.pop_selector_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        View root = getContentView();
        tvTitle = root.findViewById(R.id.tv_pop_title);
        listView = root.findViewById(R.id.lv_pop_items);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because the ArrayAdapter from setData holds Strings; the popup
                // closes even when there is no listener.
                if (listener != null) listener.onItemClick((String) parent.getItemAtPosition(position));
                dismiss();
            }
        });
    }

    public void setData(String[] items) {
        // Each call replaces the adapter, so earlier items are dropped rather than added to.
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.pop_selector_list_item, items));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
