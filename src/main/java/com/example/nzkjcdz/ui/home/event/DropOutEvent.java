/*
 * Event object carrying one flag for a logout notification, read back through isDropOut.
 */
package com.example.nzkjcdz.ui.home.event;

/**
 * 退出登录
 */
public class DropOutEvent {

    private boolean mValue;

    public DropOutEvent(boolean value) {
        this.mValue = value;
    }

    public boolean isDropOut() {
        return mValue;
    }
}
