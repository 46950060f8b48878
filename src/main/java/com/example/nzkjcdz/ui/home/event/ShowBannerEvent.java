/*
 * Carries one boolean that is assigned only in the constructor and read through isShowBannerEvent.
 * Listeners therefore see the value the event was built with.
 */
package com.example.nzkjcdz.ui.home.event;

/**
 * 是否开启充电活动
 */

public class ShowBannerEvent {

    private boolean isshowbanner;

    public ShowBannerEvent(boolean isshowbanner) {
        this.isshowbanner = isshowbanner;
    }

    public boolean isShowBannerEvent() {
        return isshowbanner;
    }

    public void setShowBannerEvent(boolean showEvent) {

    }
}
