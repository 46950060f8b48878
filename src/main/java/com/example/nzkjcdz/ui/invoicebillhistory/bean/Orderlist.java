package com.example.nzkjcdz.ui.invoicebillhistory.bean;

/**
 * 一张发票所含订单列表的一行
 */
public class Orderlist {
}
