/*
 * Holds the integer failure reason reported with a refund result, read and written through a plain
 * getter and setter.
 */
package com.example.nzkjcdz.ui.home.bean;

/**
 *   退款     失败或成功时回调
 */

public class JsonDropOut {
    private int failReason;

    public int getFailReason() {
        return failReason;
    }

    public void setFailReason(int failReason) {
        this.failReason = failReason;
    }
}
