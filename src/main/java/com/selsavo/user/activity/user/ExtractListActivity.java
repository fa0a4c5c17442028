/*
 * Shows the user's transaction list page by page, with pull-to-refresh and load-more. The page
 * field holds the page being shown or loaded: refresh resets it to 1, load-more increments it, and
 * loadExtractList sends that number as currentPage. Each reply is checked against page, so only
 * the latest request changes the list. A failed load-more rolls page back, so the next try asks
 * for the same page. The adapter shares withdrawList, which is mutated in place and then notified.
 */
package com.selsavo.user.activity.user;

import android.content.Context;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.adapter.ExtractListAdapter;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Response;
import com.selsavo.user.bean.Withdraw;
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

public class ExtractListActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ExtractListAdapter extractListAdapter;
    /**
     * Starts at 1 because the first request in initView uses it directly.
     */
    private int page = 1;
    /**
     * The adapter is given this same list instance, so it must be cleared and filled rather than
     * replaced.
     */
    private List<Withdraw> withdrawList;

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_extract_list;
    }

    @Override
    protected void initView() {
        enableSupportActionBar();
        withdrawList = new ArrayList<>();

        extractListAdapter = new ExtractListAdapter(this, withdrawList);
        listView.setAdapter(extractListAdapter);

        //第一页
        loadExtractList(page);

        // Refresh and load-more both call loadExtractList; they differ only in how page changes
        // before the call.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadExtractList(page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadExtractList(page);
            }
        });
    }

    private void loadExtractList(final int currentPage) {
        RequestMapParams params = new RequestMapParams();
        // currentPage is final so the observer can compare it with page once the reply arrives.
        params.put("currentPage", currentPage);
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .getBuyerTransactionList(params.build())
                .compose(RxUtils.<Response<List<Withdraw>>>handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<Withdraw>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        L.v(disposable);
                    }

                    // Example: load-more sets page to 2, then a refresh sets it to 1. When the
                    // page-2 reply arrives, currentPage 2 differs from page 1, so the reply is
                    // ignored and older rows are never appended to the fresh first page.
                    @Override
                    public void onNext(@NonNull Response<List<Withdraw>> response) {
                        // A reply to a page that a refresh has replaced since is dropped.
                        if (currentPage != page) {
                            return;
                        }
                        // A page-1 reply clears the list before the status check; replies for
                        // later pages append to it.
                        if (page == 1) {
                            withdrawList.clear();
                        }
                        if(is201(response, true)) {
                            // An empty page adds nothing, but the adapter is still notified.
                            if(response.getData().size() > 0) {
                                withdrawList.addAll(response.getData());
                            }
                        } else if (currentPage > 1) {
                            // A failed load-more asks for the same page next time.
                            page--;
                        }
                        extractListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // This is the same roll-back as in onNext, guarded by currentPage == page
                        // so that a failure from a request a refresh has superseded leaves page
                        // alone. Example: page 3 fails while page is 3, so page becomes 2 and the
                        // next load-more asks for 3 again.
                        if (currentPage > 1 && currentPage == page) {
                            page--;
                        }
                        hideLoadingView();
                        // Both finish calls run whichever gesture started the load, because the
                        // observer does not know which one it was.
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

    @Override
    protected String getActivityName() {
        return "交易明细";
    }
}
