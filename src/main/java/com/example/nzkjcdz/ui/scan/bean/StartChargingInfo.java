/*
 * Public fields that Gson fills from the start-charge reply.
 */
package com.example.nzkjcdz.ui.scan.bean;

/**
 * 开启充电(startChargeVersionTwo)的返回: failReason 0 启动成功, busId 充电业务号
 */
public class StartChargingInfo {
    public int failReason;
    public String busId;
    public String msg;
}
