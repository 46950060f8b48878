/*
 * Holds pileno, gunno and busId at the top level and again as pileNo, gunNo and busId in DataBean,
 * alongside flags, a code and failReason.
 */
package com.example.nzkjcdz.ui.scan.bean;

public class StartChargingInfoTwo {
    public String msg;
    public int failReason;
    public int code;
    public String pileno;
    public String gunno;
    public String busId;
    public boolean flag;
    public boolean success;
    public boolean fail;
    public DataBean data;
    public static class DataBean {
        public String pileNo;
        public String gunNo;
        public String busId;
    }
}
