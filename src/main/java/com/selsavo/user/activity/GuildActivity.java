package com.selsavo.user.activity;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.selsavo.user.R;

/**
 * First-run guide, opened once by StartActivity. The enter button goes on to the main screen
 * when logged in, else to login, and closes the guide.
 */
public class GuildActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guild;
    }

    @Override
    protected String getActivityName() {
        return "引导页";
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
    }

    @OnClick(R.id.btn_enter)
    public void onViewClick(View view) {
        if (app.isLogined()) {
            launchActivity(MainActivity.class);
        } else {
            app.gotoLogin();
        }
        finish();
    }
}
