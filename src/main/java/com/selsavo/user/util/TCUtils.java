package com.selsavo.user.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.selsavo.user.app.YmmApplication;

/**
 * Helpers for the live room: the kick-out notice and the network check before signing in.
 */
public class TCUtils {

    /**
     * Tells the user the account signed in elsewhere; OK logs out, opens login and closes the screen.
     */
    public static void showKickOut(final Activity activity) {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("下线通知")
                .setMessage("您的账号已在其他设备登录，请重新登录")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        YmmApplication app = (YmmApplication) activity.getApplication();
                        app.logout();
                        app.gotoLogin();
                        activity.finish();
                    }
                })
                .show();
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetUtils.isNetConnected(context);
    }
}
