/*
 * Shows a popup list of goods for a live session, either handed in by the caller or fetched from
 * the server page by page. The constructor inflates the layout, wires the adapter and click
 * handlers, then sets up the window. In add mode the list supports pull-to-refresh and load-more,
 * and each item button posts that goods item to the live session. Otherwise paging is turned off
 * and button taps go to the listener. The page counter and the data list are shared by the refresh
 * callbacks and the network replies, which are delivered on the main thread. Showing the popup
 * dims the host Activity window and dismissing it restores it.
 */
package com.selsavo.user.activity.live.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selsavo.user.R;
import com.selsavo.user.adapter.LiveGoodsListAdapter;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.LiveDetail;
import com.selsavo.user.bean.Response;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.L;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodsListPopup extends PopupWindow implements View.OnClickListener {

    /**
     * This is the same list instance the adapter was built with, so it is only cleared and
     * refilled in place, never reassigned, and notifyDataSetChanged redraws it.
     */
    private List<LiveDetail.LiveGoods> datas = new ArrayList<>();
    /**
     * Last page requested. It starts at 1, is raised by load-more, is reset by refresh and
     * setLoadData, and is compared by replies so that stale pages are dropped.
     */
    private int page = 1;

    private Context mContext;
    private ListView mListView;
    private LiveGoodsListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View mPopView;
    private TextView tv_title;
    private String mLiveId;
    private OnItemClickListener onItemClickListener;
    private boolean isAddList;

    public LiveGoodsListPopup(Context context, OnItemClickListener l, boolean isAddList) {
        super(context);
        onItemClickListener = l;
        this.isAddList = isAddList;
        mContext = context;
        // init reads isAddList and onItemClickListener and creates mPopView, so those fields are
        // assigned first and setPopupWindow must run after init.
        init(context);
        setPopupWindow();
    }

    /**
     * Replaces the contents without a request; the title count is not updated here.
     */
    public void setData(List<LiveDetail.LiveGoods> list) {
        datas.clear();
        datas.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Every request sends mLiveId, which is null until this is called, so refresh and load-more
     * depend on it having run first.
     */
    public void setLoadData(String liveId) {
        mLiveId = liveId;
        page = 1;
        getLiveGoods(page);
    }

    public void setTitleCount(int count) {
        if (tv_title != null) tv_title.setText("全部商品(" + count + ")");
    }

    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_live_goods_list, null);
        tv_title = mPopView.findViewById(R.id.tv_title);
        refreshLayout = mPopView.findViewById(R.id.refreshLayout);
        mListView = mPopView.findViewById(R.id.listView);
        adapter = new LiveGoodsListAdapter(context, datas, isAddList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap forwards the item at that position only when the list is non-empty,
                // and the popup closes either way.
                if (datas != null && datas.size() > 0) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(datas.get(position));
                }
                dismiss();
            }
        });
        adapter.setOnItemBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked button's tag holds its goods item; a null tag is ignored.
                LiveDetail.LiveGoods liveGoods = (LiveDetail.LiveGoods) v.getTag();
                if (liveGoods != null) {
                    if (isAddList) {
                        // In add mode, goods whose IS_PUT_LIVE equals 1 are skipped and any other
                        // value is posted. The popup stays open, unlike after a row tap.
                        if (liveGoods.getIS_PUT_LIVE() != 1) {
                            addGoodsToLive(liveGoods.getGOODS_ID());
                        }
                    } else {
                        if (onItemClickListener != null) onItemClickListener.onItemClick(liveGoods);
                    }
                }
            }
        });
        if (isAddList) {
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Example: with pages 1 and 2 shown, load-more asks for page 3; if that fails,
                    // onError steps back to 2 so the next load-more asks for 3 again.
                    page++;
                    getLiveGoods(page);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    getLiveGoods(page);
                }
            });
        } else {
            // Outside add mode no refresh listener is set, so both gestures are turned off and
            // data arrives only through setData or setLoadData.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }

    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {

        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touches above the top of ll_popup close the popup on release. Example: if
                // ll_popup's top is 400 px, lifting at y 300 dismisses it and lifting at y 500
                // does not.
                int height = mPopView.findViewById(R.id.ll_popup).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true keeps the gesture after ACTION_DOWN, so the ACTION_UP checked
                // above is delivered here.
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {

        dismiss();

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // 设置背景颜色变暗
        setBackgroundAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // 恢复背景颜色
        setBackgroundAlpha(1.0f);
        // Row taps and outside touches also come through here, so each of those paths restores the
        // window alpha.
        super.dismiss();
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // mContext must be an Activity, or the cast throws. An alpha of exactly 1.0 clears
        // FLAG_DIM_BEHIND and any other value adds it, so the 0.5 set when showing dims the window
        // and dismiss undoes it.
        final WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1.0f) {
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * onItemClick receives row taps and, outside add mode, item-button taps; onAddGoodsEnd follows
     * a successful add.
     */
    public interface OnItemClickListener {
        void onItemClick(LiveDetail.LiveGoods liveGoods);

        void onAddGoodsEnd();
    }

    private void getLiveGoods(int page) {
        RequestMapParams params = new RequestMapParams();
        params.put("LIVE_ID", mLiveId);
        params.put("currentPage", page);
        // Unlike addGoodsToLive, no global error handler is composed here, so failures go straight
        // to onError below.
        HttpHelper.getDefault(HostType.TYPE_APP)
                .create(ApiService.class)
                .getBuyerSellingListForLive(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<LiveDetail.LiveGoods>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<List<LiveDetail.LiveGoods>> response) {
                        // A reply to a page that a refresh has replaced since is dropped. Page 1
                        // replaces the list and later pages append. For example, after refresh
                        // (page 1, 10 items) and one load-more (page 2, 10 items), the list holds 20.
                        if (page != LiveGoodsListPopup.this.page) return;
                        // A first-page reply clears the old rows before adding, so a refresh after
                        // an add shows the fresh list rather than duplicates.
                        if (LiveGoodsListPopup.this.page == 1) datas.clear();
                        if (response.getData() != null && response.getData().size() > 0) {
                            datas.addAll(response.getData());
                        }
                        // The title shows the number of items loaded so far, not a server total;
                        // for example, 20 after two pages of 10.
                        setTitleCount(datas.size());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more asks for the same page next time.
                        if (page > 1 && page == LiveGoodsListPopup.this.page) LiveGoodsListPopup.this.page--;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // Both finish calls run on either outcome, so whichever indicator, refresh
                        // or load-more, is active stops.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });

    }

    private void addGoodsToLive(String goodsId) {
        RequestMapParams params = new RequestMapParams();
        params.put("LIVE_ID", mLiveId);
        params.put("GOODS_ID", goodsId);
        HttpHelper.getDefault(HostType.TYPE_APP)
                .create(ApiService.class)
                .addLiveGoods(params.build())
                .compose(RxUtils.handleGlobalError(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // autoRefresh triggers onRefresh, which resets to page 1 and refetches the
                        // list; the listener is told afterwards.
                        if (refreshLayout != null) refreshLayout.autoRefresh();
                        if (onItemClickListener != null) onItemClickListener.onAddGoodsEnd();
                    }

                    // A failed add leaves the list and the listener untouched.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
