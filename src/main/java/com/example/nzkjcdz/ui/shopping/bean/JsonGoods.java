/*
 * Gson target shared by the order-placement and dispense-status replies: code, msg, and a data
 * block whose only value is billNo.
 */
package com.example.nzkjcdz.ui.shopping.bean;

/**
 * 商品下单(productSettlement)和出货状态(queryProductOrderState)的返回
 */
public class JsonGoods {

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
        private String billNo;

        public String getBillNo() {
            return billNo;
        }
    }
}
