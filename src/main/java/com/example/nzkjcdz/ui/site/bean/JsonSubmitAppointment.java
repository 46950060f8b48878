/*
 * Parsed with Gson from the booking submission reply; the fields are read only through getters,
 * and id and appointStatus stay as the strings the server sends.
 */
package com.example.nzkjcdz.ui.site.bean;

/**
 * 提交预约(addAppointBill) answer: {code, msg, data{id, appointStatus}} - the new booking bill.
 */
public class JsonSubmitAppointment {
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
        private String id;
        private String appointStatus;

        public String getId() {
            return id;
        }

        public String getAppointStatus() {
            return appointStatus;
        }
    }
}
