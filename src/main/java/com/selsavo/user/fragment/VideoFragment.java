/*
 * Lets a logged-in seller manage the goods of their live room from two buttons. onViewClick sends
 * a logged-out user to the login screen; otherwise it opens a popup. For list mode, loadLiveGoods
 * pages through one request after another, gathers the flagged rows into one list and hands that
 * list to the popup once a page comes back empty. The popup calls back into onItemClick and
 * onAddGoodsEnd, and onAddGoodsEnd restarts the walk.
 */
package com.selsavo.user.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.live.widget.LiveGoodsListPopup;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.LiveDetail;
import com.selsavo.user.bean.Response;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.L;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Live tab: the goods of the seller's live room, whose LIVE_ID is the seller's BUYER_ID.
 * 添加商品 opens the popup in add mode; 直播商品 opens it in list mode with the goods already on
 * the live (IS_PUT_LIVE == 1 rows of every page of getBuyerSellingListForLive).
 */
public class VideoFragment extends BaseFragment implements LiveGoodsListPopup.OnItemClickListener {

    /**
     * Set from the login user on each click and read by every page request, so a walk uses whoever
     * was logged in at the last click.
     */
    private String liveId;
    /**
     * Only the list-mode popup is kept; while it is null, onAddGoodsEnd reloads nothing and a
     * finished walk delivers nowhere.
     */
    private LiveGoodsListPopup livePopup;

    public static VideoFragment newInstance() {
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_video;
    }

    @Override
    protected String getFragmentName() {
        return "直播";
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void onLazyLoad() {
    }

    @OnClick({R.id.tv_add_goods, R.id.tv_live_goods})
    public void onViewClick(View view) {
        // Checked first, since getLoginUser is null when nobody is logged in.
        if (!app.isLogined()) {
            app.gotoLogin();
            return;
        }
        liveId = app.getLoginUser().getBUYER_ID();
        switch (view.getId()) {
            case R.id.tv_add_goods:
                LiveGoodsListPopup addPopup = new LiveGoodsListPopup(getActivity(), this, true);
                addPopup.setLoadData(liveId);
                addPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_live_goods:
                livePopup = new LiveGoodsListPopup(getActivity(), this, false);
                livePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                // A fresh list for each opening, so rows from an earlier walk are not counted
                // again.
                loadLiveGoods(1, new ArrayList<LiveDetail.LiveGoods>());
                break;
        }
    }

    /**
     * Walks the pages until an empty one, keeping the goods already on the live, then fills the
     * list-mode popup.
     */
    private void loadLiveGoods(final int page, final List<LiveDetail.LiveGoods> found) {
        // Example: pages 1 and 2 hold goods and page 3 is empty. Three requests then run in turn,
        // each started from the previous one's onNext, and the popup gets the flagged rows of
        // pages 1 and 2.
        RequestMapParams params = new RequestMapParams();
        params.put("LIVE_ID", liveId);
        params.put("currentPage", page);
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .getBuyerSellingListForLive(params.build())
                .compose(RxUtils.handleGlobalError(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<LiveDetail.LiveGoods>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<List<LiveDetail.LiveGoods>> response) {
                        // When is201 is false the walk stops here and the popup is not filled.
                        if (!is201(response, true)) {
                            return;
                        }
                        List<LiveDetail.LiveGoods> data = response.getData();
                        if (data != null && data.size() > 0) {
                            for (LiveDetail.LiveGoods goods : data) {
                                if (goods.getIS_PUT_LIVE() == 1) {
                                    found.add(goods);
                                }
                            }
                            loadLiveGoods(page + 1, found);
                        } else if (livePopup != null) {
                            livePopup.setData(found);
                            livePopup.setTitleCount(found.size());
                        }
                    }

                    // handleGlobalError has already shown the error; the walk just stops.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onItemClick(LiveDetail.LiveGoods liveGoods) {
        showToastMsgShort(liveGoods.getGOODS_TITLE());
    }

    @Override
    public void onAddGoodsEnd() {
        // Restarts from page 1 with a new list, so the count is rebuilt rather than added to.
        if (livePopup != null) {
            loadLiveGoods(1, new ArrayList<LiveDetail.LiveGoods>());
        }
    }
}
