/*
 * Logs under one fixed tag. String.valueOf turns a null message into the text "null", so Log
 * always receives a string, and e(Exception) also passes the exception so its stack trace is
 * logged. e(String, String) uses the caller's tag instead.
 */
package com.zalnemex.backstage.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "backstage";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Exception e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
