package com.example.nzkjcdz.ui.couponcode.json;

import java.util.List;

/**
 * 电卡包(electricCardsPackage, socket API): failReason 0 = ok; mapData.virtualCardEffective = the
 * member's valid e-cards (balance in fen, endTime in ms).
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
            private int id;
            private long balance;
            private String number;
            private long endTime;
            private VirtualCardConfigDtoBean virtualCardConfigDto;
            /** chosen for this charge (list screen state) */
            public boolean isChecked;
            /** its details shown (list screen state) */
            public boolean isChecked_details;

            public int getId() {
                return id;
            }

            public long getBalance() {
                return balance;
            }

            public String getNumber() {
                return number;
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
