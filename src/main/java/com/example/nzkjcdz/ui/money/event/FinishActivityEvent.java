/*
 * Event carrying the outcome of a WeChat payment: a flag saying whether to finish, and the result
 * code described above.
 */
package com.example.nzkjcdz.ui.money.event;

/**
 * 微信支付结果(WXPayEntryActivity.onResp): code 0 成功, -1 失败, -2 取消
 */
public class FinishActivityEvent {
    private boolean isFinish;
    private int code;

    public FinishActivityEvent(boolean isFinish, int code) {
        this.isFinish = isFinish;
        this.code = code;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public int getCode() {
        return code;
    }
}
