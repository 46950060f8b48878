package com.example.nzkjcdz.ui.money.bean;

/**
 * 可选的金额(或时长)项
 */
public class AmountMoneyInfo {
    public String money;
    public boolean isChecked;
}
