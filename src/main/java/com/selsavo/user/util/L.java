/*
 * Thin wrappers over android.util.Log: v and the one-argument e use the fixed tag, while the
 * two-argument e and i take the caller's tag; every message passes through String.valueOf, so null
 * prints as "null".
 */
package com.selsavo.user.util;

import android.util.Log;

/**
 * Short log helpers over android.util.Log.
 */
public class L {
    private static final String TAG = "selsavo";

    public static void v(Object msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (msg instanceof Throwable) {
            // A Throwable is logged with its message and its stack trace; a Throwable without a
            // message logs "null" as its text.
            Log.e(TAG, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
