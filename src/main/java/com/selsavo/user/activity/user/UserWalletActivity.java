/*
 * Wallet screen. It shows the income balance and refetches it on every resume. Two rows open the
 * withdraw screen and the withdrawal history. The balance text changes only when the response
 * passes is201.
 */
package com.selsavo.user.activity.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.api.ApiService;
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

public class UserWalletActivity extends BaseActivity {
    @BindView(R.id.tv_money)
    TextView tv_money;


    @Override
    protected void initView() {

        // Enables the action bar provided by BaseActivity. Nothing else needs setting up here,
        // because the data load happens in onResume.
        enableSupportActionBar();
    }

    @OnClick({R.id.lly_withdraw,R.id.lly_extract})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.lly_withdraw://提现
                launchActivity(WithdrawActivity.class);
                break;
            case R.id.lly_extract://提现记录
                launchActivity(ExtractListActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView refreshes the figure each time the screen returns
        // to the front. For example, after WithdrawActivity closes, the new balance is shown.
        loadUserMoney();

    }

    /**
     * 获取用户的收入余额
     */
    private void loadUserMoney() {
        // Every resume opens a loading view, and onError or onComplete closes it.
        showLoadingView(null, null);

        // No fields are added, so the request body is whatever an empty RequestMapParams builds.
        RequestMapParams params = new RequestMapParams();
        HttpHelper.getDefault(HostType.TYPE_APP)
                .create(ApiService.class).getYuMoney(params.build())
                .compose(RxUtils.handleGlobalError(UserWalletActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();

                    }

                    @Override
                    public void onNext(Response<String> resultT) {
                        // On a failing check the previous text stays in place, so a failed refresh
                        // keeps showing the last known balance.
                        if (is201(resultT, true)) {
                            tv_money.setText(resultT.getData());
                        }
                    }
                });


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected String getActivityName() {
        return "收入余额";
    }

    @Override
    protected Context getContext() {
        return this;
    }

}
