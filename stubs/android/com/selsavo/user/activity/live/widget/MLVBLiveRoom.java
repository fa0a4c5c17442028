// Stand-in of the live-room SDK (MLVB live room): the app-wide room client. It signs in with the
// user id and signature the app server issued and passes the cloud's events to the listener.
package com.selsavo.user.activity.live.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selsavo.user.activity.live.IMLVBLiveRoomListener;
import com.selsavo.user.activity.live.widget.bean.LoginInfo;

public class MLVBLiveRoom {
    private static final int ERR_LOGIN = -1;
    private static final int ERR_KICKED_OUT = -7;

    private static MLVBLiveRoom sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IMLVBLiveRoomListener mListener;
    private LoginInfo mLoginInfo;

    private MLVBLiveRoom() {
    }

    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) sInstance = new MLVBLiveRoom();
        return sInstance;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        mListener = listener;
    }

    /** Answers on the main thread: an error when the user id or signature is missing, else success. */
    public void login(final LoginInfo loginInfo, final IMLVBLiveRoomListener.LoginCallback callback) {
        mMainHandler.post(() -> {
            if (loginInfo == null || TextUtils.isEmpty(loginInfo.userID) || TextUtils.isEmpty(loginInfo.userSig)) {
                if (callback != null) callback.onError(ERR_LOGIN, "登录直播间失败：用户ID或签名为空");
                return;
            }
            mLoginInfo = loginInfo;
            if (callback != null) callback.onSuccess();
        });
    }

    /** The service side: the account signed in on another device, so this login (if any) ends. */
    public void onKickedOut() {
        mMainHandler.post(() -> {
            if (mLoginInfo == null) return;
            mLoginInfo = null;
            if (mListener != null) mListener.onError(ERR_KICKED_OUT, "您的账号已在其他设备登录", null);
        });
    }
}
