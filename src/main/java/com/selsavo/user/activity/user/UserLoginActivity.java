/*
 * Login screen. It pre-fills the phone field from a stored username and keeps a masked and a plain
 * password field mirrored, with a checkbox choosing which one is shown. On the login button it
 * validates both inputs, then posts phone and password. Only a response that passes is201 stores
 * the user, starts the live-room login, opens MainActivity and finishes with RESULT_OK.
 */
package com.selsavo.user.activity.user;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.activity.MainActivity;
import com.selsavo.user.activity.live.IMLVBLiveRoomListener;
import com.selsavo.user.activity.live.widget.MLVBLiveRoom;
import com.selsavo.user.activity.live.widget.bean.LoginInfo;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Response;
import com.selsavo.user.bean.User;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.L;
import com.selsavo.user.util.SPCache;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


public class UserLoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;

    /**
     * Plain-text twin of et_pwd. At any moment only one of the two is visible, and watchers copy
     * typing from the visible one into the hidden one.
     */
    @BindView(R.id.et_pwd_light)
    EditText et_pwd_light;
    @BindView(R.id.check_login_password)
    CheckBox mCheckBox;

    public static final String LOGIN_USERNAME = "login_username";

    private String username = "";

    @Override
    protected void initView() {
        // The stored value may be absent. TextUtils.isEmpty treats null and "" the same, so the
        // phone field is then simply left blank.
        username = SPCache.getObject(this, LOGIN_USERNAME, String.class);

        if (!TextUtils.isEmpty(username)) {
            et_phone.setText(username);
        }
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only visibility is swapped here. The text is already identical in both fields
                // because of the watchers below, so no copy is needed on toggle.
                if (isChecked) {
                    et_pwd_light.setVisibility(View.VISIBLE);
                    et_pwd.setVisibility(View.GONE);
                    // 切换后将EditText光标置于末尾
                    et_pwd_light.setSelection(et_pwd_light.length());
                    // Moves focus to the newly shown field so typing continues without an extra
                    // tap.
                    et_pwd_light.requestFocus();
                } else {
                    et_pwd.setVisibility(View.VISIBLE);
                    et_pwd_light.setVisibility(View.GONE);
                    // 切换后将EditText光标置于末尾
                    et_pwd.setSelection(et_pwd.length());
                    et_pwd.requestFocus();
                }
            }
        });
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies only while et_pwd_light is hidden, meaning et_pwd is the field being
                // typed in. Writing et_pwd_light fires its own watcher, but that watcher finds
                // et_pwd visible and skips the copy, so the two watchers never bounce text back
                // and forth.
                if (et_pwd_light.getVisibility() == View.GONE) {
                    et_pwd_light.setText(s.toString());
                }
            }
        });

        et_pwd_light.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The mirror of the watcher above. It runs only when et_pwd is hidden, so
                // hidden-field updates never loop.
                if (et_pwd.getVisibility() == View.GONE) {
                    et_pwd.setText(s.toString());
                }
            }
        });
    }

    @OnClick(R.id.button_login)
    public void onViewClick(View v) {
        // A single case. The switch only matters if more ids are added to the @OnClick annotation.
        switch (v.getId()) {
            case R.id.button_login:
                if (checkInput())
                    toLogin();
                break;
        }
    }

    public boolean checkInput() {
        // The toast text is the field's hint, so the message wording lives in the layout rather
        // than in code.
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            showToastMsgShort(et_phone.getHint().toString());
            return false;
        }

        // Checking et_pwd is enough in both display modes. Text typed into et_pwd_light is copied
        // into et_pwd whenever et_pwd is hidden.
        if (TextUtils.isEmpty(et_pwd.getText().toString().trim())) {
            showToastMsgShort(et_pwd.getHint().toString());
            return false;
        }

        return true;
    }

    private void toLogin() {
        // 打开加载
        showLoadingView(null,null);
        RequestMapParams params = new RequestMapParams();
        params.put("PHONE", et_phone.getText().toString().trim());
        // The password is trimmed like the phone number, so leading or trailing spaces are never
        // sent.
        params.put("LOGIN_PASSWORD", et_pwd.getText().toString().trim());
        // Results are observed on the main thread, so onNext may touch views and start activities
        // directly.
        HttpHelper.getDefault(HostType.TYPE_APP)
                .create(ApiService.class).login(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<User>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        L.e(d);
                    }

                    @Override
                    public void onNext(Response<User> response) {
                        // Every success step is gated on is201. Any other response leaves the user
                        // on this screen with the loading view closed by onComplete.
                        if (is201(response, true)) {
                            // success
                            User user = response.getData();
                            // 1 记录登录用户
                            app.setLoginUser(user);
                            // 初始化直播
                            loginMLVB(user.getBUYER_ID(),user.getNICKNAME(),user.getLOGO_IMG(),user.getUsersig());
                            // 启动主页
                            launchActivity(MainActivity.class);
                            // The result must be set before finish so the calling screen receives
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading view is hidden on both error and completion, so neither
                        // outcome leaves it spinning.
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();

                    }
                });

    }
    /**
     * Logs in to the live-room singleton. The outcome is only logged, and the login flow above has
     * already moved on without waiting for it.
     */
    private void loginMLVB(final String userID, final String nickname, final String userAvatar, final String userSig) {
        LoginInfo info = new LoginInfo();
        info.sdkAppID = 0L; // live SDK app id placeholder
        info.userID = userID;
        info.userSig = userSig;
        // Falls back to the id when there is no nickname. For example, nickname "" with userID
        // "42" gives userName "42".
        info.userName = TextUtils.isEmpty(nickname) ? userID : nickname;
        info.userAvatar = userAvatar;
        MLVBLiveRoom.sharedInstance(getContext()).login(info, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errorCode, String info) {
                Log.i(TAG,"onError: errorCode = " + errorCode + " info = " + info);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG,"onSuccess: ");
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected String getActivityName() {
        return "登录";
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
