/*
 * Result of the gun query, read through getters only; nothing in it can be changed after parsing.
 */
package com.example.nzkjcdz.ui.bespeakmvp.bean;

/**
 * 约桩(查询枪) answer of the socket API: failReason 0 = ok, message otherwise.
 */
public class BespeakQueryInfo {
    private int failReason;
    private String message;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }
}
