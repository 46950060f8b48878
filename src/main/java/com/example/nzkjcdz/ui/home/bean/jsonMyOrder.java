/*
 * Response of the monthly order history. code and msg give the outcome, data holds one DataBeanX
 * per month, and each month's data holds that month's orders as DataBean rows. All amounts are
 * long counts of fen, so a screen divides by 100 to show yuan.
 */
package com.example.nzkjcdz.ui.home.bean;

import java.util.List;

/**
 * 我的订单(按月): data 是各月份, 每个月份的 data 是这个月的订单; 金额以分为单位
 */
public class jsonMyOrder {
    private int code;
    private String msg;
    private List<DataBeanX> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Label of the month this group covers, kept as the server sent it.
         */
        private String month;
        private List<DataBean> data;

        public String getMonth() {
            return month;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Amount actually paid for the order, in fen; 1234 means 12.34 yuan.
             */
            private long actualMoney;
            private long accountBalance;
            private String stationName;
            private String time;
            private boolean league;
            private boolean useLeagueAccount;
            /** 充电订单(可开票) */
            private boolean order;
            private boolean invoice;
            /** 欠费(分) */
            public long arrears;
            /**
             * Selection flag with the only setter in this bean, so it is the one value the app
             * changes after the data arrives; it is read through getisCheck.
             */
            private boolean isCheck;

            public long getActualMoney() {
                return actualMoney;
            }

            public long getAccountBalance() {
                return accountBalance;
            }

            public String getStationName() {
                return stationName;
            }

            public String getTime() {
                return time;
            }

            public boolean isLeague() {
                return league;
            }

            public boolean isUseLeagueAccount() {
                return useLeagueAccount;
            }

            public boolean getOrder() {
                return order;
            }

            public boolean isInvoice() {
                return invoice;
            }

            public boolean getisCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }
        }
    }
}
