/*
 * Holds the card-details reply: failReason and message, then mapData with a list of per-period
 * prices and the card itself. The card reuses the nested VirtualCardListBean type from
 * JsonCardDetails instead of declaring its own.
 */
package com.example.nzkjcdz.ui.couponcode.json;

import java.util.List;

/**
 * 电卡详情(electricCardsDetails)中的专享优惠: 各时段的电费和服务费, 卡的说明
 */
public class JsonExclusiveoffers {
    private int failReason;
    private String message;
    private MapDataBean mapData;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }

    public MapDataBean getMapData() {
        return mapData;
    }

    public static class MapDataBean {
        private List<ExclusiveOffersBean> exclusiveOffers;
        /**
         * Typed as the JsonCardDetails nested bean, so changing that class changes how this field
         * is read too.
         */
        private JsonCardDetails.MapDataBean.VirtualCardListBean virtualCardList;

        public List<ExclusiveOffersBean> getExclusiveOffers() {
            return exclusiveOffers;
        }

        public JsonCardDetails.MapDataBean.VirtualCardListBean getVirtualCardList() {
            return virtualCardList;
        }

        public static class ExclusiveOffersBean {
            /**
             * Every period field is a String, so times and fees arrive as text. Arithmetic needs
             * parsing first, for example "0.80" to 0.8.
             */
            private String stage;
            private String timeStart;
            private String timeEnd;
            private String electricityFee;
            private String serviceFee;

            public String getStage() {
                return stage;
            }

            public String getTimeStart() {
                return timeStart;
            }

            public String getTimeEnd() {
                return timeEnd;
            }

            public String getElectricityFee() {
                return electricityFee;
            }

            public String getServiceFee() {
                return serviceFee;
            }
        }
    }
}
