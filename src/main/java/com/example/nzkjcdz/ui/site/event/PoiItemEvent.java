/*
 * Wraps a list of AMap input tips for the event bus; the list is stored as passed.
 */
package com.example.nzkjcdz.ui.site.event;

import com.amap.api.services.help.Tip;

import java.util.List;

/**
 * 地图输入提示的结果
 */
public class PoiItemEvent {
    private List<Tip> poiList;

    public PoiItemEvent(List<Tip> poiList) {
        this.poiList = poiList;
    }

    public List<Tip> getPoiList() {
        return poiList;
    }
}
