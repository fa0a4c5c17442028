/*
 * Fills the account screen from the login user held by app and keeps it in step after edits.
 * initView shows the cached user. A tap on an editable row starts its editor with REQUEST_EDIT.
 * When that editor returns RESULT_OK, onActivityResult fetches the user again, carries over the
 * cached session and sig, stores the result as the login user and redraws. Other taps and
 * cancelled editors change nothing.
 */
package com.selsavo.user.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Response;
import com.selsavo.user.bean.User;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.L;
import com.selsavo.user.widget.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The login user's account: picture, number, nickname, sex, phone, address and the alipay /
 * wechat / id rows. The nickname, phone, address and id rows open their editors; an OK result
 * reloads the user with getAppBuyer and keeps it as the login user.
 */
public class UserInfoActivity extends UserBaseActivity {

    /**
     * One request code is shared by every editor, so an OK result from any of them triggers the
     * same reload.
     */
    private static final int REQUEST_EDIT = 1;

    @BindView(R.id.riv_user_avatar)
    RoundedImageView riv_user_avatar;
    @BindView(R.id.tv_id_value)
    TextView tv_id_value;
    @BindView(R.id.tv_user_nike_value)
    TextView tv_user_nike_value;
    @BindView(R.id.tv_user_sex_value)
    TextView tv_user_sex_value;
    @BindView(R.id.tv_user_phone_value)
    TextView tv_user_phone_value;
    @BindView(R.id.tv_user_address_value)
    TextView tv_user_address_value;
    @BindView(R.id.user_alipay_et)
    TextView user_alipay_et;
    @BindView(R.id.user_wechat_et)
    TextView user_wechat_et;
    @BindView(R.id.user_id_et)
    TextView user_id_et;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        enableSupportActionBar();
        // UserBaseActivity checks the login after this runs, so a missing user is skipped here.
        showUser(app.getLoginUser());
    }

    private void showUser(User user) {
        // A null user leaves every view as the layout defines it.
        if (user == null) {
            return;
        }
        // The launcher icon shows while the picture loads, and stays when the load fails.
        Glide.with(this).load(user.getLOGO_IMG())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(riv_user_avatar);
        tv_id_value.setText(user.getBUYER_NO());
        tv_user_nike_value.setText(user.getNICKNAME());
        tv_user_sex_value.setText(user.getSEX());
        tv_user_phone_value.setText(user.getPHONE());
        // The four parts are joined with no separator; for example province P, city C, area A and
        // street S show as PCAS.
        tv_user_address_value.setText(user.getPROVINCE() + user.getCITY() + user.getAREA() + user.getADDRESS());
        // Only whether an id is present is shown: empty or null gives 未绑定, anything else gives
        // 已绑定.
        user_alipay_et.setText(TextUtils.isEmpty(user.getALIPAY_USERID()) ? "未绑定" : "已绑定");
        user_wechat_et.setText(TextUtils.isEmpty(user.getWECHAT_LOGIN_INFO()) ? "未绑定" : "已绑定");
        // Unlike the two rows above, this row shows the real name itself once it is present.
        user_id_et.setText(TextUtils.isEmpty(user.getTRUE_NAME()) ? "未绑定" : user.getTRUE_NAME());
    }

    @OnClick({R.id.rl_user_avatar, R.id.rl_user_nike, R.id.rl_user_sex, R.id.rl_user_phone,
            R.id.rl_user_address, R.id.lly_alipay, R.id.lly_wechat, R.id.lly_id_img})
    public void onViewOnclik(View view) {
        Intent intent = null;
        // The avatar, sex, alipay and wechat rows match no case, so intent stays null and nothing
        // opens.
        switch (view.getId()) {
            case R.id.rl_user_nike:
                intent = new Intent(getContext(), EditNiceNameActivity.class);
                break;
            case R.id.rl_user_phone:
                intent = new Intent(getContext(), BindPhoneActivity.class);
                break;
            case R.id.rl_user_address:
                intent = new Intent(getContext(), UserAddressActivity.class);
                // Only the address screen gets an extra, isSelect set to false.
                intent.putExtra("isSelect", false);
                break;
            case R.id.lly_id_img:
                intent = new Intent(getContext(), IDInfoActivity.class);
                break;
        }
        if (intent != null) {
            startActivityForResult(intent, REQUEST_EDIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press or a cancelled editor returns something other than RESULT_OK, so the shown
        // user is kept.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            loadUser();
        }
    }

    private void loadUser() {
        RequestMapParams params = new RequestMapParams();
        // Runs on an io thread with callbacks on the main thread, since onNext updates views and
        // the stored user.
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .getAppBuyer(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<User> response) {
                        if (is201(response, true) && response.getData() != null) {
                            User user = response.getData();
                            User old = app.getLoginUser();
                            // getAppBuyer may leave out the session and the live-room sig; the
                            // login user's are kept.
                            if (old != null) {
                                if (TextUtils.isEmpty(user.getSESSION_ID())) user.setSESSION_ID(old.getSESSION_ID());
                                if (TextUtils.isEmpty(user.getUsersig())) user.setUsersig(old.getUsersig());
                            }
                            // The user is stored before it is shown, so later reads of the login
                            // user see the refreshed data.
                            app.setLoginUser(user);
                            showUser(user);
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

    @Override
    protected String getActivityName() {
        return "个人信息";
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
