/*
 * Checks and requests runtime permissions through the support library. hasPermissions reports
 * whether every permission is granted. The two requestPermissions overloads first ask whether any
 * permission needs an explanation; if one does, they show a dialog whose OK button makes the real
 * request, and otherwise they request at once. The system delivers the outcome to the caller's
 * onRequestPermissionsResult with the given requestCode.
 */
package com.example.nzkjcdz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/**
 * 运行时权限: 检查是否已有权限, 没有时先说明用途(需要时), 再向系统申请
 * (基于 support 库; 系统的结果回到调用方页面的 onRequestPermissionsResult)
 */
public class EasyPermissions {

    /**
     * 是否已有全部权限
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // Stops at the first permission that is not granted; an empty list returns true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 在 Fragment 中申请权限
     */
    public static void requestPermissions(final Fragment fragment, String rationale, final int requestCode, final String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            // OR-ing means that one permission wanting an explanation is enough to show the dialog
            // for the whole set.
            showRationale |= fragment.shouldShowRequestPermissionRationale(perm);
        }
        // Without an attached activity there is no context for the dialog, so the request goes out
        // directly.
        if (showRationale && fragment.getActivity() != null) {
            showRationale(fragment.getActivity(), rationale, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    fragment.requestPermissions(perms, requestCode);
                }
            });
        } else {
            fragment.requestPermissions(perms, requestCode);
        }
    }

    /**
     * 在 Activity 中申请权限
     */
    public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (showRationale) {
            showRationale(activity, rationale, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(activity, perms, requestCode);
                }
            });
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    private static void showRationale(Context context, String rationale, DialogInterface.OnClickListener onOk) {
        // Cancel only closes the dialog, so no request is made and no result callback follows.
        // setCancelable(false) means Back cannot dismiss the dialog either.
        new AlertDialog.Builder(context)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, onOk)
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(false)
                .show();
    }
}
