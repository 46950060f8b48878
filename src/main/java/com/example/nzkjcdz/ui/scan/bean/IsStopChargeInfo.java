/*
 * Plain result holder: code, msg, order id, gun, busId and a flag.
 */
package com.example.nzkjcdz.ui.scan.bean;

public class IsStopChargeInfo {
    public int code;
    public String msg;
    public String orderId;
    public String gunno;
    public String busId;
    public boolean flag;
}
