/*
 * Holds the four values of a charging-status reply, with plain getters and setters and no
 * validation or conversion.
 */
package com.example.nzkjcdz.ui.charging.bean;

/**
 * Class：是否正在充电
 */

public class JsonIsCharging {

    /**
     * If a field is never set, the int fields read 0 and the String fields read null.
     */
    private int appReason;
    private String chargeStatus;
    private int failReason;
    private String message;

    public int getAppReason() {
        return appReason;
    }

    public void setAppReason(int appReason) {
        this.appReason = appReason;
    }

    public String getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public int getFailReason() {
        return failReason;
    }

    public void setFailReason(int failReason) {
        this.failReason = failReason;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
