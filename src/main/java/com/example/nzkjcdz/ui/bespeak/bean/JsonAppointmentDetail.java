/*
 * Envelope with read-only code, msg and data. The detail screen uses data only when code is 0.
 */
package com.example.nzkjcdz.ui.bespeak.bean;

/**
 * 预约单详情(getAppointBillDetail)的返回: {code, msg, data}; 金额为分, 时间为 "yyyy-MM-dd HH:mm:ss"
 */
public class JsonAppointmentDetail {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Amounts are long fen, so waitCost 1500 displays as 15.00元. remainTime is in seconds, so 125
     * displays as 02:05.
     */
    public static class DataBean {
        public String id;
        public String billNo;
        /** JinXingZhong/YiWanCheng/YiQuXiao/ChaoShi */
        public String appointStatus;
        /** 预约时长(分钟) */
        public int appointTime;
        /** 剩余保留时间(秒) */
        public long remainTime;
        public String createTime;
        public String endTime;
        public String stationId;
        public String stationName;
        public String street;
        /**
         * Coordinates are text; the detail screen parses them with Double.parseDouble.
         */
        public String latitude;
        public String longitude;
        public String pileId;
        public String pileNo;
        public String pileName;
        public String gunNo;
        /** 预约费(分) */
        public long waitCost;
        /** 服务费(分) */
        public long serviceCost;
        /** 账户余额(分) */
        public long balance;
        public String desc;
    }
}
