/*
 * Post result: AddInvoiceFragment treats code 0 as success, otherwise toasts msg.
 */
package com.example.nzkjcdz.ui.record.bean;

/**
 * 开具发票(orderInvoice)的返回
 */
public class AskReceiptInfo {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
