/*
 * Holds the fields of a payment request reply: timestamp, nonceStr, packageId and sign, the
 * partnerId and prepayId, the orderNo, and failReason with a message.
 */
package com.example.nzkjcdz.ui.money.bean;


public class WxPayInfo {
    public String timestamp;
    public String packageId;
    public String sign;
    public int failReason ;
    public String message ;
    public String nonceStr ;
    public String orderNo ;
    public String partnerId ;
    public String prepayId ;
}
