/*
 * Paged station-list response: status code, flags and message sit outside, while DataBean holds
 * the stations and paging counts; its list starts empty and its two guide flags start true.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.ArrayList;
import java.util.List;

public class AllSiteInfoTwo {
    public int code;
    public boolean success;
    public boolean fail;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<SiteInfo> data = new ArrayList<>();
        public Object info;
        public int totalCount;
        public int pageNo;
        public int pages;
        public boolean guide = true;
        public boolean guide_two = true;
    }
}
