/*
 * Public-field holder for one order's detail: identifiers, station and gun, amounts, times,
 * discounts and two lists, with a toString for logging.
 */
package com.example.nzkjcdz.ui.record.bean;

import java.util.List;

public class OrderDetalInfo {
    public String orderid;
    public String stationname;
    public String address;
    public String pileno;
    public String gunno;
    /**
     * Amounts are strings, so any arithmetic or comparison needs parsing first.
     */
    public String actualBalance;
    public String balance;
    public String busBalance;
    public String power;
    public String timeS;
    public String timeE;
    public String time;
    public String powerBalance;
    public String serviceBalance;
    public String pakeingBalance;
    /**
     * The only int field; it reads 0 when unset.
     */
    public int failReason;
    /**
     * Discount values are strings as well; nothing here relates discount to balance.
     */
    public String discount;
    public String serviceDiscount;
    public String serviceDiscountBenff;
    public String billBusTypeEnum;
    public String preferentialType;
    public String id;
    public String chargingMode;
    public String stationid;
    public String inFactService;
    public String serviceDeduction;
    public String cashCoupon;
    /**
     * Both lists stay null until assigned.
     */
    public List<ChargingStagePowerInfo> chargingStage;
    public List<CouponName> couponNames;

    @Override
    public String toString() {
        // Builds a one-line summary in which string fields are wrapped in single quotes, so an
        // unset gunno prints as gunno='null'. failReason prints as a bare number, e.g.
        // failReason=0, and the lists are not printed.
        return "OrderDetalInfo{" +
                "id='" + id + '\'' +
                ", orderid='" + orderid + '\'' +
                ", stationname='" + stationname + '\'' +
                ", address='" + address + '\'' +
                ", pileno='" + pileno + '\'' +
                ", gunno='" + gunno + '\'' +
                ", actualBalance='" + actualBalance + '\'' +
                ", balance='" + balance + '\'' +
                ", busBalance='" + busBalance + '\'' +
                ", power='" + power + '\'' +
                ", timeS='" + timeS + '\'' +
                ", timeE='" + timeE + '\'' +
                ", time='" + time + '\'' +
                ", powerBalance='" + powerBalance + '\'' +
                ", serviceBalance='" + serviceBalance + '\'' +
                ", pakeingBalance='" + pakeingBalance + '\'' +
                ", discount='" + discount + '\'' +
                ", billBusTypeEnum='" + billBusTypeEnum + '\'' +
                ", failReason=" + failReason +
                '}';
    }
}
