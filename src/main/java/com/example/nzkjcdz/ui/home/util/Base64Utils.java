/*
 * Thin wrapper over android.util.Base64: decoding accepts the DEFAULT form, and encoding produces
 * a single line with no line breaks.
 */
package com.example.nzkjcdz.ui.home.util;

import android.util.Base64;

/**
 * Base64 编解码: 编码不换行, 解码时跳过空白
 */
public class Base64Utils {

    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
