/*
 * Station detail response. Status fields sit outside, and DataBean holds the station's counts,
 * prices, open hours, images, preference lines and support flags. Almost all values are strings
 * even when numeric, so callers must parse them. The booleans, failReason and timeoutFreePrice
 * take Java defaults when unset.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.ArrayList;

public class SiteDetailInfo {
    /**
     * code : 1
     * msg : 获取站信息成功!
     * success : true
     * data : {"chargeFinishGunCount":0,"discountcount":"","xtytotalcount":"0","xty6normalfree":"0","pileTotalCount":"8","discounttimestart":"","parkingPrice":"0","discount":1,"startingRestriction":"无","pmOpenTime":"2000","status":"B","isCollected":0,"parkingFlag":false,"slowTotalCount":"8","successfulChargingTimes":"800次","eletrPrice":"0","amOpenTime":"0800","appointPrice":"1","discounttimeend":"","count":"","chargingGunCount":1,"slowFreeCount":"8","id":7,"xtyfreecount":"0","name":"虹桥智慧燃梦终方站","sellerId":1,"score":"","fastFreeCount":"0","amCloseTime":"1600","pmCloseTime":"2000","stationImages":[],"servicePrice":"1","fastSlow":"0-8","x":"","y":"","stationPhone":"","isSelfServiceStation":"是","priceDiff":"0","XtydiscountStatus":1,"successfulChargingTimes":"570次","XtydiscountCount":0,"XtydiscountTimestart":"0800","XtydiscountTimeend":"1600","XtyTwoCount":0,"XtyTwoStatus":0,"PreferentialDescription":["xty0"],"serviceUnit":"元/千瓦时","stationRunType":"1","addressStreet":"","badnum":0,"XtyThreeCount":"","XtyThreeStatus":0,"fastTotalCount":"0","stationAddress":"sss"}
     * fail : false
     */

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;
    public boolean fail;

    public static class DataBean {
        /**
         * discountcount :
         * pileTotalCount : 8
         * discounttimestart :
         * parkingPrice : 0
         * startingRestriction : 无
         * pmOpenTime : 2000
         * status : B
         * isCollected : 0
         * parkingFlag : false
         * slowTotalCount : 8
         * successfulChargingTimes : 800次
         * eletrPrice : 0
         * amOpenTime : 0800
         * appointPrice : 1
         * discounttimeend :
         * count :
         * slowFreeCount : 8
         * id : 7
         * name : 虹桥智慧燃梦终方站
         * score :
         * fastFreeCount : 0
         * amCloseTime : 1600
         * pmCloseTime : 2000
         * stationImages : []
         * servicePrice : 1
         * fastSlow : 0-8
         * x :
         * y :
         * stationPhone :
         * isSelfServiceStation : 是
         * priceDiff : 0
         * PreferentialDescription : ["xty0"]
         * serviceUnit : 元/千瓦时
         * stationRunType : 1
         * fastTotalCount : 0
         * stationAddress : sss
         */

        public String discountcount;
        public String pileTotalCount;
        public String discounttimestart;
        public String parkingPrice;
        public String startingRestriction;
        /**
         * Open and close times are four-digit hhmm strings; for example, amOpenTime 0800 and
         * amCloseTime 1600 in the sample mean 08:00 and 16:00.
         */
        public String pmOpenTime;
        public String status;
        public String isCollected;
        /**
         * A boolean here, while JsonSitelist keeps its parkingFlag as a string.
         */
        public boolean parkingFlag;
        public String slowTotalCount;
        /**
         * The sample value carries a unit suffix, as in 800次, so it is display text rather than a
         * plain number.
         */
        public String successfulChargingTimes;
        public String eletrPrice;
        public String amOpenTime;
        public String appointPrice;
        public String discounttimeend;
        public boolean count;
        public String slowFreeCount;
        public String id;
        public String name;
        public String score;
        public String fastFreeCount;
        public String amCloseTime;
        public String pmCloseTime;
        public String servicePrice;
        public String serviceChargeDiscount;
        /**
         * In the sample, fastSlow 0-8 lines up with fastTotalCount 0 and slowTotalCount 8.
         */
        public String fastSlow;
        public String x;
        public String y;
        public String stationPhone;
        public String isSelfServiceStation;
        public String priceDiff;
        /**
         * Unit text for the prices, for example 元/千瓦时 in the sample.
         */
        public String serviceUnit;
        public String stationRunType;
        public String fastTotalCount;
        public String stationAddress;
        /**
         * Both lists are null until set; the sample shows stationImages as an empty array.
         */
        public ArrayList<String> stationImages;
        /**
         * Capitalised to match the sample key PreferentialDescription; its entries are strings.
         */
        public ArrayList<String> PreferentialDescription;
        public int failReason;

        /**
         * Primitive double, so an unset value reads as 0.0, not null.
         */
        public double timeoutFreePrice;

        public String subsidy; //站点运营补贴描述
        public String lowestParkingPrice; //最低停车费描述
        public String outstripPrice; //超出后优惠金额
        /**
         * Primitive boolean, so it reads false when unset.
         */
        public boolean stationAppointStatus; //是否支持预约

    }
}
