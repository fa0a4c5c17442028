/*
 * Settings screen that shows the image cache size, clears that cache, signs out or goes to login,
 * and opens the about, help and feedback screens. The cache size is measured in an AsyncTask over
 * Glide's photo cache directory and written to a label on the main thread. Clearing empties the
 * disk cache on a worker thread, then memory on the main thread, then measures again. Logout calls
 * the server and, only on an is201 reply, logs out locally and goes to login; onResume keeps the
 * sign-in label current.
 */
package com.selsavo.user.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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
import com.selsavo.user.util.DialogManager;
import com.selsavo.user.util.L;
import com.selsavo.user.widget.CustomDialog;
import com.bumptech.glide.Glide;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_login_view)
    TextView tv_login_view;

    @BindView(R.id.item_cache_name)      // 缓存大小
    TextView item_cache_name;

    @Override
    protected void initView() {
        enableSupportActionBar();
        showCacheSize();
    }

    /**
     * 更新缓存大小的显示
     */
    private void showCacheSize() {
        // doInBackground walks the directory off the main thread, and onPostExecute writes the
        // label on it.
        new AsyncTask<String, String, String>() {

            @Override
            protected void onPostExecute(String o) {
                super.onPostExecute(o);
                item_cache_name.setText(o);
            }

            @Override
            protected String doInBackground(String... strings) {
                // Example: a size of 1.23456f rounds half-up at two places to 1.23 and shows as
                // "1.23MB". Exactly 2 MB shows as "2.0MB" because the double's string form keeps
                // one decimal.
                float size = getDirSize(Glide.getPhotoCacheDir(SettingActivity.this));
                //保留两位小数
                BigDecimal bd = new BigDecimal(size);
                return bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "MB";
            }
        }.execute("");
    }

    /**
     * Returns 0 when dir cannot be listed. Each call divides its own running sum by 1024 * 1024
     * before returning, so a subdirectory's size is turned back into bytes before it is added. For
     * example, a directory holding one 2,097,152-byte file gives 2.0.
     */
    public static float getDirSize(File dir) {
        float dirSize = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }

        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                dirSize += getDirSize(files[i]) * 1024 * 1024;
            } else {
                dirSize += files[i].length();
            }
        }
        dirSize = dirSize / 1024 / 1024.0f;
        return dirSize;
    }


    /**
     * One handler serves all five rows, dispatching on the view id.
     */
    @OnClick({R.id.setting_exit, R.id.setting_about_us, R.id.setting_helper, R.id.setting_feedback, R.id.setting_user_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.setting_exit:
                // When logged in, a confirm dialog is shown whose confirm action calls logout.
                // When not logged in, the same row leads straight to login, matching the label
                // onResume set.
                if (app.isLogined()) {
                    DialogManager.showMyDialog(getContext(), true, "", "确定", null, null,
                            new CustomDialog.ViewOnClickListener() {
                                @Override
                                public void onDoTask() {
                                    logout();
                                }

                            }, null).show();
                } else {
                    app.gotoLogin();
                }

                break;
            case R.id.setting_about_us:
                // Only a title is passed here; unlike the help list, no content extra is set.
                Intent intent = new Intent(this, WebContentActivity.class);
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            case R.id.setting_helper:
                launchActivity(HelperCenterActivity.class);
                break;
            case R.id.setting_feedback:
                launchActivity(FeedbackActivity.class);
                break;
            case R.id.setting_user_clear:
                // Clearing runs only after the user confirms in this dialog.
                DialogManager.showMyDialog(getContext(), true,
                        "清除缓存",
                        "确定清除缓存？", "",
                        "", new CustomDialog.ViewOnClickListener() {
                            @Override
                            public void onDoTask() {
                                // The loading view stays up until onPostExecute hides it after the
                                // new size is requested.
                                showLoadingView(null, null);
                                new AsyncTask<String, String, Boolean>() {

                                    @Override
                                    protected void onPostExecute(Boolean ret) {
                                        super.onPostExecute(ret);
                                        // Glide requires clearMemory on the main thread, which is
                                        // why it runs here rather than beside clearDiskCache.
                                        Glide.get(SettingActivity.this).clearMemory();
                                        // Measuring again after the disk clear makes the label
                                        // reflect the emptied directory.
                                        showCacheSize();
                                        if (ret) {
                                            showToastMsgShort("缓存清理干净啦");
                                        } else {
                                            showToastMsgShort("缓存清理失败了");
                                        }
                                        hideLoadingView();
                                    }

                                    @Override
                                    protected Boolean doInBackground(String... strings) {
                                        // Glide requires clearDiskCache off the main thread, so it
                                        // runs in doInBackground.
                                        Glide.get(SettingActivity.this).clearDiskCache();
                                        return true;
                                    }
                                }.execute("");

                            }
                        }, null).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the label updates after returning from the login screen.
        if (app.isLogined()) {
            tv_login_view.setText("退出登录");
        } else {
            tv_login_view.setText("登录");
        }
    }

    /**
     * Builds the request from a RequestMapParams with no entries added here. App state changes
     * only after the reply passes is201, so a failed call leaves the user signed in.
     */
    private void logout() {
        showLoadingView(null, null);
        RequestMapParams params = new RequestMapParams();
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .logout(params.build())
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
                        if (is201(response, true)) {
                            app.logout();
                            app.gotoLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exactly one of onError and onComplete runs, so the loading view is
                        // hidden once either way.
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
        return "设置";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected Context getContext() {
        return this;
    }

}
