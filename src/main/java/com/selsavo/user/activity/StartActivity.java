/*
 * Splash screen that waits until two seconds have passed since initView and then routes the user.
 * It goes to the guide on first run, else to MainActivity when logged in, else to the login flow,
 * and finishes itself in each case. The wait and the routing run on a background thread started
 * from initView.
 */
package com.selsavo.user.activity;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.selsavo.user.R;
import com.selsavo.user.util.Constant;
import com.selsavo.user.util.SPCache;

public class StartActivity extends BaseActivity {
    private static final int sleepTime = 2000;
    @Override
    protected String getActivityName() {
        return "启动页";
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_start;
    }
    private long start = 0;
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected Context getContext() {
        return this;
    }
    @Override
    protected void setStatusBar() {
    }
    @Override
    protected void initView() {
        // If this activity is not the task root but came from the launcher with ACTION_MAIN, the
        // app already has a task. Finishing at once avoids stacking a second splash on it.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            String action = getIntent().getAction();
            if(action != null && action.equals(Intent.ACTION_MAIN)) {
               finish();
               return;
            }
        }
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        start = System.currentTimeMillis();
        startGoHomeCountDown();
    }
    private void startGoHomeCountDown() {
        new Thread(new Runnable() {
            public void run() {
                //判断剩余时间（就是进入主页的计时）
                long elapsed = System.currentTimeMillis() - start;
                // If the thread starts 300 ms after start, it sleeps the remaining 1700 ms. If
                // 2000 ms or more have already passed it routes at once, and an interrupt also
                // routes at once.
                long remain = sleepTime - elapsed;
                if (remain > 0) {
                    try {
                        Thread.sleep(remain);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                enterMainHandler();
            }
        }).start();
    }
    private void enterMainHandler() {
        // The flag defaults to false, so the guide shows once; saving true makes later launches
        // skip to the login check.
        boolean guideShown = SPCache.getObject(getContext(), Constant.Appinfo.APP_VERSION,Boolean.class,false);
        if(!guideShown) {
            launchActivity(GuildActivity.class);
            SPCache.saveObject(getContext(), Constant.Appinfo.APP_VERSION,true);
        }else{
            if(app.isLogined()){
                launchActivity(MainActivity.class);
            }else{
                app.gotoLogin();
            }
        }
        finish();
    }
}
