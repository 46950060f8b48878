/*
 * Serializable so it can be put in an Intent or Bundle; readers parse the string coordinates
 * themselves.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.io.Serializable;

/**
 * 城市/区域: x 为经度, y 为纬度; isHome 为 true 时是首页的城市选择
 */
public class Areas implements Serializable {
    public String name;
    public String x;
    public String y;
    public int zoom;
    public String district_id;
    public boolean isHome;
}
