/*
 * Lists live-session goods, each row showing a thumbnail, title, price and one action button. The
 * isAddList flag, fixed at construction, decides the button label. In add mode the label shows
 * whether each item is already in the live room; otherwise it always offers the details view.
 * Button clicks go to an outside listener set with setOnItemBtnClickListener, which gets the
 * button with its LiveGoods in the tag.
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
import com.selsavo.user.bean.LiveDetail;
import com.bumptech.glide.Glide;

import java.util.List;

public class LiveGoodsListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private boolean isAddList;  //true：需要添加商品到直播间   false：不需要
    private List<LiveDetail.LiveGoods> list;
    /**
     * Outside handler for the row button. While it is null, buttons get neither a listener nor a
     * tag.
     */
    private View.OnClickListener onClickListener;

    public LiveGoodsListAdapter(Context context, List<LiveDetail.LiveGoods> list, boolean isAddList) {
        this.context = context;
        this.isAddList = isAddList;
        this.list = list;
    }

    /**
     * Does not redraw, so rows already shown get the listener only when they are rebound.
     */
    public void setOnItemBtnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_goods_list, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_mm_price = (TextView) convertView.findViewById(R.id.tv_mm_price);
            holder.tv_btn = (TextView) convertView.findViewById(R.id.tv_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LiveDetail.LiveGoods liveGoods = list.get(position);
        holder.tv_title.setText(liveGoods.getGOODS_TITLE());
        Glide.with(context).load(liveGoods.getBREVIARY_IMG()).into(holder.image);
        // The price is concatenated exactly as the getter returns it, with no decimal formatting.
        holder.tv_mm_price.setText("￥" + liveGoods.getMEIMEI_PRICE());
        if (isAddList) {
            //直播间添加商品
            if (liveGoods.getIS_PUT_LIVE() == 1) {
                //已添加
                holder.tv_btn.setText("已添加");
            } else {
                //未添加
                holder.tv_btn.setText("添加到直播");
            }

        } else {
            //商品列表  仅查看详情
            holder.tv_btn.setText("查看详情");
        }
        // The tag is set together with the listener so the handler can cast getTag back to
        // LiveDetail.LiveGoods. On recycled rows both are overwritten for the new item.
        if (null != onClickListener) {
            holder.tv_btn.setTag(liveGoods);
            holder.tv_btn.setOnClickListener(onClickListener);
        }
        return convertView;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds the four child views found when a row is first inflated.
     */
    static class ViewHolder {
        ImageView image;
        TextView tv_title;
        TextView tv_mm_price;
        TextView tv_btn;
    }
}
