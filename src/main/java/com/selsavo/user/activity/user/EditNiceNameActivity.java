/*
 * Edits the logged-in user's nickname. initView fills the field with the current nickname from
 * app.getLoginUser(), and the save button sends the field's text to updateNickName. On an is201
 * response the screen returns RESULT_OK and closes. The loading view shown before the call is
 * hidden on error or completion.
 */
package com.selsavo.user.activity.user;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Response;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.L;
import com.selsavo.user.widget.ClearEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EditNiceNameActivity extends UserBaseActivity {

    @BindView(R.id.edit_nick_name)
    ClearEditText clearEditText;

    /**
     * Holds the last text read by confirmNickName. updateNick receives the value as a parameter,
     * so this field is only a cached copy.
     */
    private String nickName;

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    protected void initView() {
        enableSupportActionBar();
        clearEditText.setText(app.getLoginUser().getNICKNAME());
    }

    @OnClick({R.id.button_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_save: //保存
                confirmNickName();
                break;
        }
    }

    private void confirmNickName() {
        // Unlike the phone screen, this text is not trimmed, so a name made only of spaces passes
        // the check and is sent as typed.
        nickName = clearEditText.getText().toString();
        if (nickName == null || nickName.isEmpty()){
            // The field's hint doubles as the empty-input message.
            showToastMsgShort(clearEditText.getHint().toString());
        } else {
            updateNick(nickName);
        }
    }

    private void updateNick(String nickName) {
        showLoadingView(null, null);
        RequestMapParams params = new RequestMapParams();
        params.put("NICKNAME", nickName);
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .updateNickName(params.build())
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
                            // Success is reported to the launching screen only on an is201
                            // response; otherwise the screen stays open with the typed name.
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
        return "昵称";
    }
}
