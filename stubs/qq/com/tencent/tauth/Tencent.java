/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which no served registry has.
 * QQ sign-in and sharing run through the QQ app and Tencent's servers; neither is here, so
 * every share tells the caller's IUiListener onError: QQ is not there. As the SDK does, the
 * listener is called on the main thread, whichever thread shared.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    /** error code given to onError when QQ is not there */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    /**
     * The context is ignored in this stub, while the SDK keeps it for its later calls.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** share to a QQ friend: QQ is not there, so the listener gets onError */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // The activity and params are ignored here, while the SDK starts QQ from the activity with
        // the share that the Bundle describes.
        notThere(listener, "shareToQQ");
    }

    /** share to QQ Zone: QQ is not there, so the listener gets onError */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notThere(listener, "shareToQzone");
    }

    private void notThere(final IUiListener listener, final String call) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed",
                            call + " needs the QQ app (appId " + mAppId + ")"));
                }
            });
        }
    }
}
