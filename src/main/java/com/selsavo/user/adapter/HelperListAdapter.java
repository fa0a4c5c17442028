/*
 * Adapts a list of Helper entries to a ListView, showing each title in a recycled text row whose
 * ViewHolder sits in the row's tag; the caller's list is used directly.
 */
package com.selsavo.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavo.user.R;
import com.selsavo.user.bean.Helper;

import java.util.List;

/**
 * Help centre rows: one title per entry.
 */
public class HelperListAdapter extends BaseAdapter {

    private Context context;
    private List<Helper> list;

    public HelperListAdapter(Context context, List<Helper> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list means no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when entries shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // Inflated against parent without attaching it, so the row keeps its layout params and
            // the ListView attaches it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_list, parent, false);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(list.get(position).getTITLE());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_title;
    }
}
