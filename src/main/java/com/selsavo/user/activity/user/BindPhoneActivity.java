/*
 * Lets the user bind a phone number: the verify-code button requests a code for the typed number,
 * and the submit button posts that number together with the typed code. Both requests run on the
 * io scheduler and deliver on the main thread. A loading view is shown before each call and hidden
 * on error or completion. A successful code request starts or reuses the button's countdown
 * through checkVoiceDownTime. A successful update returns RESULT_OK to the caller and closes the
 * screen; submit only checks that both fields are non-empty, not that a code was requested first.
 */
package com.selsavo.user.activity.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Response;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.GetVoiceDownTime;
import com.selsavo.user.util.L;
import com.selsavo.user.util.Md5;
import com.selsavo.user.util.TimeUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BindPhoneActivity extends UserBaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_verify_code)
    Button btn_verify_code;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Countdown tied to the verify-code button. It stays null until the first successful code
     * request and is replaced only after isStop returns true; otherwise the running one is kept.
     */
    public GetVoiceDownTime getVoiceDownTime;

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        enableSupportActionBar();
    }

    /**
     * Both buttons share this handler. Each branch reads trimmed text, so input made only of
     * spaces counts as empty, and an empty field shows its own hint as the toast and returns
     * before any request is made.
     */
    @OnClick({R.id.btn_submit, R.id.btn_verify_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:   //提交
                if(TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    showToastMsgShort(et_phone.getHint().toString());
                    return ;
                }
                if(TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    showToastMsgShort(et_code.getHint().toString());
                    return ;
                }
                // Trimmed values are sent, so leading or trailing spaces never reach the server.
                updatePhone(et_phone.getText().toString().trim(), et_code.getText().toString().trim());
                break;
            case R.id.btn_verify_code: //获取验证码
                if(TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    showToastMsgShort(et_phone.getHint().toString());
                    return ;
                }
                getCode(et_phone.getText().toString().trim());
                break;
        }
    }

    /******
     * 检查验证码按钮继续或者重开倒计时
     *
     * @param view 哪个按钮
     */
    public void checkVoiceDownTime(Button view) {
        // Three cases: no countdown yet, a stopped one that is replaced by a fresh instance, or a
        // running one that is only pointed at the given button, so repeated successes while
        // counting never restart the timer.
        if (getVoiceDownTime == null) {
            getVoiceDownTime = new GetVoiceDownTime(view);
            getVoiceDownTime.start();     //开启倒计时线程
        } else {
            if (getVoiceDownTime.isStop()) {   //如果线程被暂停 则重开
                getVoiceDownTime = new GetVoiceDownTime(view);
                getVoiceDownTime.start();     //开启倒计时线程
            } else {
                getVoiceDownTime.setButton(view);   //继续使用原来的线程
            }
        }
    }

    /**
     * 获取手机验证码
     * @param phone
     */
    private void getCode(final String phone) {
        showLoadingView(null, null);
        RequestMapParams params = new RequestMapParams();
        params.put("PHONE", phone);
        params.put("APP_TYPE", "2");
        params.put("MESSAGE_TYPE", "1");
        // Integer division of the milliseconds by 1000 drops the fraction, giving whole epoch
        // seconds for TimeUtil.getStrTime. The formatted string goes into both SEND_TIME and the
        // signature, so the two must stay equal.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String strTime = TimeUtil.getStrTime(time);
        params.put("SEND_TIME", strTime);
        // The signature joins a fixed string, APP_TYPE, the phone, MESSAGE_TYPE, SEND_TIME and the
        // fixed string again, in that order, and passes the result to Md5.md5Decode. The literals
        // "2" and "1" repeat the values put above, so changing either parameter means changing it
        // here too.
        String sign = Md5.md5Decode("SIGN_SECRET_PLACEHOLDER" + "2" + phone + "1" + strTime + "SIGN_SECRET_PLACEHOLDER");
        params.put("SIGN", sign);
        // The global error handler is composed before the schedulers are chosen, and onNext starts
        // the countdown only when is201 returns true for the response.
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .getMobileCode(params.build())
                .compose(RxUtils.<Response<String>>handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        L.v(disposable);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        if (is201(response, true)) {
                            checkVoiceDownTime(btn_verify_code);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Either terminal event hides the loading view shown at the start of the
                        // call.
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                    }
                });
    }

    /**
     * 修改手机
     *
     * @param phone
     * @param code
     */
    private void updatePhone(String phone, String code) {
        // The phone goes under PHONE and the code under YZM, without the timestamp or signature
        // that getCode adds.
        showLoadingView(null, null);
        RequestMapParams params = new RequestMapParams();
        params.put("PHONE", phone);
        params.put("YZM", code);
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .updatePhone(params.build())
                .compose(RxUtils.<Response<String>>handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        L.v(disposable);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        if (is201(response, true)) {
                            // RESULT_OK and finish happen only on an is201 response, so on any
                            // other reply the user stays on the screen and can retry.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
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
        return "绑定手机号";
    }
}
