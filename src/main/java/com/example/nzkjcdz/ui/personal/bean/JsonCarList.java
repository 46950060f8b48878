/*
 * Gson model of the getVehicleList reply: a code, a message and the list of vehicles, each a
 * DataBean read through getters.
 */
package com.example.nzkjcdz.ui.personal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的车辆列表(getVehicleList)
 */
public class JsonCarList {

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

    /**
     * Serializable, so a whole vehicle can be put into a Bundle or Intent extra as one object.
     */
    public static class DataBean implements Serializable {
        private int id;
        /** 0 为默认车辆 */
        public int defaultVehicle;
        private String brandId;
        private String brandName;
        private String carTypeId;
        private String carTypeName;
        private String plateNo;
        /**
         * Mileage stays the server's string, so callers must parse it before doing arithmetic and
         * must handle text that is not a number.
         */
        private String mileage;
        /** "DianDong" 电动, "HunHeDongLi" 混合动力 */
        private String vehicleType;

        public int getId() {
            return id;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getMileage() {
            return mileage;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getCarTypeId() {
            return carTypeId;
        }
    }
}
