/*
 * Keeps at most one wait dialog in a static field; showing a new dialog closes the previous one
 * first.
 */
package com.example.nzkjcdz.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待框: 同一时间只显示一个
 */
public class LoadUtils {

    private static ProgressDialog mDialog;

    public static void showWaitProgress(Context context, String msg) {
        dissmissWaitProgress();
        // 回调可在别的线程关掉等待框(mDialog 置空): 显示的是这里建的这个
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        mDialog = dialog;
        dialog.show();
    }

    public static void dissmissWaitProgress() {
        // The null check makes repeated dismiss calls harmless.
        if (mDialog != null) {
            try {
                mDialog.dismiss();
            } catch (RuntimeException e) {
                // 所在界面已关闭
            }
            // Cleared even when dismiss threw, so a dead dialog is not kept.
            mDialog = null;
        }
    }
}
