/*
 * Shows sale orders grouped by date in an expandable list. Each MyOrder is one group, headed by
 * its date, and its order list supplies the child rows with order number, item count and amount.
 * Group and child views each use their own holder class stored in the view tag. flashData replaces
 * the whole grouped list and redraws, and all ids are plain positions.
 */
package com.selsavo.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.selsavo.user.R;
import com.selsavo.user.bean.MyOrder;

import java.util.ArrayList;
import java.util.List;

public class UserSaleOrderExpandableListViewAdapter extends BaseExpandableListAdapter {
    private LayoutInflater mInflater;
    /**
     * The constructor overwrites this empty list with its argument, so a null argument leaves the
     * field null.
     */
    private List<MyOrder> data_list = new ArrayList<>();
    private Context context;

    public UserSaleOrderExpandableListViewAdapter(Context context, List<MyOrder> data_list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.data_list = data_list;

    }
    /**
     * Swaps in the new grouped list; group and child views rebuild from it on the redraw that
     * follows.
     */
    public void flashData(List<MyOrder> data_list){
        this.data_list = data_list;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data_list.get(groupPosition).getOrderList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within their group. For example, the first child of group 0
        // and the first child of group 1 both get id 0.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderView holder;
        if (null == convertView) {
            holder = new HolderView();
            convertView = mInflater.inflate(R.layout.item_sale_extract_list, parent, false);
            holder.tv_order_id = (TextView) convertView.findViewById(R.id.tv_order_id);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        // The group index picks the MyOrder and the child index picks the Order inside its list.
        // For example, (1, 2) is the third order under the second date.
        MyOrder.Order order = data_list.get(groupPosition).getOrderList().get(childPosition);

        // The labels are built by concatenation, so the values print exactly as the getters return
        // them.
        holder.tv_order_id.setText("订单号：" + order.getORDER_NO());
        holder.tv_count.setText("共" + order.getGOODS_COUNT() + "件商品");
        holder.tv_money.setText("+ ￥" + order.getORDER_MONEY());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's order list must not be null, since its size is read directly.
        return data_list.get(groupPosition).getOrderList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data_list.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return data_list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HodlerViewFather father;
        if (null == convertView) {
            father = new HodlerViewFather();
            convertView = mInflater.inflate(R.layout.item_sale_extact_title_list, parent, false);
            father.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(father);
        } else {
            father = (HodlerViewFather) convertView.getTag();
        }
        MyOrder myOrder = data_list.get(groupPosition);
        father.tv_date.setText(myOrder.getORDER_DATE());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected and clicked.
        return true;
    }

    /**
     * Holder for the group header, which holds only the date text.
     */
    private class HodlerViewFather {
        TextView tv_date;
    }

    private class HolderView {
        TextView tv_order_id;
        TextView tv_count;
        TextView tv_money;
    }
}
