/*
 * Shows Stalls as title-and-check rows in a ListView, reusing rows through a tagged ViewHolder.
 * The check box only mirrors each item's isCheck flag, so changing the selection means changing
 * the items in the caller's list and refreshing the adapter.
 */
package com.selsavo.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selsavo.user.R;
import com.selsavo.user.bean.Stalls;

import java.util.List;

/**
 * Stall rows with a check box that shows isCheck(); ChooseStallsActivity checks one row at a tap.
 */
public class StallsListAdapter extends BaseAdapter {

    private Context context;
    private List<Stalls> list;

    public StallsListAdapter(Context context, List<Stalls> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // No list, no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id and is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // Uses the same row layout as the colour rows: a title and a check box.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_check_list, parent, false);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.cb_check = (CheckBox) convertView.findViewById(R.id.cb_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Stalls stalls = list.get(position);
        holder.tv_title.setText(stalls.getTITLE());
        // Set on every bind, since recycled rows carry the last stall's check state.
        holder.cb_check.setChecked(stalls.isCheck());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_title;
        CheckBox cb_check;
    }
}
