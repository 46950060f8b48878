/*
 * Callback through which a pile list hands over the gun chosen for booking.
 */
package com.example.nzkjcdz.ui.bespeak.interfaces;

import com.example.nzkjcdz.ui.site.bean.SiteElectricInfo;

/**
 * 电桩列表里点了"预约"的枪.
 */
public interface OnBespeak {
    void OnbespeakListener(SiteElectricInfo.Spilelist spilelist);
}
