package com.example.nzkjcdz.ui.money.event;

/**
 * 余额变动(充值、充电结算)后刷新余额的事件
 */
public class PayMoneyEvent {

    private boolean isPayOK;
    private String money;

    public PayMoneyEvent(boolean isPayOK, String money) {
        this.isPayOK = isPayOK;
        this.money = money;
    }

    public boolean isPayOK() {
        return isPayOK;
    }
}
