/*
 * Response listing the orders that belong to one invoice: code and msg give the outcome, and data
 * holds one DataBean per order.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.bean;

import java.util.List;

/**
 * 一张发票所含的订单(queryConsumes): 金额以分为单位
 */
public class JsonElectronicbillingdetails {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * Business id of the order, kept as a string, unlike the numeric id.
         */
        private String busId;
        private String time;
        private String stationName;
        /**
         * Amount paid, in fen; 2550 shows as 25.50 yuan once divided by 100.
         */
        private long actualMoney;
        private long accountBalance;

        public int getId() {
            return id;
        }

        public String getBusId() {
            return busId;
        }

        public String getTime() {
            return time;
        }

        public String getStationName() {
            return stationName;
        }

        public long getActualMoney() {
            return actualMoney;
        }

        public long getAccountBalance() {
            return accountBalance;
        }
    }
}
