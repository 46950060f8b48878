/*
 * Parsed reply of the WeChat Pay order request. data carries the parameters needed to launch
 * WeChat Pay (app id, partner id, prepay id, nonce, timestamp, signature) and an order number. The
 * order number is not part of the launch; it is kept for querying the payment result.
 */
package com.example.nzkjcdz.ui.money.bean;

/**
 * 微信支付下单(羊城通 yctongOrder): 调起微信支付的参数和订单号(查询支付结果用)
 */
public class JsonWechatPay {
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
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * The timestamp arrives as a string and is kept that way, so nothing here converts it to a
         * number.
         */
        private String timeStamp;
        private String sign;
        private String orderNo;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
