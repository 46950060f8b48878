/*
 * Carries the picked Areas over the event bus; the map ignores it when isHome is set.
 */
package com.example.nzkjcdz.ui.site.event;

import com.example.nzkjcdz.ui.site.bean.Areas;

/**
 * 选好了城市(CityPickerActivity 发出)
 */
public class CityEvent {
    private Areas info;

    public CityEvent(Areas info) {
        this.info = info;
    }

    public Areas getInfo() {
        return info;
    }
}
