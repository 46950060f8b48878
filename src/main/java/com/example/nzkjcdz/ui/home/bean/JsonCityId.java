/*
 * Holds the list of cities that have stations: code and msg, then data as a list of city id and
 * name pairs. If the reply has no data, getData returns null.
 */
package com.example.nzkjcdz.ui.home.bean;

import java.util.List;

/**
 * 商户有站点的城市(getStationArea)
 */
public class JsonCityId {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cityId;
        private String cityName;

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
