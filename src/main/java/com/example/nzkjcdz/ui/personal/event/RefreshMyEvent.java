/*
 * Plain EventBus message holding one flag, set in the constructor and read through isRefresh.
 */
package com.example.nzkjcdz.ui.personal.event;

/**
 * 个人数据有变(如收藏/取消收藏站点): the personal pages reload what they show.
 */
public class RefreshMyEvent {
    private boolean isRefresh;

    public RefreshMyEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
