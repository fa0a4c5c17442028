/*
 * Shows the details of one completed sale. The order id comes from the intent extra named by
 * ORDERID and is sent as GOODSORDER_ID to the app host. The reply fills in the amount, the order
 * number and the goods list. initView attaches the adapter before the request is made, so the
 * reply callback can hand the goods list to it. The loading view goes up before the request and
 * comes down when the stream ends.
 */
package com.selsavo.user.activity.user;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.adapter.SaleOrderDetailListAdapter;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.MyOrderDetail;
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

public class SaleMoneyDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which the launching screen must put the order id string.
     */
    public static final String ORDERID = "orderId";
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_order_id_value)
    TextView tv_order_id_value;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Last order detail received. It is null until a reply passes the is201 check.
     */
    private MyOrderDetail myOrderDetail;
    private SaleOrderDetailListAdapter saleOrderDetailListAdapter;

    @Override
    protected void initView() {
        enableSupportActionBar();
        saleOrderDetailListAdapter = new SaleOrderDetailListAdapter(this);
        listView.setAdapter(saleOrderDetailListAdapter);
        // The request is started from initView, so it runs once each time the activity sets up its
        // views.
        getDetail(getIntent().getStringExtra(ORDERID));
    }

    private void getDetail(String orderId) {
        showLoadingView(null,null);
        RequestMapParams params = new RequestMapParams();
        params.put("GOODSORDER_ID", orderId);
        // The io scheduler is nearer the source than newThread, so the request runs on io.
        // Callbacks come back on the main thread, where the views can be changed.
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .getBuyerSellDetail(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<MyOrderDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.e(d);
                    }

                    @Override
                    public void onNext(Response<MyOrderDetail> t) {
                        // Only when is201 accepts the reply are the views filled. Otherwise the
                        // screen stays empty and only the loading view is cleared by the stream
                        // ending.
                        if (SaleMoneyDetailActivity.this.is201(t,true)) {
                            myOrderDetail = t.getData();
                            saleOrderDetailListAdapter.setList(myOrderDetail.getGoodsList());
                            // The total is shown with a plus sign and yuan mark. For example, a
                            // total of 12.5 becomes "+ ￥12.5".
                            tv_money.setText("+ ￥" + myOrderDetail.getTOTAL_MONEY());
                            tv_order_id_value.setText(myOrderDetail.getORDER_NO());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error and a completion both end the stream, so hiding here and in
                        // onComplete clears the loading view on either outcome.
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
        return "销售详情";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sale_money_detail;
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
