/*
 * Checks whether an activity already holds every permission in a set; it only checks and never
 * asks the user. from wraps the activity, and setPermissions walks the given array, such as one of
 * the predefined groups.
 */
package com.example.nzkjcdz.ui.personal.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查: 一组权限是否都已授予
 */
public class PermissionsUtils {

    /** 定位 */
    public static final String[] permissionsPositioning = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /** 存储 */
    public static final String[] permissionsREAD = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** 相机 */
    public static final String[] permissionsREADAndCamera = {Manifest.permission.CAMERA};
    /** 电话 */
    public static final String[] permissionsCallPhone = {Manifest.permission.CALL_PHONE};

    private final Activity mActivity;

    private PermissionsUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * A fresh wrapper on each call; it keeps a reference to the activity, so it should not outlive
     * it.
     */
    public static PermissionsUtils from(Activity activity) {
        return new PermissionsUtils(activity);
    }

    /**
     * @return 全部已授予时为 true
     */
    public boolean setPermissions(String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true. E.g.
        // permissionsPositioning with fine location granted and coarse denied returns false on the
        // second entry.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
