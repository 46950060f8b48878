/*
 * Response made of a code, a message and a data object. That object's configurationValue is kept
 * as a String, so callers compare it as text, not as a number.
 */
package com.example.nzkjcdz.ui.home.bean;

/**
 * 全局标识字段,根据 configurationValue 进行判断是否调用显示本地接口(为1)还是线上接口(0)
 */

public class JsonconfigurationValue {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String configurationValue;

    }
}
