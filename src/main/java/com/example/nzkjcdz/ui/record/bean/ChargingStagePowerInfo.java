/*
 * Read-only holder for one charging stage's six values, all kept as strings; with no setters or
 * constructor, the fields are filled only by reflective parsing and otherwise read as null. Same
 * field names as JsonCouponDetail.DataBean.ChargingStageBean.
 */
package com.example.nzkjcdz.ui.record.bean;

/**
 * 订单详情里的一个充电阶段(时段, 电价, 服务费单价, 电量, 电费, 服务费)
 */
public class ChargingStagePowerInfo {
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
