/*
 * Parsed reply of the unified WeChat order request. Its data part reuses every field and getter of
 * JsonWechatPay.DataBean, so both replies are read the same way.
 */
package com.example.nzkjcdz.ui.money.bean;

/**
 * 微信统一下单(unifiedOrder): 调起微信支付的参数和订单号(查询支付结果用)
 */
public class JsonWechatPayTwo {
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

    /**
     * The empty subclass adds nothing; all fields come from JsonWechatPay.DataBean.
     */
    public static class DataBean extends JsonWechatPay.DataBean {
    }
}
