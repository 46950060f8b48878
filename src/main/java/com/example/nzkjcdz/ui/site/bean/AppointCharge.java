/*
 * Serializable record of one appointment pricing rule, read and written only through plain getters
 * and setters with no checks or conversions. Being Serializable lets it travel inside
 * AllSiteInfo's appointCharges list when that object is serialized.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 预约费用
 */

public class AppointCharge implements Serializable {

    /**
     * cancelDaily : 40
     * desc : 保底费用 水位：电量占满
     * id : 4
     * openCount : 1
     * renewTime : 30
     * sellerId : 1
     * stateCode : 1
     * stationIds : []
     * updateTime : 20180831
     * waitCostOne : 60
     * waitCostThree : 180
     * waitCostTwo : 120
     * waitTimeOne : 5
     * waitTimeThree : 20
     * waitTimeTwo : 10
     */

    private int cancelDaily;//每日取消次数
    private String desc; //描述
    private int id;
    private int openCount;
    private int renewTime;
    private int sellerId;
    private int stateCode;
    /**
     * Held as long while every other number here is int, so values beyond int range still fit.
     */
    private long updateTime;
    /**
     * Cost tiers pair with the wait-time tiers by suffix: in the sample, waitTimeOne 5 goes with
     * waitCostOne 60, Two 10 with 120, and Three 20 with 180. The fields are declared in the order
     * One, Three, Two, so match pairs by name, not by position.
     */
    private int waitCostOne;
    private int waitCostThree;
    private int waitCostTwo;
    private int waitTimeOne;
    private int waitTimeThree;
    private int waitTimeTwo;
    /**
     * Has no default list, so it is null until set; the sample shows an empty array.
     */
    private List<Integer> stationIds; //站id

    public int getCancelDaily() {
        return cancelDaily;
    }

    public void setCancelDaily(int cancelDaily) {
        this.cancelDaily = cancelDaily;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOpenCount() {
        return openCount;
    }

    public void setOpenCount(int openCount) {
        this.openCount = openCount;
    }

    public int getRenewTime() {
        return renewTime;
    }

    public void setRenewTime(int renewTime) {
        this.renewTime = renewTime;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getWaitCostOne() {
        return waitCostOne;
    }

    public void setWaitCostOne(int waitCostOne) {
        this.waitCostOne = waitCostOne;
    }

    public int getWaitCostThree() {
        return waitCostThree;
    }

    public void setWaitCostThree(int waitCostThree) {
        this.waitCostThree = waitCostThree;
    }

    public int getWaitCostTwo() {
        return waitCostTwo;
    }

    public void setWaitCostTwo(int waitCostTwo) {
        this.waitCostTwo = waitCostTwo;
    }

    public int getWaitTimeOne() {
        return waitTimeOne;
    }

    public void setWaitTimeOne(int waitTimeOne) {
        this.waitTimeOne = waitTimeOne;
    }

    public int getWaitTimeThree() {
        return waitTimeThree;
    }

    public void setWaitTimeThree(int waitTimeThree) {
        this.waitTimeThree = waitTimeThree;
    }

    public int getWaitTimeTwo() {
        return waitTimeTwo;
    }

    public void setWaitTimeTwo(int waitTimeTwo) {
        this.waitTimeTwo = waitTimeTwo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object; it may also be null.
     */
    public List<Integer> getStationIds() {
        return stationIds;
    }

    /**
     * Stores the given reference as is, so later changes to that list are visible here.
     */
    public void setStationIds(List<Integer> stationIds) {
        this.stationIds = stationIds;
    }
}
