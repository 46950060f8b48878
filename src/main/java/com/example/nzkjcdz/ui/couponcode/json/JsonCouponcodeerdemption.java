/*
 * Holds the coupon-code redemption reply, with the server's message alongside the failReason
 * status.
 */
package com.example.nzkjcdz.ui.couponcode.json;

/**
 * 券码兑换(electricCardsExchange, iVirtualCardExchangeType 1): failReason 0 为成功
 */
public class JsonCouponcodeerdemption {
    private int failReason;
    private String message;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }
}
