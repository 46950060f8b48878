/*
 * Holds a station list, appointment price rules and a failure reason; both lists start empty, not
 * null.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllSiteInfo implements Serializable {
    public List<SiteInfo> stations = new ArrayList<>();
    public List<AppointCharge> appointCharges = new ArrayList<>(); //预约价格
    public String failReason;

}
