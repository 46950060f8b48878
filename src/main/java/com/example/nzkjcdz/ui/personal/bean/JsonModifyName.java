/*
 * Gson model of the nickname update reply, carrying only a result code and message.
 */
package com.example.nzkjcdz.ui.personal.bean;

/**
 * 修改昵称(updateMemberInfo)的返回
 */
public class JsonModifyName {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
