/*
 * Row of the invoice record list, holding only a public id.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.bean;

/**
 * 发票记录列表的一行
 */
public class InvoiceRecordList {
    public int id;
}
