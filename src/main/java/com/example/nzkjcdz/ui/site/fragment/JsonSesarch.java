/*
 * Carries the reply of a station search: a numeric code, a message and a data object whose byName
 * list gives each matching station's id, name and distance in kilometres. Nothing here assigns a
 * field, so a getter returns null, or 0 for numbers, whenever the reply left that value out.
 */
package com.example.nzkjcdz.ui.site.fragment;

import java.util.List;

/**
 * 搜索站点(searchStation / searchStationWithoutLogin)的返回
 */
public class JsonSesarch {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ByNameBean> byName;

        public List<ByNameBean> getByName() {
            return byName;
        }

        public static class ByNameBean {
            private String id;
            private String name;
            /** km */
            private double distance;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getDistance() {
                return distance;
            }
        }
    }
}
