/*
 * Wraps status flags, a code and a message around one DataBean describing a charging session:
 * station, pile and gun, charging status, voltage, time, soc, price and cost.
 */
package com.example.nzkjcdz.ui.scan.bean;

public class ChargingDataInfo {

    public boolean success;
    public boolean fail;
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        /**
         * Every session value, numbers included, is a String, so callers must parse them.
         */
        public String stationadss;
        public String memberNo;
        public String businessFlowNo;
        public String msg;
        public String powerinfo;
        public String stationName;
        public String pileName;
        public String pileNo;
        public String gunNo;
        public String chargingStatus;
        public String voltage;
        public String ivoltage;
        public String chargingTime;
        public String soc;
        public String price;
        public String cost;
        public String remainingtime;
        public String busType;
        public String carCost;
        public String serviceCost;
        public String gunName;
        /**
         * datelist and templist are single Strings, not Java lists.
         */
        public String datelist;
        public String currentMode;
        public String chargeModeType;
        public String templist;
        public String appointCost;
    }
}
