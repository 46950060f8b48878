/*
 * Holds one recharge amount option: the amount as text and whether it is selected.
 */
package com.example.nzkjcdz.ui.money.bean;

/**
 * 充值金额选项
 */
public class AmountMoneyInfo {
    public boolean isChecked;
    public String money;
}
