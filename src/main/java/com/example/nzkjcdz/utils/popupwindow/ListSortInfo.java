/*
 * One sort option: its label and whether it is the current choice, read by ListSortAdapter.
 */
package com.example.nzkjcdz.utils.popupwindow;

/**
 * 排序弹框的一项
 */
public class ListSortInfo {
    public String name;
    public boolean isChecked;

    public ListSortInfo(String name, boolean isChecked) {
        this.name = name;
        this.isChecked = isChecked;
    }
}
