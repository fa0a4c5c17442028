/*
 * Shows a list of orders and their total amount for one chosen month. initView shows the current
 * month from DatePickerPop, builds an empty list shared with the adapter, and loads that month.
 * Picking a year and month from the picker reloads the same way. loadOrderListByTime sends two
 * independent requests with the same month start and end: one sets the total text, and the other
 * replaces the shared list in place and expands every group. Tapping a child row opens
 * SaleMoneyDetailActivity with that order's id.
 */
package com.selsavo.user.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.adapter.UserSaleOrderExpandableListViewAdapter;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.MyOrder;
import com.selsavo.user.bean.Response;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.L;
import com.selsavo.user.util.TimeUtil;
import com.selsavo.user.widget.DatePickerPop;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SaleMoneyActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sale_money;
    }

    @Override
    protected String getActivityName() {
        return "销售总金额";
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_money_unit)
    TextView tv_money_unit;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    @Override
    protected void initView() {
        enableSupportActionBar();

        // The same date string sets the label, through changeFormat, and the month bounds of the
        // first load.
        String date = DatePickerPop.getStrDate();
        tv_time.setText(TimeUtil.changeFormat(date));
        // The list is created before the adapter and is the very list the adapter receives. Loads
        // mutate it in place rather than replacing it, so the adapter and the click listener
        // always see the same contents.
        myOrderList = new ArrayList<>();
        expandableListView.setGroupIndicator(null);
        adapter = new UserSaleOrderExpandableListViewAdapter(SaleMoneyActivity.this, myOrderList);
        expandableListView.setAdapter(adapter);
        // Loads the range from the start to the end of the month that contains date, as computed
        // by TimeUtil.
        loadOrderListByTime(TimeUtil.getThisMonthBeginTime(date), TimeUtil.getThisMonthEndTime(date));

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so the default expand and collapse never
                // happens. With expandGroup in the loader, every child stays visible.
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The guard skips taps while no data is loaded. groupPosition and childPosition
                // index the shared list directly to find the order.
                if (myOrderList != null && myOrderList.size() > 0) {
                    MyOrder.Order order = myOrderList.get(groupPosition).getOrderList().get(childPosition);
                    Intent intent = new Intent(getContext(), SaleMoneyDetailActivity.class);
                    intent.putExtra("orderId", order.getGOODSORDER_ID());
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    @OnClick({
            R.id.tv_time,
            R.id.iv_time
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_time:
            // The icon and the text both open the same month picker.
            case R.id.tv_time:
                DatePickerPop dateChooseWheelViewDlg = new DatePickerPop
                        .Builder(SaleMoneyActivity.this, new DatePickerPop.OnDatePickedListener() {
                    @Override
                    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                        tv_time.setText(year + "年" + month + "月");
                        // The picked values are joined into a year-month-day string only so
                        // TimeUtil can derive that month's start and end.
                        loadOrderListByTime(TimeUtil.getThisMonthBeginTime(year + "-" + month + "-" + day),
                                TimeUtil.getThisMonthEndTime(year + "-" + month + "-" + day));
                    }
                })
                        .textConfirm("确定")
                        .textCancel("取消")
                        .btnTextSize(16)
                        .viewTextSize(25)
                        .colorCancel(Color.parseColor("#999999"))
                        .colorConfirm(Color.parseColor("#ff699e"))
                        .minYear(1990)
                        .maxYear(2550)
                        .build();
                // The day wheel is hidden, so the user picks only a year and month; the day value
                // still reaches the callback.
                dateChooseWheelViewDlg.setDayLoopViewGone();
                dateChooseWheelViewDlg.showPopWin(SaleMoneyActivity.this);
                break;
        }
    }

    private UserSaleOrderExpandableListViewAdapter adapter;
    private List<MyOrder> myOrderList;

    private void loadOrderListByTime(String createTimeStart, String createTimeEnd) {
        // The total request goes out first but runs independently, so the two responses may arrive
        // in either order and each hides the loading view itself.
        loadOrderTotalMoneyByTime(createTimeStart, createTimeEnd);
        //查询一卖家的订单列表
        RequestMapParams paramsList = new RequestMapParams();
        paramsList.put("createTimeStart", createTimeStart);
        paramsList.put("createTimeEnd", createTimeEnd);
        HttpHelper.getDefault(HostType.TYPE_APP)
                .create(ApiService.class)
                .getBuyerSellList(paramsList.build())
                .compose(RxUtils.handleGlobalError(SaleMoneyActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<MyOrder>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<List<MyOrder>> myOrderListResponse) {
                        // If is201 fails, the list is not cleared and the adapter is refreshed
                        // with the previous contents.
                        if (is201(myOrderListResponse, true)) {
                            myOrderList.clear();
                            // Clear then addAll: an empty result leaves the list empty, so the
                            // adapter shows no groups.
                            if (myOrderListResponse.getData().size() > 0) {
                                myOrderList.addAll(myOrderListResponse.getData());
                            }
                        }
                        adapter.flashData(myOrderList);

                        // Every group is expanded after each load, because group clicks are
                        // consumed and could not open them.
                        for (int i = 0; i < myOrderList.size(); i++) {
                            expandableListView.expandGroup(i);
                        }
                        // Moves the view back to the first group after each reload.
                        expandableListView.setSelectedGroup(0);
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                    }
                });
    }

    private void loadOrderTotalMoneyByTime(String createTimeStart, String createTimeEnd) {
        //查询一卖家的订单总金额
        RequestMapParams paramsMoney = new RequestMapParams();
        paramsMoney.put("createTimeStart", createTimeStart);
        paramsMoney.put("createTimeEnd", createTimeEnd);
        HttpHelper.getDefault(HostType.TYPE_APP)
                .create(ApiService.class)
                .getBuyerTotalSell(paramsMoney.build())
                .compose(RxUtils.handleGlobalError(SaleMoneyActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Double>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<Double> myOrderTotalMoneyResponse) {
                        if (is201(myOrderTotalMoneyResponse, true)) {
                            // String.valueOf on the Double prints its standard decimal form, for
                            // example 12.5 shows as "12.5" and 100 shows as "100.0".
                            tv_money_unit.setText("" + String.valueOf(myOrderTotalMoneyResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                    }
                });
    }


}
