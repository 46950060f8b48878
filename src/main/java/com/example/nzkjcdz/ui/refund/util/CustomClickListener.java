/*
 * Runs a click handler only when more than timeInterval milliseconds (1000 by default) have passed
 * since the last accepted click, and sends faster clicks to onFastClick instead.
 */
package com.example.nzkjcdz.ui.refund.util;

import android.view.View;

/**
 * 设定有效点击时间，防止用户快速点击，与起作用
 */

public abstract class CustomClickListener implements View.OnClickListener {
    private long timeInterval;
    private long mLastClickTime;

    public CustomClickListener() {
        this.timeInterval = 1000L;
    }

    public CustomClickListener(long interval) {
        this.timeInterval = 1000L;
        this.timeInterval = interval;
    }

    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        // mLastClickTime starts at 0, so the first click always passes, and a rejected click does
        // not move the window forward.
        if(nowTime - this.mLastClickTime > this.timeInterval) {
            this.onSingleClick();
            this.mLastClickTime = nowTime;
        } else {
            this.onFastClick();
        }

    }

    protected abstract void onSingleClick();

    protected abstract void onFastClick();
}
