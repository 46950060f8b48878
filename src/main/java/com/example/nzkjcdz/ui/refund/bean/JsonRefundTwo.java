/*
 * Carries a refund apply reply's code and msg, readable only through getters.
 */
package com.example.nzkjcdz.ui.refund.bean;

/**
 * 一键申请退款(refundApply)的结果
 */
public class JsonRefundTwo {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
