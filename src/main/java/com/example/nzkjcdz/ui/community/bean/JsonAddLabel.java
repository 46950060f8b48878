/*
 * Topic label list from topicAll, with a local selection flag added on each entry.
 */
package com.example.nzkjcdz.ui.community.bean;

import java.util.List;

/**
 * 话题标签列表(topicAll)
 */
public class JsonAddLabel {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String name;
        //是否选中(本地)
        public boolean isSelected;
    }
}
