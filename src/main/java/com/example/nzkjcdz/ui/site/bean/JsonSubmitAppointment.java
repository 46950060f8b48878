package com.example.nzkjcdz.ui.site.bean;

/**
 * 提交站点预约(addAppointBill)的返回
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
        private int id;
        private String appointStatus;

        public int getId() {
            return id;
        }

        public String getAppointStatus() {
            return appointStatus;
        }
    }
}
