/*
 * Logs under one fixed tag, with a static switch that silences every call after logInit(false).
 */
package com.example.nzkjcdz.utils;

import android.util.Log;

/**
 * 日志输出, logInit(false)后不再输出
 */
public class LogUtils {

    private static final String TAG = "nzkjcdz";
    private static boolean isLog = true;

    public static void logInit(boolean log) {
        isLog = log;
    }

    public static void logd(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (isLog) Log.d(TAG, String.valueOf(msg));
    }

    public static void loge(String msg) {
        if (isLog) Log.e(TAG, String.valueOf(msg));
    }

    public static void logjson(String json) {
        if (isLog) Log.i(TAG, String.valueOf(json));
    }
}
