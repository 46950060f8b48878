/*
 * Holds only the code and msg of a response, with no data payload.
 */
package com.example.nzkjcdz.ui.money.bean;

/**
 * 添加配置信息
 */

public class JsonAddOudateNoticeConfig {


    public int code;
    public String msg;



}
