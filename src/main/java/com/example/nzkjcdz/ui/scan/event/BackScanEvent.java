/*
 * Immutable event carrying one isBack flag, fixed at construction.
 */
package com.example.nzkjcdz.ui.scan.event;

/**
 * 关闭扫码、充电、结算等界面的事件
 */
public class BackScanEvent {

    private boolean isBack;

    public BackScanEvent(boolean isBack) {
        this.isBack = isBack;
    }

    public boolean isBack() {
        return isBack;
    }
}
