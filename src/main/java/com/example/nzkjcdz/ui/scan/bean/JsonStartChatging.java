/*
 * Gson target for the start-charge answer. busId is read through its getter, while orderId is a
 * public field read directly.
 */
package com.example.nzkjcdz.ui.scan.bean;

/**
 * 启动充电(startCharge) answer: {code, msg, data{busId, orderId}}; code 0 = the pile took the
 * command, busId is the charge's serial number to poll.
 */
public class JsonStartChatging {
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
        private String busId;
        public String orderId;

        public String getBusId() {
            return busId;
        }
    }
}
