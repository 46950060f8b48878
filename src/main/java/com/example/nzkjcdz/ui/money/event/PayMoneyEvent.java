/*
 * Event posted after a recharge: whether the payment succeeded and the amount as text.
 */
package com.example.nzkjcdz.ui.money.event;

/**
 * 充值完成后发出: 钱包、个人中心收到后重新查询余额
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

    public String getMoney() {
        return money;
    }
}
