/*
 * Reply with only a status code and a message; JsonRegister extends it to reuse this shape.
 */
package com.example.nzkjcdz.ui.home.bean;

/**
 * 获取验证码(getIdCode)的返回
 */
public class JsonGetCode {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
