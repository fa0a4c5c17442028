/*
 * Holds the login state for the whole process. onCreate restores the saved User and hands its
 * SESSION_ID to HttpHelper. setLoginUser and logout then change memory, storage and the header
 * together. Lifecycle callbacks track the living activities.
 */
package com.selsavo.user.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.selsavo.user.activity.user.UserLoginActivity;
import com.selsavo.user.bean.User;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.util.SPCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the login user across starts (SPCache) and the open activities, so that
 * exitApp can close them all.
 */
public class YmmApplication extends Application {

    /**
     * The SPCache key of the saved User; onCreate, setLoginUser and logout must all use this same
     * string.
     */
    private static final String LOGIN_USER = "login_user";
    private User loginUser;
    /**
     * Holds each activity that has been created and not yet destroyed; only the callbacks below
     * change it.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Logger keeps its adapters in a static list: one adapter, however many Applications run.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        loginUser = SPCache.getObject(this, LOGIN_USER, User.class);
        // The header is restored before any activity runs, so the first request after a restart
        // already carries the saved session.
        HttpHelper.setSessionId(loginUser == null ? null : loginUser.getSESSION_ID());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public boolean isLogined() {
        return loginUser != null;
    }

    public User getLoginUser() {
        return loginUser;
    }

    /**
     * Keeps the user as the login user, and its phone for the login screen's next start.
     */
    public void setLoginUser(User user) {
        loginUser = user;
        SPCache.saveObject(this, LOGIN_USER, user);
        // logout removes only LOGIN_USER, so this phone stays for the login screen; user must not
        // be null.
        SPCache.saveObject(this, UserLoginActivity.LOGIN_USERNAME, user.getPHONE());
        HttpHelper.setSessionId(user.getSESSION_ID());
    }

    public void logout() {
        loginUser = null;
        SPCache.removeObject(this, LOGIN_USER);
        HttpHelper.setSessionId(null);
    }

    public void gotoLogin() {
        Intent intent = new Intent(this, UserLoginActivity.class);
        // NEW_TASK is needed to start an activity from the Application context; CLEAR_TASK
        // finishes the other screens, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void exitApp() {
        // Iterates over a copy, since finishing can make onActivityDestroyed remove entries.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
