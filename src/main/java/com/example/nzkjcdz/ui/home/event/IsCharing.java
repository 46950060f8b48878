/*
 * Event that carries one message string. The string is set only in the constructor and read
 * through getMsg, and a null message is stored as given.
 */
package com.example.nzkjcdz.ui.home.event;

/**
 * 是否在充电  ，把这个事件扔出去,其他地方监听到这个事件 就能获得是否在充电信息
 */

public class IsCharing {

    private String mMsg; //这是发出去的事件消息


    public IsCharing(String msg) {
        this.mMsg = msg;

    }

    public String getMsg() {
        return mMsg;
    }
}
