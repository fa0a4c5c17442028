/*
 * Turns each Withdraw into a record row. Views are created only when the ListView has no recycled
 * row; otherwise the ViewHolder in the row's tag is reused. Because rows are reused, getView
 * resets every view it touches for each position, including the status text and the reason line's
 * visibility. The list is held by reference, so the owner changes it and then notifies the
 * adapter.
 */
package com.selsavo.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavo.user.R;
import com.selsavo.user.bean.Withdraw;

import java.util.List;

/**
 * Withdrawal record rows: amount, time, status (0 审核中, 1 已到账, 2 已拒绝) and, when refused,
 * the reason.
 */
public class ExtractListAdapter extends BaseAdapter {

    private Context context;
    private List<Withdraw> list;

    public ExtractListAdapter(Context context, List<Withdraw> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Zero rows when no list has been set.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and shift when records move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_extract_list, parent, false);
            holder = new ViewHolder();
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tv_reason = (TextView) convertView.findViewById(R.id.tv_reason);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Withdraw withdraw = list.get(position);
        // Example: MONEY 50 shows as ￥50.
        holder.tv_money.setText("￥" + withdraw.getMONEY());
        holder.tv_time.setText(withdraw.getCREATE_TIME());
        switch (withdraw.getSTATUS()) {
            case 0:
                holder.tv_status.setText("审核中");
                break;
            case 1:
                holder.tv_status.setText("已到账");
                break;
            case 2:
                holder.tv_status.setText("已拒绝");
                break;
            default:
                // Any other status clears the text, so a recycled row does not keep an old label.
                holder.tv_status.setText("");
                break;
        }
        // Rows are recycled, so the reason line is hidden again for every row that was not refused.
        if (withdraw.getSTATUS() == 2) {
            holder.tv_reason.setVisibility(View.VISIBLE);
            // A missing reason leaves just the 拒绝原因： label.
            holder.tv_reason.setText("拒绝原因：" + (withdraw.getREFUSE_REASON() == null ? "" : withdraw.getREFUSE_REASON()));
        } else {
            holder.tv_reason.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tv_money;
        TextView tv_time;
        TextView tv_status;
        TextView tv_reason;
    }
}
