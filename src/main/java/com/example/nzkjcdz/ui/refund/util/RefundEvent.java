/*
 * Carries one boolean, set in the constructor and changeable later, that tells the receiver
 * whether the refund went through.
 */
package com.example.nzkjcdz.ui.refund.util;

/**
 * 用于申请退款成功后回调
 */

public class RefundEvent {
    private boolean isRefund;

    public RefundEvent(boolean refund) {
        isRefund = refund;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public void setRefund(boolean refund) {
        isRefund = refund;
    }
}
