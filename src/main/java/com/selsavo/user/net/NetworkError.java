/*
 * Turns a network or parsing failure into a short toast text and shows it.
 */
package com.selsavo.user.net;

import android.content.Context;

import com.selsavo.user.util.NetUtils;
import com.selsavo.user.util.ToastManager;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class NetworkError {

    /**
     * Tests run in order from the most specific case: unknown host or HTTP error, then connect,
     * timeout or socket errors, then number, argument or JSON parse errors, and anything else gets
     * a general message.
     */
    public static void error(Context context, Throwable error) {
        String errorTip = "";
        if (error instanceof UnknownHostException || error instanceof HttpException) {
            // The host and HTTP case checks the device's connection, so a missing network gets its
            // own message.
            if (!NetUtils.isNetConnected(context)) {
                // getMessage returns only the text given here, so the cause does not reach the
                // toast.
                errorTip = new Throwable("好像没开网络啊?", error.getCause()).getMessage();
            } else {
                errorTip = new Throwable("服务器开小差,请稍后重试！", error.getCause()).getMessage();
            }
        } else if (error instanceof ConnectException || error instanceof SocketTimeoutException
                || error instanceof SocketException) {
            errorTip = new Throwable("网络连接超时，请检查您的网络状态！", error.getCause()).getMessage();
        } else if (error instanceof NumberFormatException || error instanceof IllegalArgumentException
                || error instanceof JsonSyntaxException || error instanceof JSONException) {
            errorTip = new Throwable("未能请求到数据，攻城狮正在修复!", error.getCause()).getMessage();
        } else {
            errorTip = new Throwable("哎呀故障了，攻城狮正在修复！", error.getCause()).getMessage();
        }

        // Every branch sets errorTip, so the toast never shows the initial empty string.
        ToastManager.showShortToast(context, errorTip);
    }
}
