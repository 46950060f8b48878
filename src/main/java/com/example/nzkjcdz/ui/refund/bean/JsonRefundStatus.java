/*
 * Holds a refund reply's failReason and message, which only JSON parsing fills.
 */
package com.example.nzkjcdz.ui.refund.bean;

/**
 * 单笔充值退款(socket refund)的结果, failReason 0 为受理
 */
public class JsonRefundStatus {
    private int failReason;
    private String message;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }
}
