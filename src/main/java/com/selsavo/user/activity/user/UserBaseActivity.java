/*
 * Base for screens that need a signed-in user. In onCreate, when app reports no login, it opens
 * login, shows a toast and closes this activity.
 */
package com.selsavo.user.activity.user;

import android.os.Bundle;

import com.selsavo.user.activity.BaseActivity;

public abstract class UserBaseActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!app.isLogined()) {
            app.gotoLogin();
            showToastMsgShort("请您先登录后再操作！");
            finish();
        }
    }
}
