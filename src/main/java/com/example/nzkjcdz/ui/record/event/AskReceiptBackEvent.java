/*
 * Immutable event carrying one flag, fixed at construction and read through isBack().
 */
package com.example.nzkjcdz.ui.record.event;

/**
 * 开发票成功后返回: 订单列表收到后重新加载
 */
public class AskReceiptBackEvent {

    private boolean isBack;

    public AskReceiptBackEvent(boolean isBack) {
        this.isBack = isBack;
    }

    public boolean isBack() {
        return isBack;
    }
}
