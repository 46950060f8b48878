package com.example.nzkjcdz.ui.site.bean;

import java.io.Serializable;

/**
 * 站点(旧接口的列表项)
 */
public class SiteInfo implements Serializable {
    public String name;
    public String stationAddress;
    public double distance;
    public String freeFastCount;
    public String fastTotalCount;
    public String slowFreeCount;
    public String score;
    public String servicePrice;
    public String electricPrice;
    /** "1": 有优惠 */
    public String hasDiscount;
    public String priceDiff;
    public String discountTime;
    public String subsidy;
    public String tag1;
    public String tag2;
    public String parkingPrice;
    public String startingRestriction;
    public String openTimeAm;
    public String closeTimeAm;
    public String openTimePm;
    public String closeTimePm;
    public String stationRunType;
    public String stationPic1;
    public boolean AppointAble;
    public boolean izHaveVendingMachine;
    public boolean parkingFlag;
}
