/*
 * Plain holder for a code, busType, businessFlowNo and msg.
 */
package com.example.nzkjcdz.ui.scan.bean;

public class StopChargeInfo {
    public int code;
    public String busType;
    public String businessFlowNo;
    public String msg;
}
