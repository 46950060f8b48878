/*
 * Two-level envelope. The outer object carries code and msg, and its data holds the page count and
 * the rows. Everything is read through getters except the rows' display fields, which are public.
 */
package com.example.nzkjcdz.ui.bespeak.bean;

import java.util.List;

/**
 * 预约单列表(getAppointBillList)的返回: {code, msg, data{pages, data[]}}
 */
public class JsonAppointmentList {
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

    public static class DataBeanX {
        private int pages;
        private List<DataBean> data;

        public int getPages() {
            return pages;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** 一张预约单: appointStatus JinXingZhong/YiWanCheng/YiQuXiao/ChaoShi, appointTime 分钟 */
        public static class DataBean {
            private String id;
            private String appointStatus;
            /**
             * A string here, while the detail bean's appointTime is an int, so this value needs
             * parsing before any arithmetic.
             */
            private String appointTime;
            private String createTime;
            public String stationName;
            public String street;
            public String pileName;
            public String gunNo;

            public String getId() {
                return id;
            }

            public String getAppointStatus() {
                return appointStatus;
            }

            public String getAppointTime() {
                return appointTime;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
