/*
 * Shows the help entries as a paged list with pull-to-refresh and load-more, and opens a tapped
 * entry in WebContentActivity with its title and content. The field page holds the page last asked
 * for: refresh sets it to 1 and load-more adds one. Each reply in loadHelper is compared with it,
 * so a stale reply is ignored. Page 1 replaces the list, later pages append, and a failed later
 * page steps the counter back.
 */
package com.selsavo.user.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.adapter.HelperListAdapter;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Helper;
import com.selsavo.user.bean.Response;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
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

public class HelperCenterActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.listView)
    ListView listView;

    private int page = 1;
    /**
     * The same list object backs the adapter, so every change here needs notifyDataSetChanged
     * before it shows.
     */
    private List<Helper> helperList;
    private HelperListAdapter helperListAdapter;

    @Override
    protected void initView() {
        enableSupportActionBar();
        helperList = new ArrayList<>();
        helperListAdapter = new HelperListAdapter(this, helperList);
        listView.setAdapter(helperListAdapter);
        // The first page is requested directly, not through the refresh layout.
        loadHelper(page);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the reply arrives. For example, from page 3 load-more
                // asks for 4, and if that fails the counter returns to 3.
                page ++;
                loadHelper(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting here makes any still-pending reply for a later page stale, so onNext
                // drops it.
                page = 1;
                loadHelper(page);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used straight as an index into helperList, the list the adapter
                // draws from.
                Helper result = helperList.get(position);
                if (result != null) {
                    Intent intent = new Intent(getContext(), WebContentActivity.class);
                    intent.putExtra("title", result.getTITLE());
                    intent.putExtra("content", result.getCONTENT());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The parameter shadows the field. Callbacks read page as the page this request was sent for
     * and HelperCenterActivity.this.page as the latest one. The page travels as a decimal string,
     * for example "2".
     */
    private void loadHelper(int page) {
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .getHelpList(page + "")
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<Helper>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<List<Helper>> listResponse) {
                        // A reply to a page that a refresh has replaced since is dropped. The clear
                        // runs before is201, so a rejected page-1 response still empties the list.
                        if (page != HelperCenterActivity.this.page) {
                            return;
                        }
                        if (page == 1) { // page1的时候
                            helperList.clear();
                        }
                        if (is201(listResponse, true)) {
                            // An empty page adds nothing, but the adapter is still told to redraw.
                            if (listResponse.getData().size() > 0) {
                                helperList.addAll(listResponse.getData());
                            }
                        } else if (page > 1) {
                            // A failed load-more asks for the same page next time.
                            HelperCenterActivity.this.page--;
                        }
                        helperListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: load-more for page 2 fails while page is still 2, so page goes
                        // back to 1. If a refresh has already reset page to 1, the check fails and
                        // nothing changes.
                        if (page > 1 && page == HelperCenterActivity.this.page) {
                            HelperCenterActivity.this.page--;
                        }
                        hideLoadingView();
                        // Both finish calls run because this request may have come from either
                        // gesture, or from initView with neither running.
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
        return "常见问题";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_helper_center;
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
