/*
 * Gson shape for a topic type list reply; each entry has an id, name, description and seller id.
 */
package com.example.nzkjcdz.ui.community.bean;

import java.util.List;

public class TypeInfo {

    public DataBean data;
    public int code;
    public String msg;
    public boolean fail;
    public boolean success;

    public static class DataBean {
        public List<ThemeTypeListBean> themeTypeList;

        public static class ThemeTypeListBean {

            public int id;
            public String name;
            public String describe;
            public String sellerId;
            /**
             * isChecked defaults to false when the JSON has no such key.
             */
            public boolean isChecked;

        }
    }
}
