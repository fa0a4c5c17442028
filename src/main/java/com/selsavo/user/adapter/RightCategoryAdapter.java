/*
 * Shows the titles of a category list, one text row per Type, recycling rows through a Holder kept
 * in the view tag. setDatas swaps in a new list and redraws.
 */
package com.selsavo.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavo.user.R;
import com.selsavo.user.bean.Type;

import java.util.ArrayList;
import java.util.List;

public class RightCategoryAdapter extends BaseAdapter {


    private Context context;
    private List<Type> goodDatas;

    public RightCategoryAdapter(Context context, List<Type> goodDatas) {
        super();
        this.context = context;
        this.goodDatas = goodDatas;
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly.
        return goodDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return goodDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Type gData = goodDatas.get(i);
        Holder holder;

        //如果view == null新获得一个新的view，并初始化holder,或者取得缓存的holder
        if (view == null) {
            // A null parent means the layout params on the row's XML root are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_category_right, null);
            holder = new Holder();
            holder.tv_name = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.tv_name.setText(gData.getTITLE());
        return view;
    }

    class Holder {
        public TextView tv_name;

    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear only after another
     * redraw.
     */
    public void setDatas(ArrayList<Type> newDatas) {
        this.goodDatas = newDatas;
        notifyDataSetChanged();
    }
}
