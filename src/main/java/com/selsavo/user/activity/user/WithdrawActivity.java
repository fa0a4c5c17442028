/*
 * Loads the balance when the screen opens and submits a withdrawal when the button is tapped. Both
 * calls go through the same HttpHelper service with global error handling, run on an io thread and
 * report back on the main thread. The submit path shows a loading view first and hides it on
 * either error or completion. The screen closes only when the server accepts the request, so a
 * refused amount leaves the input in place for another try.
 */
package com.selsavo.user.activity.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

/**
 * Withdrawal: shows the balance and sends the typed amount; the server refuses amounts over the
 * balance with its message.
 */
public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.edit_money)
    EditText edit_money;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        enableSupportActionBar();
        loadUserMoney();
    }

    private void loadUserMoney() {
        RequestMapParams params = new RequestMapParams();
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .getYuMoney(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // The balance text is shown exactly as the server returns it; a rejected
                        // response keeps whatever tv_money already had.
                        if (is201(response, true)) {
                            tv_money.setText(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClick(View view) {
        // The text is trimmed, so an input of only spaces counts as empty; otherwise it is sent as
        // typed, with no number check here.
        String money = edit_money.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            // The input's hint serves as the prompt for an empty amount, and no request is sent.
            showToastMsgShort(edit_money.getHint().toString());
            return;
        }
        // Shown before the request starts; whichever of onError or onComplete ends the stream
        // hides it again.
        showLoadingView(null, null);
        RequestMapParams params = new RequestMapParams();
        // Example: typing " 50 " sends MONEY as 50.
        params.put("MONEY", money);
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .withdraw(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // On acceptance the server's message is toasted and the screen closes;
                        // otherwise the screen stays open with the typed amount.
                        if (is201(response, true)) {
                            showToastMsgShort(response.getMessage());
                            finish();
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

    @Override
    protected String getActivityName() {
        return "提现";
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
