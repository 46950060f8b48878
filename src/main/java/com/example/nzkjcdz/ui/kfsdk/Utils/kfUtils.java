/*
 * Builds a user-agent string: the system http.agent property followed by ",
 * packageName/versionName" of the app behind the soft reference. Any failure, including a cleared
 * reference, yields an empty string.
 */
package com.example.nzkjcdz.ui.kfsdk.Utils;

import android.content.Context;

import java.lang.ref.SoftReference;

public class kfUtils {
    public static String getAgent(SoftReference<Context> contextSoftReference) {
        String ua = "";
        String versionName = "";
        try {
            ua = System.getProperty("http.agent");
            String packageName = contextSoftReference.get().getPackageName();
            Context applicationContext = contextSoftReference.get();
            versionName = applicationContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
            ua += ", " + packageName + "/" + versionName;
        } catch (Exception e) {
            e.printStackTrace();
            ua = "";
        }
        return ua;
    }
}
