/*
 * Holds the single failReason code returned by the charge-entry query.
 */
package com.example.nzkjcdz.ui.scan.bean;

/**
 * 查询枪是否进入充电(queryIsChargeByBusId)的返回: failReason 0 已进入
 */
public class IsChargeInfo {
    public int failReason;
}
