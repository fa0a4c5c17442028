/*
 * Lists goods with a thumbnail, title, stock and price, plus a bottom action menu whose buttons
 * depend on a mode set through setType. Rows are recycled through a ViewHolder stored in the view
 * tag. Each visible action button carries its Goods in its tag and sends clicks to the adapter's
 * own onClick. That method reads the tag back and forwards the Goods, chosen by view id, to the
 * OnBottomClickListener. setType supplies both the mode and that listener; until it is called the
 * mode stays 0, which hides the menu.
 */
package com.selsavo.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavo.user.R;
import com.selsavo.user.bean.Goods;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

public class GoodsListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private  List<Goods> list;
    /**
     * Display mode: 0 and any unknown value hide the menu, 1 shows delete and edit, and 2 shows
     * edit only.
     */
    private int type ;
    /**
     * The pattern "#.00" always prints two decimals and drops a leading zero. For example, 12.5
     * becomes "12.50" and 0.5 becomes ".50".
     */
    DecimalFormat df = new DecimalFormat("#.00");
    private OnBottomClickListener onBottomClickListener;
    public GoodsListAdapter(Context context,List<Goods> list){
        this.context = context;
        this.list = list;
    }
    /**
     * Does not redraw, so only rows bound after the call pick up the new mode and listener.
     */
    public void setType(int type,OnBottomClickListener onBottomClickListener){
        this.type = type;
        this.onBottomClickListener = onBottomClickListener;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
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
            // Inflating against the parent without attaching applies the row's XML layout params
            // and leaves attachment to the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sale_manager_list, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_mm_price = (TextView) convertView.findViewById(R.id.tv_mm_price);
            holder.tv_stock = (TextView) convertView.findViewById(R.id.tv_stock);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.tv_up = (TextView) convertView.findViewById(R.id.tv_up);
            holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_edit);
            holder.lly_bottom_menu = (LinearLayout) convertView.findViewById(R.id.lly_bottom_menu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Goods goods = list.get(position);
        holder.tv_title.setText(goods.getTITLE());
        holder.tv_stock.setText("库存：" + goods.getSTOCK());
        holder.tv_mm_price.setText("￥" + df.format(goods.getMEIMEI_PRICE()));
        Glide.with(context).load(goods.getBREVIARY_IMG()).into(holder.image);
        // Every branch sets the menu's visibility, so a recycled row never keeps the previous
        // mode's state. tv_up is hidden in both menu modes and is never given this adapter as its
        // listener.
        switch (type){
            case 0:
                holder.lly_bottom_menu.setVisibility(View.GONE);
                break;
            case 1:
                holder.lly_bottom_menu.setVisibility(View.VISIBLE);
                holder.tv_delete.setVisibility(View.VISIBLE);
                holder.tv_up.setVisibility(View.GONE);
                holder.tv_edit.setVisibility(View.VISIBLE);
                // The tag lets the single shared onClick tell which item a button belongs to. It
                // is rewritten on each bind because recycled rows move to new items.
                holder.tv_delete.setTag(goods);
                holder.tv_edit.setTag(goods);
                holder.tv_delete.setOnClickListener(this);
                holder.tv_edit.setOnClickListener(this);
                break;
            case 2:
                holder.lly_bottom_menu.setVisibility(View.VISIBLE);
                holder.tv_delete.setVisibility(View.GONE);
                holder.tv_up.setVisibility(View.GONE);
                holder.tv_edit.setVisibility(View.VISIBLE);
                holder.tv_edit.setTag(goods);
               holder.tv_edit.setOnClickListener(this);
                break;
            default:
                holder.lly_bottom_menu.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }
    @Override
    public void onClick(View view) {
        // Reads back the Goods placed in the tag during getView; the view id then picks which
        // listener method receives it.
        Goods goods = (Goods) view.getTag();
        switch (view.getId()) {
            case R.id.tv_delete:
                onBottomClickListener.onDelete(goods);
                break;
            case R.id.tv_up:
                onBottomClickListener.onUp(goods);
                break;
            case R.id.tv_edit:
                onBottomClickListener.onEdit(goods);
                break;
        }
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        ImageView image;
        TextView tv_title;
        TextView tv_mm_price;
        TextView tv_stock;
        TextView tv_delete;
        TextView tv_up;
        TextView tv_edit;
        LinearLayout lly_bottom_menu;
    }
    /**
     * Each method receives the Goods of the row whose menu button was tapped.
     */
    public interface OnBottomClickListener{
        void onDelete(Goods goods);
        void onUp(Goods goods);
        void onEdit(Goods goods);
    }
}
