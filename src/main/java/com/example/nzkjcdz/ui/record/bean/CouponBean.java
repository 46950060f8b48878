/*
 * Mutable pair of a coupon name and a whole-number coupon amount, read and written only through
 * its lowercase-prefixed accessors.
 */
package com.example.nzkjcdz.ui.record.bean;

public class CouponBean {
    private String couponName;
    private int couponMoney;

    public String getcouponName() {
        return couponName;
    }

    public void setcouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getcouponMoney() {
        return couponMoney;
    }

    public void setcouponMoney(int couponMoney) {
        this.couponMoney = couponMoney;
    }
}
