/*
 * Parsed reply of the recommended recharge request: data holds the text shown and the recharge
 * amount, both as strings. A null data part means nothing is recommended.
 */
package com.example.nzkjcdz.ui.money.bean;

/**
 * 推荐充值(getRecommendedRecharge): data 为空时不显示
 */
public class JsongetRecommendedRecharge {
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
        private String div;
        private String recharge;

        public String getDiv() {
            return div;
        }

        public String getRecharge() {
            return recharge;
        }
    }
}
