/*
 * One filter row: the display name plus the selection flag the adapters colour by.
 */
package com.example.nzkjcdz.ui.site.bean;

/**
 * 距离/区域筛选项
 */
public class DistanceInfo {
    public String name;
    public boolean isSelect;
}
