/*
 * Parsed reply of the Alipay order request: status code and message, plus a data part with the
 * signed order string for the payment call and the order number used to look the payment up.
 */
package com.example.nzkjcdz.ui.money.bean;

/**
 * 支付宝下单(alipay): 签名后的订单串和订单号
 */
public class JsonAliPay {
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
        private String signOrderStr;
        private String orderNo;

        public String getSignOrderStr() {
            return signOrderStr;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
