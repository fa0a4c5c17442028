/*
 * Paged list of stalls in a ListView under a SmartRefreshLayout: pull-to-refresh reloads from page
 * 1, load-more asks for the next page, and the first load waits for onLazyLoad. Every request goes
 * through loadStreetList, which checks each reply against the shared page field so only replies
 * for the current page change the list. Tapping a row opens CreateStallsActivity with that stall's
 * id, and the right button opens it with no id.
 */
package com.selsavo.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.goods.CreateStallsActivity;
import com.selsavo.user.adapter.StreetListAdapter;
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

public class StallsFragment extends BaseFragment {

  @BindView(R.id.listView) ListView listView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

  private StreetListAdapter streetListAdapter;

  private List<Stalls> stallsList;

  /**
   * 1-based number of the last page asked for; load-more raises it before the request and failures
   * lower it again.
   */
  private int page = 1;

  public static StallsFragment newInstance() {
    StallsFragment fragment = new StallsFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  protected int getContentViewId() {
    return R.layout.fragment_stalls;
  }

  @Override
  protected String getFragmentName() {
    return null;
  }

  @Override protected void initView(View view) {
    stallsList = new ArrayList<>();
    // The adapter shares stallsList, so changes made in onNext appear after notifyDataSetChanged.
    streetListAdapter = new StreetListAdapter(getContext(), stallsList);
    listView.setAdapter(streetListAdapter);

    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Example: from page 2 this asks for page 3; if that fails, onNext or onError sets page
        // back to 2.
        page++;
        loadStreetList(page);
      }

      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes any pending load-more reply stale, so onNext drops it.
        page = 1;
        loadStreetList(page);
      }
    });
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against an empty list. position indexes stallsList directly.
        if (stallsList.size() > 0) {
          Stalls streetBean = stallsList.get(position);
          Intent intent = new Intent(getContext(), CreateStallsActivity.class);
          intent.putExtra("statllId", streetBean.getSTALLS_ID());
          startActivity(intent);
        }
      }
    });
  }

  @OnClick(R.id.right_btn) public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.right_btn:
        launchActivity(CreateStallsActivity.class);
        break;
      default:
        break;
    }
  }

  @Override protected void onLazyLoad() {
    // Runs once on first visibility and loads whatever page holds, which is 1 unless a refresh or
    // load-more ran first.
    loadStreetList(page);
  }

  private void loadStreetList(int p) {

    RequestMapParams map = new RequestMapParams();
    // currentPage carries p, not the field, so the request stays tied to its own page number.
    map.put("currentPage", p);
    HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
        .getStreetList(map.build())
        .compose(RxUtils.handleGlobalError(getActivity()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Response<List<Stalls>>>() {

          @Override public void onSubscribe(Disposable d) {
            L.v(d);
          }

          @Override public void onNext(Response<List<Stalls>> res) {
            // A reply to a page that a refresh has replaced since is dropped, so page here is the
            // requested p.
            if (p != page) {
              return;
            }
            if (page == 1) {
              // Clearing happens before the success check, so a failed page-1 reply leaves the
              // list empty.
              stallsList.clear();
            }
            if (is201(res, true)) {
              if (res.getData()
                  .size() > 0) {
                stallsList.addAll(res.getData());
              }
            } else if (p > 1) {
              // A failed load-more asks for the same page next time.
              page--;
            }
            streetListAdapter.notifyDataSetChanged();
          }

          @Override public void onError(Throwable e) {
            // Only rolls back while this request is still the current one, e.g. a failed page 3
            // while page is 3 returns page to 2.
            if (p > 1 && p == page) {
              page--;
            }
            // Both refresh and load-more indicators are stopped on error and on completion,
            // whichever one ended the request.
            hideLoadingView();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
          }

          @Override public void onComplete() {
            hideLoadingView();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
          }
        });
  }
}
