/*
 * Plain code and message answer shared by the like, comment and post calls.
 */
package com.example.nzkjcdz.ui.community.bean;

/**
 * 点赞、评论、发帖的返回
 */
public class JsonfabulousOfMember {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
