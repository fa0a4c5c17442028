/*
 * Builds a grid of picked image thumbnails followed by one extra "add" tile. Positions below the
 * URL list size load the image with Glide and show a delete button that reports its position to
 * the callback. The trailing tile shows the add icon and is hidden once the list holds maxCount
 * images. The adapter keeps the caller's list reference, so the caller removes items itself and
 * then refreshes the grid.
 */
package com.selsavo.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selsavo.user.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 商品管理共用adapter
 *
 */
public class GoodsImgUpImgAdapter extends BaseAdapter {


    /**
     * 图片url
     */
    private List<String> listUrls;
    private Context context;
    /**
     * Upper limit of images. When the list size equals it, the add tile at position maxCount is
     * hidden.
     */
    private int maxCount;
    /**
     * Receives the index of the image whose delete button was tapped; the adapter itself removes
     * nothing.
     */
    private IDeleteSelectImageCallBack deleteSelectImageCallBack;

    public GoodsImgUpImgAdapter(List<String> listUrls, Context context, int maxCount, IDeleteSelectImageCallBack deleteSelectImageCallBack) {
        this.listUrls = listUrls;
        this.context = context;
        this.maxCount = maxCount;
        this.deleteSelectImageCallBack = deleteSelectImageCallBack;
    }

    @Override
    public int getCount() {
        // One slot more than the URLs for the add tile. For example, 3 URLs give 4 slots:
        // positions 0 to 2 are images and 3 is the add tile.
        return listUrls.size() + 1;
    }

    @Override
    public String getItem(int position) {
        return listUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused here, so every bind inflates a new row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_selector, null);

        ImageView delete = (ImageView) view.findViewById(R.id.up_delete);
        ImageView image = (ImageView) view.findViewById(R.id.up_image);
        RelativeLayout relLayout = (RelativeLayout) view.findViewById(R.id.rel_up_item);
        if (position < listUrls.size()) {
            Glide.with(context).load(listUrls.get(position)).into(image);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is final, so the listener keeps the index it had at bind time.
                    // After a removal the grid must be redrawn so the indexes match the list
                    // again.
                    deleteSelectImageCallBack.deleteImage(position);

                }
            });
            relLayout.setVisibility(View.VISIBLE);
        } else {
            image.setImageResource(R.mipmap.f_ic_add_p);
            delete.setVisibility(View.GONE);
            // The add tile sits at position listUrls.size(), so this matches only when the list is
            // full. For example, with maxCount 9, 9 URLs hide the tile, while 8 URLs show it at
            // position 8.
            if (position == maxCount) {
                relLayout.setVisibility(View.GONE);
            } else {
                relLayout.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }


    public interface IDeleteSelectImageCallBack {
        /**
         * @param position 　当前删除的位置
         */
        void deleteImage(int position);
    }
}
