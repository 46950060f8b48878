/*
 * Plain holder of one month's label, a list of order entries and invoice settings, with a toString
 * for logging.
 */
package com.example.nzkjcdz.ui.record.bean;

import java.util.ArrayList;

public class BigChargeHistoryInfoTest {
    public String month;
    public ArrayList<Json.OrderlistBean> billsListst;
    public boolean invoiceSeller;
    public int minimumAmount;
    public String invoiceItemEnum;

    @Override
    public String toString() {
        // Null fields print as null, and the list prints through ArrayList's toString, which calls
        // each element's toString.
        return "BigChargeHistoryInfo{" +
                "month='" + month + '\'' +
                ", billsListst=" + billsListst +
                ", invoiceSeller=" + invoiceSeller +
                ", invoiceItemEnum='" + invoiceItemEnum + '\'' +
                '}';
    }
}
