/*
 * Holds the answer for one card's details: a result code and message, and under mapData the card
 * itself with its config plus the stations where it applies. Fields are private and read only
 * through getters, so they are filled by a JSON parser; a key missing from the answer leaves null,
 * or 0 for the numeric fields.
 */
package com.example.nzkjcdz.ui.couponcode.json;

import java.util.List;

/**
 * 电卡详情(electricCardsDetails): 卡信息和适用站点
 */
public class JsonCardDetails {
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
        private VirtualCardListBean virtualCardList;
        private List<StationsBean> stations;

        public VirtualCardListBean getVirtualCardList() {
            return virtualCardList;
        }

        public List<StationsBean> getStations() {
            return stations;
        }

        public static class VirtualCardListBean {
            private VirtualCardConfigDtoBean virtualCardConfigDto;
            private String number;
            /**
             * 余额(分)
             */
            private long balance;
            /**
             * 领取时间和到期时间(毫秒)
             */
            private long getTime;
            private long endTime;

            public VirtualCardConfigDtoBean getVirtualCardConfigDto() {
                return virtualCardConfigDto;
            }

            public String getNumber() {
                return number;
            }

            /**
             * Divide by 100 for yuan: 2550 means 25.50.
             */
            public long getBalance() {
                return balance;
            }

            /**
             * endTime minus getTime gives the validity span in milliseconds; e.g. a difference of
             * 86400000 is one day.
             */
            public long getGetTime() {
                return getTime;
            }

            public long getEndTime() {
                return endTime;
            }
        }

        public static class VirtualCardConfigDtoBean {
            private String name;
            private String desc;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }
        }

        public static class StationsBean {
            private String id;
            private String name;
            private String street;
            private String imagePath;
            /**
             * Coordinates arrive as strings and must be parsed, e.g. with Double.parseDouble,
             * before any numeric use; a missing value is null.
             */
            private String latitude;
            private String longitude;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getStreet() {
                return street;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
