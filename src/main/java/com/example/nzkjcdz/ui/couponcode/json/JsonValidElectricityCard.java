/*
 * Holds the card-wallet reply: code and msg, then data with one list of usable cards and one of
 * expired cards. Both lists share one entry shape because the expired type only extends the usable
 * one. Each entry reuses the card config type from JsonCardDetails.
 */
package com.example.nzkjcdz.ui.couponcode.json;

import java.util.List;

/**
 * 卡包(electricCardsPackage): 有效卡和失效卡
 */
public class JsonValidElectricityCard {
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
        private List<VirtualCardEffectiveBean> virtualCardEffective;
        private List<VirtualCardInvalidBean> virtualCardInvalid;

        public List<VirtualCardEffectiveBean> getVirtualCardEffective() {
            return virtualCardEffective;
        }

        public List<VirtualCardInvalidBean> getVirtualCardInvalid() {
            return virtualCardInvalid;
        }

        public static class VirtualCardEffectiveBean {
            private int id;
            private String number;
            /**
             * 余额(分)
             */
            private long balance;
            private JsonCardDetails.MapDataBean.VirtualCardConfigDtoBean virtualCardConfigDto;

            public int getId() {
                return id;
            }

            public String getNumber() {
                return number;
            }

            /**
             * In fen, so 500 means 5.00 yuan.
             */
            public long getBalance() {
                return balance;
            }

            public JsonCardDetails.MapDataBean.VirtualCardConfigDtoBean getVirtualCardConfigDto() {
                return virtualCardConfigDto;
            }
        }

        /**
         * Adds nothing, so an expired card has the same id, number, balance and config fields.
         * Code can handle both kinds as VirtualCardEffectiveBean.
         */
        public static class VirtualCardInvalidBean extends VirtualCardEffectiveBean {
        }
    }
}
