/*
 * Tells callbacks whether their activity is null, finishing or destroyed.
 */
package com.example.nzkjcdz.http.okhttp;

import android.app.Activity;
import android.os.Build;

/**
 * 网络回调回来时界面是否已关闭
 */
public class destroyUtil {

    public static boolean isDestroy(Activity activity) {
        // isDestroyed is checked only on API 17 and newer.
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }
}
