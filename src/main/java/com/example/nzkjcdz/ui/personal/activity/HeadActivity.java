/*
 * Holds only a static check for whether external storage is mounted; there is nothing to create,
 * and other screens call it directly.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.os.Environment;

/**
 * 头像: 这里只有其他界面用到的 hasSdcard()
 */
public class HeadActivity {

    /**
     * 是否有可写的外部存储
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
