/*
 * Public-field holder for a month label and invoice settings.
 */
package com.example.nzkjcdz.ui.record.bean;

public class newJson {
    public String month;
    public boolean invoiceSeller;
    public int minimumAmount;
    public String invoiceItemEnum;
}
