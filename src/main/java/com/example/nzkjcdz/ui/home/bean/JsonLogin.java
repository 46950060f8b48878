/*
 * Login reply: code and msg, plus data holding the session token. data is null when the reply has
 * no data object.
 */
package com.example.nzkjcdz.ui.home.bean;

/**
 * 登录(vcodeLogin)的返回
 */
public class JsonLogin {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
