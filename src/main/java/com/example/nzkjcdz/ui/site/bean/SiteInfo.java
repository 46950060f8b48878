/*
 * Serializable, so a whole station can be passed between screens in an Intent. Gun counts, prices
 * and scores are strings and must be parsed before any arithmetic; distance is already a double,
 * and the flags are booleans.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.io.Serializable;

/**
 * 站点列表的一项 (socket API site lists): name, address, free/total guns, prices, discount, tags,
 * opening hours, photo, distance (km).
 */
public class SiteInfo implements Serializable {
    public String id;
    public String name;
    public String stationAddress;
    public String freeFastCount;
    public String fastTotalCount;
    public String slowFreeCount;
    public String slowTotalCount;
    public String score;
    public String servicePrice;
    public String electricPrice;
    /** "1" = has a discount */
    public String hasDiscount;
    public String priceDiff;
    public String discountTime;
    public String subsidy;
    public String tag1;
    public String tag2;
    public String parkingPrice;
    public String startingRestriction;
    /**
     * Two opening windows per day, a morning and an afternoon one, each given as an open time and
     * a close time.
     */
    public String openTimeAm;
    public String closeTimeAm;
    public String openTimePm;
    public String closeTimePm;
    public String stationRunType;
    public String stationPic1;
    public String x;
    public String y;
    public double distance;
    public boolean AppointAble;
    public boolean izHaveVendingMachine;
    public boolean parkingFlag;
}
