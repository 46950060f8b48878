/*
 * Gson maps the saved-stations reply onto this class. The top level carries the status code and
 * message, DataBeanX carries the paging values, and its data list holds one ChargeCollect per
 * station. The shown fragment reads code, msg, data.pages and data.data, and the adapter and
 * fragment read name, stationAddress, electricServicePrice and id.
 */
package com.example.nzkjcdz.ui.collect.bean;

import java.util.List;

/**
 * Class：我的收藏实体类
 */

public class CollectionInfo {

    public boolean success;
    /**
     * The fragment treats 0 as success, 99999 as a forced logout, 500 as an unknown error and any
     * other value as a failed request.
     */
    public int code;
    public String msg;
    public boolean fail;
    public int failReason;
    /**
     * The fragment dereferences data whenever code is 0, so a success reply without data throws
     * inside its try block.
     */
    public DataBeanX data;

    public static class DataBeanX {

        private Object info;
        public int pageNo;
        private int pageSize;
        /**
         * The fragment compares pages with its own page index: when they are equal, load-more is
         * turned off.
         */
        public int pages;
        private int totalCount;
        /**
         * May be null; the fragment then keeps its current rows and appends nothing.
         */
        public List<ChargeCollect> data;

        public static class ChargeCollect {

            /**
             * Sent as stationId when the station is removed from the saved list, and as the siteId
             * string when the detail screen is opened.
             */
            public int id;
            public String name;
            public String stationAddress;
            public String stationPhoneNo;
            public String tag1;
            public Object tag2;
            public String RunType;
            public String stationRunType;
            public String priceDiff;
            public double electricPrice;
            public int servicePrice;
            /**
             * Kept as a String and shown verbatim with a per-度 suffix.
             */
            public String electricServicePrice;
            public int appointPrice;
            public String parkingPrice;
            public boolean AppointAble;
            public boolean ifHasContract;
            public String longitude;
            public String latitude;
            public double score;
            public String stationPic1;
            public String openTimeAm;
            public String closeTimeAm;
            public String openTimePm;
            public String closeTimePm;
            public int count;
            public int allGunAcount;
            public String hasDiscount;
            public String subsidy;
            public int freeSlowCount;
            public int freeFastCount;
            public int fastTotalCount;
            public int slowTotalCount;
            public boolean parkingFlag;
            public String parkingPriceTimeOutMsg;
            public List<GunStateBean> gunState;


            /**
             * Every field is private and has no accessor, so Gson fills them reflectively but no
             * shown code reads them. Fields typed Object take the raw JSON shape: Gson gives a
             * String, Double, Boolean, List or Map.
             */
            public static class GunStateBean {

                private int id;
                private Object pileId;
                private String pileNo;
                private Object gunNo;
                private int gunState;
                private Object alarms;
                private int times;
                private Object balance;
                private Object chargeAmount;
                private int chargeMode;
                private Object alrmFlag;
                private Object realGunState;
                private Object previousState;
                private Object valleyVol;
                private Object valleyCurrent;
                private Object peakVol;
                private Object peakCurrent;
                private Object connectorId;
                private Object totalElect;
                private Object totalPower;
                private Object gunNegativeTemperature;
                private Object gunPositiveTemperature;
                private Object parkingLockStateEnum;
                private Object batteryAllowCharge;
                private Object billBusType;
                private Object lockMemberNo;
                private Object memberNo;
                private Object memberName;
                private Object memberSellerId;
                private Object chargeTime;
                private Object remainTime;
                private Object vin;
                private Object plateno;
                private int currentMode;
                private Object gunName;
                private Object oneKeyStartFlag;
                private Object oneKeyStartNote;
                private Object voltage;
                private Object current;
                private Object soc;
                private Object power;
                private Object startTime;
                private Object card;
                private Object beforeLockState;
                private Object carsSelfNumber;
                private Object parkingPlaceLockState;
                private Object tsptr;
            }
        }
    }
}
