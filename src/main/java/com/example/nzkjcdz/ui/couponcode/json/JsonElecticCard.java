/*
 * Describes the cards a user can choose from before charging. failReason and message report the
 * outcome, and mapData.virtualCardEffective lists the usable cards. Each card carries its id,
 * number, balance and end time, plus a config with a name, a description and the stations where
 * the card applies. The two public isChecked flags are the only writable fields; everything else
 * has a getter only.
 */
package com.example.nzkjcdz.ui.couponcode.json;

import java.util.List;

/**
 * 开始充电时可选的电卡(electricCardsPackage, 站点详情里选卡)
 */
public class JsonElecticCard {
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
        private List<VirtualCardEffectiveBean> virtualCardEffective;

        public List<VirtualCardEffectiveBean> getVirtualCardEffective() {
            return virtualCardEffective;
        }

        public static class VirtualCardEffectiveBean {
            /**
             * Public and mutable, unlike the parsed fields, so list code can mark a card as
             * picked. It defaults to false unless the JSON supplies it.
             */
            public boolean isChecked;
            /**
             * A second, independent selection flag; setting one leaves the other unchanged.
             */
            public boolean isChecked_details;
            private int id;
            private String number;
            /**
             * These are long rather than int, so values past 2,147,483,647 still fit.
             */
            private long balance;
            private long endTime;
            private VirtualCardConfigDtoBean virtualCardConfigDto;

            public int getId() {
                return id;
            }

            public String getNumber() {
                return number;
            }

            public long getBalance() {
                return balance;
            }

            public long getEndTime() {
                return endTime;
            }

            public VirtualCardConfigDtoBean getVirtualCardConfigDto() {
                return virtualCardConfigDto;
            }

            public static class VirtualCardConfigDtoBean {
                private String name;
                private String desc;
                /**
                 * Stations where the card applies; null if the reply leaves the list out.
                 */
                private List<StationListBean> stationList;

                public String getName() {
                    return name;
                }

                public String getDesc() {
                    return desc;
                }

                public List<StationListBean> getStationList() {
                    return stationList;
                }

                public static class StationListBean {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
