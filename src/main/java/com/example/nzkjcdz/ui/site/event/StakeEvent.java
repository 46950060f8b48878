/*
 * Wraps one loaded SiteDetailInfo so a single load can feed several site pages; every subscriber
 * receives the same instance.
 */
package com.example.nzkjcdz.ui.site.event;

import com.example.nzkjcdz.ui.site.bean.SiteDetailInfo;

/**
 * 站点详情已获取(电桩页发出): the site pages fill their header, details and collect state from it.
 */
public class StakeEvent {
    private SiteDetailInfo info;

    public StakeEvent(SiteDetailInfo info) {
        this.info = info;
    }

    public SiteDetailInfo getInfo() {
        return info;
    }
}
