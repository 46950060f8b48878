/*
 * Parsed with Gson from the paged station reply: code and msg at top, and data holding the page
 * counters and the station list. The fields are private and have getters only, so Gson fills them
 * by field name through reflection and the app only reads them. Renaming a field breaks its
 * mapping to the JSON key.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

/**
 * 站点分页(pageStation / pageStationWithoutLogin)的返回
 */
public class JsonAllStite {
    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Page block of the reply; AMapFragment requests page 1 and reads only the station list from
     * it.
     */
    public static class DataBeanX {
        private int current;
        private int pages;
        private int total;
        private List<DataBean> data;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One station. Coordinates arrive as strings, and AMapFragment leaves off the map any
         * station whose latitude or longitude does not parse as a double.
         */
        public static class DataBean {
            private String id;
            private String name;
            private String address;
            /** 距离(km) */
            private double distance;
            /** 约需分钟 */
            private int arrivalTime;
            private String tag1;
            private String tag2;
            private boolean parking;
            /**
             * Free and total counts per gun type; the map marker snippet shows fastFreeGunCount
             * over fastGunCount.
             */
            private int fastFreeGunCount;
            private int fastGunCount;
            private int slowFreeGunCount;
            private int slowGunCount;
            private boolean discount;
            private double priceDiff;
            /** 电费+服务费, 元×10000 */
            private long price;
            private String discountTime;
            /** "全天开放"、"全天不开放" 或 "07:00-23:00" */
            private String openTime;
            private String pic;
            private boolean appointment;
            /**
             * Kept as strings; a null or non-numeric value keeps the station off the map.
             */
            private String latitude;
            private String longitude;
            /** true 在营业时间 */
            public boolean onBusiness;
            /** "overTake": 超充 */
            public String fastSlow;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            /**
             * Kilometres, shown with " km" appended; for example 1.5 is displayed as "1.5 km".
             */
            public double getDistance() {
                return distance;
            }

            public int getArrivalTime() {
                return arrivalTime;
            }

            public String getTag1() {
                return tag1;
            }

            public String getTag2() {
                return tag2;
            }

            public boolean isParking() {
                return parking;
            }

            public int getFastFreeGunCount() {
                return fastFreeGunCount;
            }

            public int getFastGunCount() {
                return fastGunCount;
            }

            public int getSlowFreeGunCount() {
                return slowFreeGunCount;
            }

            public int getSlowGunCount() {
                return slowGunCount;
            }

            public boolean isDiscount() {
                return discount;
            }

            public double getPriceDiff() {
                return priceDiff;
            }

            /**
             * Scaled by 10000 as the field's note says: 12500 stands for 1.25 yuan, so divide by
             * 10000 before display.
             */
            public long getPrice() {
                return price;
            }

            public String getDiscountTime() {
                return discountTime;
            }

            public String getOpenTime() {
                return openTime;
            }

            public String getPic() {
                return pic;
            }

            public boolean isAppointment() {
                return appointment;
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
