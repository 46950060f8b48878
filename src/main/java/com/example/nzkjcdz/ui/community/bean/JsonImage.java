/*
 * Answer of an image upload, giving a result code, a message and the stored image's address.
 */
package com.example.nzkjcdz.ui.community.bean;

/**
 * 上传图片(aparticleUpload)的返回: data 为图片地址
 */
public class JsonImage {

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
