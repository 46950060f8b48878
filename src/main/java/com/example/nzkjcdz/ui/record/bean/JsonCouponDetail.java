/*
 * Response wrapper for one charging order's details: a numeric code, a message and a DataBean of
 * order, station and charging values, plus a list of charging stages. With no setters or
 * constructors, every private field is set only by reflective parsing and reads null or 0 when its
 * key is missing; cashCoupon alone is public and writable from outside.
 */
package com.example.nzkjcdz.ui.record.bean;

import java.util.List;

/**
 * 充电订单详情(新接口 queryBillDatil): 金额以分为单位的字符串
 */
public class JsonCouponDetail {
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
     * Money, power and time values are all kept as strings, so callers must parse them before any
     * arithmetic.
     */
    public static class DataBean {
        private String actualBalance;
        private String inFactService;
        private String orderid;
        private String stationname;
        private String gunno;
        private String pileno;
        private String address;
        private String power;
        /**
         * time, timeS and timeE are three separate strings; nothing here ties the duration to the
         * start and end values.
         */
        private String time;
        private String balance;
        private String timeS;
        private String timeE;
        private String powerBalance;
        private String serviceBalance;
        private String discount;
        private String serviceDeduction;
        private String serviceDiscountBenff;
        private String chargingMode;
        /**
         * Both int fields default to 0 when their keys are absent, which callers cannot tell apart
         * from a sent 0.
         */
        private int billBusTypeEnum;
        private int preferentialType;
        /** 优惠券抵扣金额 */
        public String cashCoupon;
        /**
         * Stays null, not empty, when the response has no chargingStage key; check before
         * iterating.
         */
        private List<ChargingStageBean> chargingStage;

        public String getActualBalance() {
            return actualBalance;
        }

        public String getInFactService() {
            return inFactService;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getStationname() {
            return stationname;
        }

        public String getGunno() {
            return gunno;
        }

        public String getPileno() {
            return pileno;
        }

        public String getAddress() {
            return address;
        }

        public String getPower() {
            return power;
        }

        public String getTime() {
            return time;
        }

        public String getBalance() {
            return balance;
        }

        public String getTimeS() {
            return timeS;
        }

        public String getTimeE() {
            return timeE;
        }

        public String getPowerBalance() {
            return powerBalance;
        }

        public String getServiceBalance() {
            return serviceBalance;
        }

        public String getDiscount() {
            return discount;
        }

        public String getServiceDeduction() {
            return serviceDeduction;
        }

        public String getServiceDiscountBenff() {
            return serviceDiscountBenff;
        }

        public String getChargingMode() {
            return chargingMode;
        }

        public int getBillBusTypeEnum() {
            return billBusTypeEnum;
        }

        public int getPreferentialType() {
            return preferentialType;
        }

        /**
         * Returns the field itself, so changes made through the returned list alter this object's
         * stages.
         */
        public List<ChargingStageBean> getChargingStage() {
            return chargingStage;
        }

        /** 一个充电阶段 */
        public static class ChargingStageBean {
            /**
             * Same six field names as ChargingStagePowerInfo, so one stage's JSON fits either
             * class.
             */
            private String time;
            private String electricityTariff;
            private String serviceTariff;
            private String power;
            private String electricityFees;
            private String serviceFees;

            public String getTime() {
                return time;
            }

            public String getElectricityTariff() {
                return electricityTariff;
            }

            public String getServiceTariff() {
                return serviceTariff;
            }

            public String getPower() {
                return power;
            }

            public String getElectricityFees() {
                return electricityFees;
            }

            public String getServiceFees() {
                return serviceFees;
            }
        }
    }
}
