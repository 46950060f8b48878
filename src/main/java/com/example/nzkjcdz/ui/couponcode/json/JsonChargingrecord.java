/*
 * Read-only holder for the card charging-record reply. It has code and msg at the top, then
 * data.virtualCardFlow, a list in which each entry pairs the station, the bill and the card
 * balance left afterwards. Nothing here sets a field; every class exposes getters only.
 */
package com.example.nzkjcdz.ui.couponcode.json;

import java.util.List;

/**
 * 电卡充电记录(electricCardsChargingRecord)
 */
public class JsonChargingrecord {
    /**
     * Raw result code and message; nothing in this class decides which code counts as success.
     */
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
        /**
         * May be null when the reply has no such list, because the getter returns the field as is
         * with no empty-list default.
         */
        private List<VirtualCardFlowBean> virtualCardFlow;

        public List<VirtualCardFlowBean> getVirtualCardFlow() {
            return virtualCardFlow;
        }

        public static class VirtualCardFlowBean {
            private StationDtoBean stationDto;
            private BillDtoBean billDto;
            /**
             * 扣款后卡余额(分)
             */
            private long cardBalance;

            public StationDtoBean getStationDto() {
                return stationDto;
            }

            public BillDtoBean getBillDto() {
                return billDto;
            }

            /**
             * In fen; divide by 100 for yuan, so 12345 means 123.45.
             */
            public long getCardBalance() {
                return cardBalance;
            }

            public static class StationDtoBean {
                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class BillDtoBean {
                /**
                 * Kept as a String, so the id is passed through unchanged and never parsed as a
                 * number.
                 */
                private String busId;
                /**
                 * 实付金额(分)和结束时间(毫秒)
                 */
                private long actualBalance;
                private long timeE;

                public String getBusId() {
                    return busId;
                }

                public long getActualBalance() {
                    return actualBalance;
                }

                public long getTimeE() {
                    return timeE;
                }
            }
        }
    }
}
