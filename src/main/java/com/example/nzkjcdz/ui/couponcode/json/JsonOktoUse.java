/*
 * Reply to putting a redeemed card into use: a failReason status and the server's message.
 */
package com.example.nzkjcdz.ui.couponcode.json;

/**
 * 使用兑换到的电卡(electricCardsExchange, iVirtualCardExchangeType 2): failReason 0 为成功
 */
public class JsonOktoUse {
    private int failReason;
    private String message;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }
}
