/*
 * Carries the filter settings over the event bus, with the same fields as the stored
 * PreferenceInfo; the values are set once in the constructor and only read afterwards.
 */
package com.example.nzkjcdz.ui.site.event;

/**
 * 筛选偏好改变
 */
public class PreferenceEvent {
    private boolean isParking;
    private boolean isFree;
    private boolean isTime;
    private int operate;
    private int stateType;

    public PreferenceEvent(boolean isParking, boolean isFree, boolean isTime, int operate, int stateType) {
        this.isParking = isParking;
        this.isFree = isFree;
        this.isTime = isTime;
        this.operate = operate;
        this.stateType = stateType;
    }

    public boolean isParking() {
        return isParking;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isTime() {
        return isTime;
    }

    public int getOperate() {
        return operate;
    }

    public int getStateType() {
        return stateType;
    }
}
