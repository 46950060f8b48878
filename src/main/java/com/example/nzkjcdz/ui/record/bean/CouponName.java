/*
 * Read-only pair of coupon name and amount, both strings, null until parsed.
 */
package com.example.nzkjcdz.ui.record.bean;

/**
 * 订单用到的优惠券
 */
public class CouponName {
    private String couponName;
    private String couponMoney;

    public String getCouponName() {
        return couponName;
    }

    public String getCouponMoney() {
        return couponMoney;
    }
}
