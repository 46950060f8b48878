/*
 * Logout reply carrying only a status code and a message.
 */
package com.example.nzkjcdz.ui.home.bean;

/**
 * 退出登录(logoutTwo)的返回
 */
public class Jsonlogout {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
