/*
 * Parsed reply of the balance alert settings. inform is a flag where 0 means on, so a default 0
 * reads as on. balancealert is an int, which allows only whole yuan.
 */
package com.example.nzkjcdz.ui.money.bean;

/**
 * 余额提醒设置(getNoticeConfigByMemberId): inform 0 开启 1 关闭, balancealert 提醒金额(元)
 */
public class JsonNoticeCofing {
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
        /**
         * 0 means the alert is on and 1 means off, the reverse of the usual boolean convention.
         */
        private int inform;
        private int balancealert;

        public int getId() {
            return id;
        }

        public int getInform() {
            return inform;
        }

        public int getBalancealert() {
            return balancealert;
        }
    }
}
