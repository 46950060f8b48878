/*
 * Two public fields with no logic; an unset failReason reads 0.
 */
package com.example.nzkjcdz.ui.bespeak.bean;

/**
 * 取消预约(cancelBespeakList)的返回: failReason 0 成功
 */
public class CancelBespeakList {
    public int failReason;
    public String message;
}
