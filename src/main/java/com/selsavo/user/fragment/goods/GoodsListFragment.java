/*
 * Shows a paged list of the buyer's goods for one of three list types, with pull-to-refresh,
 * load-more and per-item actions. The type field picks both the endpoint loadGoodsList calls and
 * the buttons the adapter shows. The page field is shared by the refresh listener, the network
 * callbacks and onActivityResult, and goodsList is the adapter's own backing list. Item taps open
 * the detail screen. Delete and relist go through submit, and a successful return from the edit
 * screen goes through onActivityResult; both then reload page 1.
 */
package com.selsavo.user.fragment.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.selsavo.user.R;
import com.selsavo.user.activity.goods.EditGoodsActivity;
import com.selsavo.user.activity.goods.GoodsDetailActivity;
import com.selsavo.user.adapter.GoodsListAdapter;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Goods;
import com.selsavo.user.bean.Response;
import com.selsavo.user.fragment.BaseFragment;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.DialogManager;
import com.selsavo.user.util.L;
import com.selsavo.user.widget.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends BaseFragment {

    /**
     * Its finishRefresh and finishLoadMore calls in loadGoodsList's callbacks stop the spinner for
     * whichever gesture started the load.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * A 1-based page number: load-more raises it before asking, and a failed load-more lowers it
     * again, so it always names the last page accepted or being fetched.
     */
    private int page = 1;
    private GoodsListAdapter goodsListAdapter;
    /**
     * The adapter holds this very list, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<Goods> goodsList;

    /**
     * Sent as "keywords" with every page request; empty until setKeyword is called.
     */
    private String keyword = "";

    /**
     * 1 selects the auditing list, 2 the down list, and 0 or any other value the selling list.
     */
    private int type;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_good_list;
    }

    @Override
    protected String getFragmentName() {
        return null;
    }

    @Override
    protected void initView(View v) {
        // The adapter reads type only here, so setType must be called before the view is built.
        goodsList = new ArrayList<>();
        goodsListAdapter = new GoodsListAdapter(getContext(), goodsList);
        goodsListAdapter.setType(type, onBottomClickListener);
        listView.setAdapter(goodsListAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so onNext and onError can tell it is the
                // newest one by comparing it with currentPage.
                page++;
                loadGoodsList(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets to page 1, and onNext then clears the list before adding the
                // reply.
                page = 1;
                loadGoodsList(page);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long l) {
                // Skips taps while the list is empty; otherwise position indexes goodsList
                // directly, as the adapter shows it in the same order.
                if (goodsList.size() > 0) {
                    Goods pojo = goodsList.get(position);
                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                    intent.putExtra("goods_id", pojo.getGOODS_ID());
                    // Only the selling list, type 0, marks the detail screen with is_sale.
                    if (type == 0) {
                        intent.putExtra("is_sale", true);
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Must run before initView, since the adapter gets the type only when it is created.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keeps the keyword for the next load; it reloads at once only when isMyType is set and the
     * view already exists.
     */
    public void setKeyword(String keyword, boolean isMyType) {
        this.keyword = keyword;
        if (isMyType && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads page 1; the request code, 100 from onEdit, is not checked.
        if (resultCode == Activity.RESULT_OK) {
            page = 1;
            loadGoodsList(page);
        }
    }

    @Override
    protected void onLazyLoad() {
        // Uses the current page, which is 1 on first load.
        loadGoodsList(page);
    }

    /**
     * Builds the request for currentPage and keyword, calls the endpoint for type, and merges the
     * reply into goodsList on the main thread.
     */
    private void loadGoodsList(int currentPage) {
        RequestMapParams map = new RequestMapParams();
        map.put("currentPage", currentPage);
        map.put("keywords", keyword);
        Observable<Response<List<Goods>>> mObservable;
        ApiService apiService = HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class);
        switch (type) {
            case 1:
                mObservable = apiService.getBuyerAuditingList(map.build());
                break;
            case 2:
                mObservable = apiService.getBuyerDownList(map.build());
                break;
            case 0:
            default:
                mObservable = apiService.getBuyerSellingList(map.build());
                break;
        }
        // Errors first pass through the global handler; the request runs on the IO pool and
        // results return on the main thread.
        mObservable.compose(RxUtils.handleGlobalError(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<Goods>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<List<Goods>> response) {
                        // A reply to a page that a refresh has replaced since is dropped, so page
                        // here is the requested currentPage.
                        if (currentPage != page) {
                            return;
                        }
                        // Page 1 replaces the list, while later pages append to it.
                        if (page == 1) {
                            goodsList.clear();
                        }
                        // A reply with an empty data list adds nothing, yet the adapter is still
                        // refreshed.
                        if (is201(response, true)) {
                            if (response.getData().size() > 0) {
                                goodsList.addAll(response.getData());
                            }
                        } else if (currentPage > 1) {
                            // A failed load-more asks for the same page next time.
                            page--;
                        }
                        goodsListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: load-more moves page from 2 to 3, and the request fails, so
                        // page goes back to 2 and the next load-more asks for 3 again; a failure
                        // on page 1 or on a page a refresh has since replaced leaves it alone.
                        if (currentPage > 1 && currentPage == page) {
                            page--;
                        }
                        hideLoadingView();
                        // Both are finished because the same callback serves refresh and
                        // load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Given to the adapter in initView; it handles the buttons under each item.
     */
    private GoodsListAdapter.OnBottomClickListener onBottomClickListener = new GoodsListAdapter.OnBottomClickListener() {
        @Override
        public void onDelete(final Goods pojo) {
            // Delete waits for the user to confirm the dialog, then calls submit with status 0.
            DialogManager.showMyDialog(getContext(), true,
                    "删除提醒", "确定删除该商品吗？",
                    "", "", new CustomDialog.ViewOnClickListener() {
                        @Override
                        public void onDoTask() {
                            submit(pojo.getGOODS_ID(), 0);
                        }
                    }, null).show();
        }

        @Override
        public void onUp(Goods pojo) {
            // Relisting is sent at once, without a dialog.
            submit(pojo.getGOODS_ID(), 1);
        }

        @Override
        public void onEdit(Goods pojo) {
            Intent intent = new Intent(getContext(), EditGoodsActivity.class);
            intent.putExtra("goodsId", pojo.getGOODS_ID());
            startActivityForResult(intent, 100);
        }
    };

    /**
     * Status 0 deletes the goods, and any other value relists it; after a success the list reloads
     * from page 1.
     */
    private void submit(String goodsId, int status) {
        // The loading view stays until onError or onComplete hides it.
        showLoadingView(null, null);
        Observable<Response<String>> mObservable;
        RequestMapParams map = new RequestMapParams();
        map.put("GOODS_ID", goodsId);
        ApiService apiService = HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class);
        if (status == 0) {
            mObservable = apiService.buyerDelete(map.build());
        } else {
            mObservable = apiService.buyerUp(map.build());
        }
        mObservable.compose(RxUtils.handleGlobalError(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // Only a reply that passes is201 shows the server message and reloads the
                        // list; any other reply has already been toasted by is201.
                        if (is201(response, true)) {
                            showToastMsgShort(response.getMessage());
                            page = 1;
                            loadGoodsList(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                    }
                });
    }
}
