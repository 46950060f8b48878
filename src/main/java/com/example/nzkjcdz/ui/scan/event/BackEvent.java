/*
 * Immutable event carrying one isBack flag, fixed at construction.
 */
package com.example.nzkjcdz.ui.scan.event;

/**
 * 返回事件: 收到后关闭充电相关界面并转到订单页
 */
public class BackEvent {

    private boolean isBack;

    public BackEvent(boolean isBack) {
        this.isBack = isBack;
    }

    public boolean isBack() {
        return isBack;
    }
}
