/*
 * Returns the current screen width in pixels, read from the display metrics of the context's
 * resources.
 */
package com.example.nzkjcdz.ui.invitefriends.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class Utils {

    public static int getScreenWidth(Context context){
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }
}
