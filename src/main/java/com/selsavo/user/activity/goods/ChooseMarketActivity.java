/*
 * marketList holds the fetched markets and their check flags; the adapter draws from it, the row
 * tap flips flags in it and the confirm button reads it. initView starts the network load, and the
 * list fills when the response arrives on the main thread. The add-goods path depends on
 * onActivityResult picking up the stall picker's answer with the same request code.
 */
package com.selsavo.user.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Market;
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
 * 选择市场. Without "isAddGoods" several markets may be checked and their ids and titles come back
 * comma-joined under "marketsID" / "marketsName". With "isAddGoods" one market is checked, the
 * stall picker of that market is opened, and its result is handed back to the caller.
 */
public class ChooseMarketActivity extends BaseActivity {

    /**
     * Matches the result of the stall picker started from the confirm button.
     */
    private static final int REQUEST_STALLS = 1;

    @BindView(R.id.right_btn)
    Button right_btn;
    @BindView(R.id.listView)
    ListView listView;

    private List<Market> marketList;
    private MarketAdapter marketAdapter;
    private boolean isAddGoods;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_market;
    }

    @Override
    protected void initView() {
        enableSupportActionBar();
        // Chooses single-select mode with the stall-picker step, or multi-select that returns at
        // once.
        isAddGoods = getIntent().getBooleanExtra("isAddGoods", false);
        right_btn.setText("确定");
        right_btn.setVisibility(View.VISIBLE);

        marketList = new ArrayList<>();
        marketAdapter = new MarketAdapter();
        listView.setAdapter(marketAdapter);
        loadMarketList();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Market market = marketList.get(position);
                if (isAddGoods) {
                    for (Market it : marketList) {
                        // Compared by reference, so exactly the tapped market stays checked and
                        // every other one is cleared.
                        it.setCheck(it == market);
                    }
                } else {
                    // Multi-select toggles only the tapped market; a second tap unchecks it.
                    market.setCheck(!market.isCheck());
                }
                marketAdapter.notifyDataSetChanged();
            }
        });

        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each checked market adds its id and title plus a trailing comma; with markets 3
                // and 7 checked, ids becomes "3,7," and is then cut to "3,7".
                String ids = "";
                String names = "";
                for (Market market : marketList) {
                    if (market.isCheck()) {
                        ids += market.getMARKET_ID() + ",";
                        names += market.getTITLE() + ",";
                    }
                }
                // With nothing checked the strings are empty, and the substring below would get an
                // end index of -1; the toast and return prevent that.
                if (ids.isEmpty()) {
                    showToastMsgShort("请选择市场");
                    return;
                }
                ids = ids.substring(0, ids.length() - 1);
                names = names.substring(0, names.length() - 1);
                if (isAddGoods) {
                    // The stall picker gets only the ids; the names are dropped on this path.
                    Intent intent = new Intent(getContext(), ChooseStallsActivity.class);
                    intent.putExtra("marketsID", ids);
                    startActivityForResult(intent, REQUEST_STALLS);
                } else {
                    Intent it = new Intent();
                    it.putExtra("marketsID", ids);
                    it.putExtra("marketsName", names);
                    setResult(RESULT_OK, it);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The stall picker's extras (stallsID, stallsName, marketsID) go back to the caller as they are.
        if (requestCode == REQUEST_STALLS && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void loadMarketList() {
        RequestMapParams params = new RequestMapParams();
        // handleGlobalError is composed into the call; the request runs on the io scheduler and
        // the callbacks run on the main thread, so onNext can touch the adapter.
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .getMarketList(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<Market>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<List<Market>> response) {
                        // Cleared first so a second load replaces rather than appends; on a failed
                        // response the list is left empty.
                        marketList.clear();
                        // is201 has already shown a toast when the response is a failure.
                        if (is201(response, true) && response.getData() != null) {
                            marketList.addAll(response.getData());
                        }
                        marketAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading dialog on both the error and the normal end of the
                        // stream.
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                    }
                });
    }

    @Override
    protected String getActivityName() {
        return "选择市场";
    }

    @Override
    protected Context getContext() {
        return this;
    }

    /** Market rows: title and a check box showing isCheck(). */
    private class MarketAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return marketList.size();
        }

        @Override
        public Object getItem(int position) {
            return marketList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no id of their own, so the position stands in.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so title and check state are always rewritten from the
            // Market rather than from the old view.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_check_list, parent, false);
            }
            Market market = marketList.get(position);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(market.getTITLE());
            ((CheckBox) convertView.findViewById(R.id.cb_check)).setChecked(market.isCheck());
            return convertView;
        }
    }
}
