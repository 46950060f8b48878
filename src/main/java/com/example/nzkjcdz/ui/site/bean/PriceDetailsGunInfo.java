/*
 * Price response for a single gun. Status fields sit outside, and DataBean holds the pile and gun
 * numbers, energy and service costs, time-of-use price stages and parking rates. Its DataBean uses
 * the same field names as PriceDetailsInfo's PilelistBean, except that parking rates sit under
 * parkingRateInfo instead of pileList.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.ArrayList;

public class PriceDetailsGunInfo {

    /**
     * msg : 获取成功!
     * data : {"pileid":"38","pileno":"0502408000030","reservationcost":"1","gunno":"0502408000030001","gunStatus":"0","charCost":0.8491,"chargingStage":[{"stageEnum":"尖","time":"08:00-11:30","powerprice":"1.081"},{"stageEnum":"峰","time":"11:30-14:30","powerprice":"1.0\u2026>>详情","serviceCost":0.5511,"parkingRateInfo":[{"time":"01:00-07:00","parkinfo":"0.055元/半小时;0.11元/每小时;"},{"time":"07:00-19:00","parkinfo":"0.055元/半小时;0.11元/每小时;"},{"time":"19:00-01:00","parkinfo":"0.055元/半小时;0.11元/每小时;"}]}
     * fail : false
     * success : true
     */

    public int code;
    public String msg;
    public DataBean data;
    public boolean fail;
    public boolean success;

    public static class DataBean {
        /**
         * pileid : 38
         * pileno : 0502408000030
         * reservationcost : 1
         * gunno : 0502408000030001
         * gunStatus : 0
         * charCost : 0.8491
         * chargingStage : [{"stageEnum":"尖","time":"08:00-11:30","powerprice":"1.081"},{"stageEnum":"峰","time":"11:30-14:30","powerprice":"1.0…>>详情
         * serviceCost : 0.5511
         * parkingRateInfo : [{"time":"01:00-07:00","parkinfo":"0.055元/半小时;0.11元/每小时;"},{"time":"07:00-19:00","parkinfo":"0.055元/半小时;0.11元/每小时;"},{"time":"19:00-01:00","parkinfo":"0.055元/半小时;0.11元/每小时;"}]
         */

        public String pileid;
        public String pileno;
        public String reservationcost;
        public String gunno;
        public String gunStatus;
        /**
         * Boxed Double rather than double, so these stay null when not set; unboxing a null in
         * arithmetic throws NullPointerException.
         */
        public Double charCost;
        public Double serviceCost;
        public String ascription;
        public ArrayList<ChargingStage> chargingStage;
        public ArrayList<ParkingRateInfo> parkingRateInfo;
        //判断是哪个接口的返回
        public boolean flag;
    }

    /**
     * Declared non-static, so every instance belongs to an enclosing PriceDetailsGunInfo; time is
     * a text range such as 08:00-11:30 in the sample.
     */
    public class ChargingStage {
        public String stageEnum;
        public String time;
        public String powerprice;
    }

    public class ParkingRateInfo {
        public String time;
        public String parkinfo;
    }
}
