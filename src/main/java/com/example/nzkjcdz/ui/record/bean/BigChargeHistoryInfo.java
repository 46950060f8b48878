/*
 * Plain public-field holder; every field starts null, false or 0 until something assigns it.
 */
package com.example.nzkjcdz.ui.record.bean;

import java.util.ArrayList;

/**
 * 订单列表的一组: 一个月份和这个月的订单
 */
public class BigChargeHistoryInfo {
    public String month;
    public ArrayList<OrderInfo.OrderItemInfo> billsListst;
    public boolean invoiceSeller;
    public int minimumAmount;
    public String invoiceItemEnum;
}
