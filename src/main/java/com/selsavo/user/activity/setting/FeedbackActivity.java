/*
 * Collects free-text feedback and posts it to the app host. A tap on the submit button reads the
 * field. Empty text is refused by showing the field's own hint as a toast; otherwise submit sends
 * the text with a loading view up. The loading view comes down in onComplete or onError, and the
 * screen closes only when the reply passes is201.
 */
package com.selsavo.user.activity.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.edt_feedback)
    EditText edt_feedback;

    @Override
    protected void initView() {
        enableSupportActionBar();
    }

    /**
     * Reached through the debouncing listener that FeedbackActivity_ViewBinding attaches, which
     * ignores a second tap arriving before the main thread has moved on.
     */
    @OnClick(R.id.btn_feedback)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_feedback) {
            content = edt_feedback.getText().toString();
            // Only zero-length text is refused; text made only of spaces passes this check and is
            // sent as typed.
            if (TextUtils.isEmpty(content)) {
                // The hint text doubles as the prompt, so changing the hint in the layout changes
                // this message too.
                showToastMsgShort(edt_feedback.getHint().toString());
                return;
            }
            submit(content);
        }
    }

    private String content;

    private void submit(String content) {
        showLoadingView(null, null);
        RequestMapParams params = new RequestMapParams();
        params.put("USER_TYPE", "2");
        params.put("CONTENT", content);
        // Global error handling is composed in before the thread switches. The request runs on an
        // io thread and every callback below runs on the main thread, so they may touch views.
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .feedBack(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (new Observer<Response<String>> () {

                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // When is201 returns false the screen stays open with the text kept, and
                        // onComplete still takes the loading view down.
                        if (is201(response, true)) {
                            showToastMsgShort("您的反馈提交成功！");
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
        return "意见反馈";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
