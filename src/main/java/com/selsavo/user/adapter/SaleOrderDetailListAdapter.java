/*
 * Lists the goods of one sale order, showing each item's number, title, list price and actual
 * price. The adapter starts without data and reports zero rows until setList supplies a list and
 * redraws. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.selsavo.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavo.user.R;
import com.selsavo.user.bean.MyOrderDetail;

import java.util.List;

public class SaleOrderDetailListAdapter extends BaseAdapter implements View.OnClickListener{

    private Context context;
    private List<MyOrderDetail.GoodsList> list;
    public SaleOrderDetailListAdapter(Context context){
        this.context = context;
    }
    /**
     * Keeps the given reference. Passing null empties the list view, because getCount then returns
     * 0.
     */
    public void setList(List<MyOrderDetail.GoodsList> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // Inflated against the parent without attaching, so the row's XML layout params apply.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sale_order_detail_list, parent, false);
            holder = new ViewHolder();
            holder.tv_goodsId = (TextView) convertView.findViewById(R.id.tv_goodsId);
            holder.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
            holder.tv_goodsMmPrice = (TextView) convertView.findViewById(R.id.tv_goodsMmPrice);
            holder.tv_goodsPrice = (TextView) convertView.findViewById(R.id.tv_goodsPrice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyOrderDetail.GoodsList goodsList = list.get(position);
        holder.tv_goodsId.setText(goodsList.getGOODS_NO());
        holder.tv_goodsName.setText(goodsList.getGOODS_TITLE());
        // Both prices are concatenated after the currency sign as the getters return them: first
        // the list price, then the actual price.
        holder.tv_goodsMmPrice.setText("￥" + goodsList.getMEIMEI_PRICE());
        holder.tv_goodsPrice.setText("￥" + goodsList.getACTUAL_MEIMEI_PRICE());
        return convertView;
    }
    @Override
    public void onClick(View view) {

    }
    /**
     * Caches the four text views so lookups run only when a row is first inflated.
     */
    static class ViewHolder {
        TextView tv_goodsId;
        TextView tv_goodsName;
        TextView tv_goodsMmPrice;
        TextView tv_goodsPrice;
    }
}
