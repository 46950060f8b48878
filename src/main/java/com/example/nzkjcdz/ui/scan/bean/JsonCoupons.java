/*
 * Holds one bill together with its coupon and per-stage detail, as private fields behind plain
 * getters and setters. The top level keeps station, pile, gun, order and time values next to
 * several money fields. coupon lists coupon entries, each a name with an int amount, and
 * chargingStage lists stages, each with power, time, and electricity and service fees and tariffs.
 * The accessors neither validate nor convert, so a field stays null until its setter runs or the
 * holder is filled some other way.
 */
package com.example.nzkjcdz.ui.scan.bean;

import java.util.List;

public class JsonCoupons {

    /**
     * Amounts such as actualBalance, balance, discount and the service fields are Strings, so any
     * sum or comparison needs parsing first.
     */
    private String actualBalance;
    private String address;
    /**
     * appointStatus is a primitive boolean and is false when never set.
     */
    private boolean appointStatus;
    private String balance;
    private String billBusTypeEnum;
    private String busBalance;
    private String chargingMode;
    private String discount;
    /**
     * failReason and id are ints and read 0 when never set, so a real 0 cannot be told apart from
     * a missing value here.
     */
    private int failReason;
    private String gunno;
    /**
     * id is an int here, while BillSendInfo keeps its id as a String.
     */
    private int id;
    private String orderid;
    private String pakeingBalance;
    private String pileno;
    private String power;
    private String powerBalance;
    private String preferentialType;
    private String serviceBalance;
    private String stationid;
    private String stationname;
    private String time;
    private String timeE;
    private String timeS;
    private String serviceDeduction;
    private String inFactService;
    private String serviceDiscountBenff;
    private String serviceDiscount;
    /**
     * Both lists start null, so callers must check before looping over them.
     */
    private List<CouponBean> coupon;
    private List<ChargingStageBean> chargingStage;

    /**
     * Each getter returns the field itself, and each setter stores the argument as passed, with no
     * trimming, copying or checks.
     */
    public String getActualBalance() {
        return actualBalance;
    }

    public void setActualBalance(String actualBalance) {
        this.actualBalance = actualBalance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isAppointStatus() {
        return appointStatus;
    }

    public void setAppointStatus(boolean appointStatus) {
        this.appointStatus = appointStatus;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBillBusTypeEnum() {
        return billBusTypeEnum;
    }

    public void setBillBusTypeEnum(String billBusTypeEnum) {
        this.billBusTypeEnum = billBusTypeEnum;
    }

    public String getBusBalance() {
        return busBalance;
    }

    public void setBusBalance(String busBalance) {
        this.busBalance = busBalance;
    }

    /**
     * chargingMode is a free String; no set of allowed values is checked.
     */
    public String getChargingMode() {
        return chargingMode;
    }

    public void setChargingMode(String chargingMode) {
        this.chargingMode = chargingMode;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getFailReason() {
        return failReason;
    }

    public void setFailReason(int failReason) {
        this.failReason = failReason;
    }

    public String getGunno() {
        return gunno;
    }

    public void setGunno(String gunno) {
        this.gunno = gunno;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPakeingBalance() {
        return pakeingBalance;
    }

    public void setPakeingBalance(String pakeingBalance) {
        this.pakeingBalance = pakeingBalance;
    }

    public String getPileno() {
        return pileno;
    }

    public void setPileno(String pileno) {
        this.pileno = pileno;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPowerBalance() {
        return powerBalance;
    }

    public void setPowerBalance(String powerBalance) {
        this.powerBalance = powerBalance;
    }

    public String getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(String preferentialType) {
        this.preferentialType = preferentialType;
    }

    public String getServiceBalance() {
        return serviceBalance;
    }

    public void setServiceBalance(String serviceBalance) {
        this.serviceBalance = serviceBalance;
    }

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }

    public String getStationname() {
        return stationname;
    }

    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeE() {
        return timeE;
    }

    public void setTimeE(String timeE) {
        this.timeE = timeE;
    }

    public String getTimeS() {
        return timeS;
    }

    public void setTimeS(String timeS) {
        this.timeS = timeS;
    }



    /**
     * serviceDeduction, inFactService, serviceDiscountBenff and serviceDiscount are separate
     * Strings; nothing here keeps them consistent with serviceBalance.
     */
    public String getServiceDeduction() {
        return serviceDeduction;
    }

    public void setServiceDeduction(String serviceDeduction) {
        this.serviceDeduction = serviceDeduction;
    }

    public String getInFactService() {
        return inFactService;
    }

    public void setInFactService(String inFactService) {
        this.inFactService = inFactService;
    }

    public String getServiceDiscountBenff() {
        return serviceDiscountBenff;
    }

    public void setServiceDiscountBenff(String serviceDiscountBenff) {
        this.serviceDiscountBenff = serviceDiscountBenff;
    }


    public String getServiceDiscount() {
        return serviceDiscount;
    }

    public void setServiceDiscount(String serviceDiscount) {
        this.serviceDiscount = serviceDiscount;
    }

    /**
     * Returns the stored list object itself, so changes a caller makes to it show up in this bean.
     */
    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }


    /**
     * Returns the stage list as stored, or null when none was set.
     */
    public List<ChargingStageBean> getChargingStage() {
        return chargingStage;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list reach this bean.
     */
    public void setChargingStage(List<ChargingStageBean> chargingStage) {
        this.chargingStage = chargingStage;
    }

    /**
     * One coupon entry; couponMoney is a whole-number int, unlike the String amounts of the outer
     * bean.
     */
    public static class CouponBean {

        private String couponName;
        private int couponMoney;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public int getCouponMoney() {
            return couponMoney;
        }

        /**
         * Only whole numbers fit; an amount such as 2.5 cannot be held in this field.
         */
        public void setCouponMoney(int couponMoney) {
            this.couponMoney = couponMoney;
        }
    }



    /**
     * One charging stage; all six values, fees and tariffs included, are Strings, and no link is
     * enforced between a tariff, the power and the fee.
     */
    public static class ChargingStageBean {

        private String electricityFees;
        private String electricityTariff;
        private String power;
        private String serviceFees;
        private String serviceTariff;
        private String time;

        /**
         * As in the outer bean, these accessors pass values through unchanged.
         */
        public String getElectricityFees() {
            return electricityFees;
        }

        public void setElectricityFees(String electricityFees) {
            this.electricityFees = electricityFees;
        }

        public String getElectricityTariff() {
            return electricityTariff;
        }

        public void setElectricityTariff(String electricityTariff) {
            this.electricityTariff = electricityTariff;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getServiceFees() {
            return serviceFees;
        }

        public void setServiceFees(String serviceFees) {
            this.serviceFees = serviceFees;
        }

        public String getServiceTariff() {
            return serviceTariff;
        }

        public void setServiceTariff(String serviceTariff) {
            this.serviceTariff = serviceTariff;
        }

        public String getTime() {
            return time;
        }

        /**
         * Each stage keeps its own time String, independent of the outer bean's time, timeS and
         * timeE.
         */
        public void setTime(String time) {
            this.time = time;
        }
    }
}
