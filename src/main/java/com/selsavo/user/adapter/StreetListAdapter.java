/*
 * Renders stall rows with a logo, name, market line and contact line in a ListView. A row is
 * inflated only when none is recycled, and its views are kept in a tagged ViewHolder. Text fields
 * are null-guarded, so missing data shows an empty value after its label. Glide loads each logo
 * into the row's image view.
 */
package com.selsavo.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavo.user.R;
import com.selsavo.user.bean.Stalls;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Stall rows of the stalls tab: logo, name, markets and contact.
 */
public class StreetListAdapter extends BaseAdapter {

    private Context context;
    private List<Stalls> list;

    public StreetListAdapter(Context context, List<Stalls> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Returns zero rows for a null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_street_list, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_market = (TextView) convertView.findViewById(R.id.tv_market);
            holder.tv_contacts = (TextView) convertView.findViewById(R.id.tv_contacts);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Stalls stalls = list.get(position);
        holder.tv_title.setText(stalls.getTITLE());
        // A missing market list leaves just the 市场： label.
        holder.tv_market.setText("市场：" + (stalls.getMARKET_TITLES() == null ? "" : stalls.getMARKET_TITLES()));
        // Name and phone are joined by two spaces; for example, name A and tel 1 give 联系人：A  1,
        // and a missing name gives 联系人：  1.
        holder.tv_contacts.setText("联系人：" + (stalls.getCONTACTS_NAME() == null ? "" : stalls.getCONTACTS_NAME())
                + "  " + (stalls.getCONTACTS_TEL() == null ? "" : stalls.getCONTACTS_TEL()));
        // Glide replaces any earlier load into this recycled image view, so the placeholder shows
        // until this stall's logo arrives, rather than the previous row's logo.
        Glide.with(context).load(stalls.getLOGO_IMG()).placeholder(R.mipmap.ic_launcher).into(holder.image);
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView tv_title;
        TextView tv_market;
        TextView tv_contacts;
    }
}
