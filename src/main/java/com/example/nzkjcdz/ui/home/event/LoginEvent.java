/*
 * Event object carrying one flag for a login result, read back through isLogin.
 */
package com.example.nzkjcdz.ui.home.event;

/**
 * 登录成功
 */
public class LoginEvent {

    private boolean mValue;

    public LoginEvent(boolean value) {
        this.mValue = value;
    }

    public boolean isLogin() {
        return mValue;
    }
}
