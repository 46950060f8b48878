/*
 * Stores and reads strings in the private "config" preferences file.
 */
package com.example.nzkjcdz.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的字符串设置(登录信息、服务器地址等)
 */
public class SPUtils {

    private static final String FILE_NAME = "config";

    public static void setSharedStringData(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // apply() writes to disk in the background, but the new value can be read at once.
        sp.edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A missing key returns an empty string.
        return sp.getString(key, "");
    }
}
