/*
 * Converts dp to pixels using the screen density factor; with a density of 2.0, 8 dp gives 16.0
 * px.
 */
package com.example.nzkjcdz.ui.home.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DisplayUtils {

    public static float dp2px(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
