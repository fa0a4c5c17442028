/*
 * Shows a vertical menu of category titles with one highlighted entry. selectItem holds the
 * highlighted index and starts at 0. setSelectItem and setDatas both change state and then call
 * notifyDataSetChanged, so all visible rows are rebound. Rows are recycled through a Holder kept
 * in the view tag. getView restyles every row on each bind, so a recycled row never keeps an old
 * highlight.
 */
package com.selsavo.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavo.user.R;
import com.selsavo.user.bean.Type;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuCategoryAdapter extends BaseAdapter{
    private Context context;
    private List<Type> list;
    /**
     * Not checked against the list size; an index past the end matches no row, so nothing is
     * highlighted.
     */
    private int selectItem = 0;


    /**
     * Leaves context and list unset; binding rows needs both.
     */
    public LeftMenuCategoryAdapter(){

    }

    public LeftMenuCategoryAdapter(Context context, List<Type> mMenuItems){
        this.context = context;
        this.list = mMenuItems;
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;

        //如果view == null新获得一个新的view，并初始化holder,或者取得缓存的holder
        if (view == null) {
            // A null parent means the layout params on the row's XML root are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_category_left_menu, null);
            holder = new Holder(view);
            //获取name的TextView
            holder.tv_name = (TextView) view
                    .findViewById(R.id.name);
            //获取view_seletor的View
            holder.view = view
                    .findViewById(R.id.view_seletor);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        //设置选中项与未选中项的样式
        if (i == selectItem){
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tv_name.setTextColor(Color.parseColor("#ff6666"));
            holder.view.setVisibility(View.VISIBLE);
        }else {
            holder.itemView.setBackgroundColor(Color.parseColor("#f2f2f2"));
            holder.tv_name.setTextColor(Color.parseColor("#4c4c4c"));
            holder.view.setVisibility(View.GONE);
        }
        holder.tv_name.setText(list.get(i).getTITLE());
        return view;
    }
    /**
     * Replaces the list reference and redraws. selectItem is kept, so the same index may now point
     * at a different category.
     */
    public void setDatas(ArrayList<Type> newDatas) {
        this.list = newDatas;
        notifyDataSetChanged();
    }
    class Holder {
        //单个选项
        public View itemView;
        //名称
        public TextView tv_name;
        //选中标识
        public View view;

        public Holder(View itemView){
            this.itemView = itemView;
        }
    }
}
