/*
 * Holds the member-info reply as public fields: code and msg, then data with profile, membership,
 * balances and a vehicle list. Money fields are Strings in fen, so "1050" means 10.50 yuan and
 * needs parsing before arithmetic.
 */
package com.example.nzkjcdz.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员信息(getMemberInfo)
 */
public class PersonInfoTwo {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String memberNo;
        public String name;
        public String telephone;
        public String icon;
        /** 0 个人, 1 车队成员, 2 车队 */
        public int memberType;
        /** 车队成员 */
        public boolean izLeaguer;
        public String leaguerName;
        public String leaguerPhone;
        /** 可切换的身份数 */
        public int memberCount;
        /** 会员等级 "1".."5": 银卡, 金卡, 白金, 钻石, 黑卡 */
        public String level;
        public String consumeIntegral;
        /** 余额(分) */
        public String accountBalance;
        /** 可用优惠券张数 */
        public int couponList;
        /** 电卡余额(分) */
        public String electricCardsMoney;
        public int electricCardsNumber;
        public boolean hasInvoice;
        public List<VehiclesBean> vehicles;
    }

    /**
     * Serializable, so a vehicle can be passed whole in an Intent or Bundle extra.
     */
    public static class VehiclesBean implements Serializable {
        public String id;
        public String brandId;
        public String brandName;
        public String carTypeId;
        public String carTypeName;
        public String plateNo;
        public String mileage;
        /** 出厂日期(毫秒) */
        public String productionTime;
        /** 0 为默认车辆 */
        public int defaultVehicle;
        /** 未登录时卡片上的演示文字 */
        public String member;

        public void setMember(String member) {
            this.member = member;
        }

        /**
         * Writes plateNo even though the setter is spelled setPlateno.
         */
        public void setPlateno(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }
    }
}
