/*
 * Holds the coupon-list reply: code and msg, then data.couponData, a list of coupons. Every coupon
 * field is a String, including amounts and dates. The enum-like fields carry the pinyin codes
 * listed on each field, so they are compared as strings.
 */
package com.example.nzkjcdz.ui.discount.bean;

import java.util.List;

/**
 * 优惠券列表(couponList): status 1 有效, 2 失效
 */
public class JsonCoupon {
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
        private List<CouponDataBean> couponData;

        public List<CouponDataBean> getCouponData() {
            return couponData;
        }

        public static class CouponDataBean {
            /**
             * 使用范围: QuanBu 全部站点, ZhiDing 指定站点(availableSiteName)
             */
            private String useRangeEnum;
            /**
             * Names the station or stations that apply for the ZhiDing range.
             */
            private String availableSiteName;
            /**
             * 券类型: FuWuFei 服务费券, DianFei 电费券, XianJin 现金券
             */
            private String couponTypeEnum;
            /**
             * 券状态: WeiShiYong 未使用, YiShiYong 已使用, YiGuoQi 已过期, YiZuoFei 已作废
             */
            private String couponStatusEnum;
            /**
             * Dates arrive as text in whatever format the server sends; nothing here parses them.
             */
            private String startDate;
            private String endDate;
            /**
             * 券金额和满多少可用(元)
             */
            private String couponBalace;
            /**
             * Both are text and need parsing before comparison. A coupon with couponBalace 10 and
             * limiBalance 100 applies once the spend reaches 100 yuan.
             */
            private String limiBalance;

            public String getUseRangeEnum() {
                return useRangeEnum;
            }

            public String getAvailableSiteName() {
                return availableSiteName;
            }

            public String getCouponTypeEnum() {
                return couponTypeEnum;
            }

            public String getCouponStatusEnum() {
                return couponStatusEnum;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getCouponBalace() {
                return couponBalace;
            }

            public String getLimiBalance() {
                return limiBalance;
            }
        }
    }
}
