/*
 * Shows a pageable list of stalls for the market ID passed in the starting intent, lets the user
 * check one, and returns the choice to the caller. initView wires the adapter, the refresh and
 * load-more gestures and the two click handlers, then starts the first load. loadStreetList
 * fetches one page and merges it into stallsList, which the adapter draws. The page field is
 * shared by the gestures and every pending reply: gestures move it before a request, and replies
 * compare against it to drop stale data and to undo a failed advance.
 */
package com.selsavo.user.activity.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.adapter.StallsListAdapter;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Response;
import com.selsavo.user.bean.Stalls;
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

/**
 * 选择档口
 */
public class ChooseStallsActivity extends BaseActivity {

    @BindView(R.id.right_btn)
    Button right_btn;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;


    //接收
    public final static String STALLS_ID = "stallsID";
    /**
     * Both constants are the keys of the result extras, under which the caller reads the
     * comma-joined IDs and titles.
     */
    public final static String STALLS_NAME = "stallsName";


    private StallsListAdapter stallsListAdapter;
    /**
     * Handed to the adapter once and afterwards only mutated in place, each change followed by
     * notifyDataSetChanged, so the adapter always sees the same instance.
     */
    private List<Stalls> stallsList;


    //页码，默认从1开始
    private int page = 1;
    /**
     * Read once from the "marketsID" extra, sent as the marketIds filter of every request and
     * echoed back in the result.
     */
    private String marketsId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_stalls;
    }

    @Override
    protected void initView() {
        enableSupportActionBar();
        marketsId = getIntent().getStringExtra("marketsID");

        right_btn.setText("保存");
        right_btn.setVisibility(View.VISIBLE);

        stallsList = new ArrayList<>();
        stallsListAdapter = new StallsListAdapter(this, stallsList);
        listView.setAdapter(stallsListAdapter);

        // The first load starts while page is 1, so its reply clears the list before filling it.
        loadStreetList(page);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter is advanced before the request. A failed request rolls it
                // back; a page with no rows keeps it.
                page++;
                loadStreetList(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply clear the list and turns any load-more reply
                // still in flight into a stale one that onNext drops.
                page = 1;
                loadStreetList(page);

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes stallsList directly, which holds because the adapter was built
                // on this same list.
                Stalls item = stallsList.get(position);
                if (item != null) {

                    // Every row, the tapped one included, is unchecked first, so the toggle below
                    // always checks the tapped row: at most one row is checked, and tapping the
                    // checked row keeps it checked.
                    for (Stalls it : stallsList) {
                        if (it.isCheck()) {
                            it.setCheck(false);
                        }
                    }

                    item.setCheck(!item.isCheck());
                }
                stallsListAdapter.notifyDataSetChanged();

            }
        });

        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent it = new Intent();

                String mStallsID = "";
                String mStallsName = "";
                // Each checked row adds its ID and title followed by a comma.
                for (Stalls item : stallsList) {
                    if (item.isCheck()) {
                        mStallsID += item.getSTALLS_ID() + ",";
                        mStallsName += item.getTITLE() + ",";
                    }
                }
                // Drops the trailing comma, so "12," becomes "12". With nothing checked both
                // strings stay empty and are still returned with RESULT_OK.
                if (mStallsID.length() > 1) {
                    mStallsID = mStallsID.substring(0, mStallsID.length() - 1);
                }
                if (mStallsName.length() > 1) {
                    mStallsName = mStallsName.substring(0, mStallsName.length() - 1);
                }

                it.putExtra(STALLS_ID, mStallsID);
                it.putExtra(STALLS_NAME, mStallsName);
                it.putExtra("marketsID", marketsId);

                setResult(Activity.RESULT_OK, it);
                finish();
            }
        });
    }

    /* 列表 */
    private void loadStreetList(int page) {
        RequestMapParams params = new RequestMapParams();
        // Inside this method the bare name page is the parameter, the page this request asks for;
        // ChooseStallsActivity.this.page is the live counter.
        params.put("currentPage", page);
        params.put("marketIds", marketsId);

        HttpHelper.getDefault(HostType.TYPE_APP).
                create(ApiService.class).
                getBuyerAddGoodsList(params.build()).
                compose(RxUtils.handleGlobalError(this)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<Stalls>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<List<Stalls>> listResponse) {

                        // A reply to a page that a refresh has replaced since is dropped.
                        if (page != ChooseStallsActivity.this.page) {
                            return;
                        }
                        //刷新页面清除list全部数据
                        if (ChooseStallsActivity.this.page == 1) {
                            stallsList.clear();
                        }


                        // When is201 rejects a later page, the counter steps back so the next
                        // load-more asks for that page again: a rejected page 3 leaves the counter
                        // at 2. A rejected page-1 reply still leaves the list cleared.
                        if (is201(listResponse, true)) {

                            if (listResponse.getData().size() > 0) {
                                stallsList.addAll(listResponse.getData());
                            }
                        } else if (page > 1) {
                            ChooseStallsActivity.this.page--;
                        }

                        stallsListAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back only when this request is still the current one, so a refresh
                        // that reset the counter to 1 while page 3 was in flight is not disturbed.
                        // Both indicators are stopped because one method serves refresh and
                        // load-more.
                        if (page > 1 && page == ChooseStallsActivity.this.page) {
                            ChooseStallsActivity.this.page--;
                        }
                        hideLoadingView();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        // Also runs after onNext dropped a stale reply, so the indicators stop
                        // either way.
                        hideLoadingView();

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected String getActivityName() {
        return "选择档口";
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
