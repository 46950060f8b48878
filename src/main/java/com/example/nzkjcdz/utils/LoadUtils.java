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
        mDialog = new ProgressDialog(context);
        mDialog.setMessage(msg);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public static void dissmissWaitProgress() {
        if (mDialog != null) {
            try {
                mDialog.dismiss();
            } catch (RuntimeException e) {
                // 所在界面已关闭
            }
            mDialog = null;
        }
    }
}
