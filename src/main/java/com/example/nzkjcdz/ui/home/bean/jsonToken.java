/*
 * Response carrying a fresh token: code and msg give the outcome, and data is the token string
 * itself.
 */
package com.example.nzkjcdz.ui.home.bean;

/**
 * 根据手机号重新获取token(getToken)的返回, data 即新的 token
 */
public class jsonToken {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
