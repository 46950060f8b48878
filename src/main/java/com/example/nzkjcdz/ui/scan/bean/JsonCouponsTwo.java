/*
 * Gson target for a settled charging bill. code and msg report the call's outcome, and data
 * carries the station, pile, timing, energy and money figures plus the coupons applied. Every
 * figure except the coupon amounts arrives as a string, so callers must parse before doing
 * arithmetic. Values are set only by deserialisation; there are no setters.
 */
package com.example.nzkjcdz.ui.scan.bean;

import java.util.List;

/**
 * 充电结算账单(queryBillDatil): {code, msg, data}; data 与 JsonCoupons 的字段相同
 */
public class JsonCouponsTwo {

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

    public static class DataBean {

        private boolean appointStatus;// 是否预约充电
        private String stationid;
        private String stationname;
        private String pileno;
        /**
         * Unlike the other fields, gunno is public and has no getter, so callers read it directly.
         */
        public String gunno;
        private String timeS;// 开始时间
        private String time;// 充电时长
        private String power;// 总电量
        /**
         * Both amounts are strings in fen, so showing yuan means parsing them and dividing by 100.
         */
        private String actualBalance;// 实付金额(分)
        private String balance;// 赠送金额(分)
        private List<CouponBean> coupon;// 使用的优惠券

        public boolean isAppointStatus() {
            return appointStatus;
        }

        public String getStationid() {
            return stationid;
        }

        public String getStationname() {
            return stationname;
        }

        public String getPileno() {
            return pileno;
        }

        public String getTimeS() {
            return timeS;
        }

        public String getTime() {
            return time;
        }

        public String getPower() {
            return power;
        }

        public String getActualBalance() {
            return actualBalance;
        }

        public String getBalance() {
            return balance;
        }

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public static class CouponBean {

            private String couponName;
            /**
             * An int in fen, so a coupon worth 12.5 yuan arrives as 1250.
             */
            private int couponMoney;// 分

            public String getCouponName() {
                return couponName;
            }

            public int getCouponMoney() {
                return couponMoney;
            }
        }
    }
}
