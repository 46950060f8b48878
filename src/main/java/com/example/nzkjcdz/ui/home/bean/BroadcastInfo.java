/*
 * Shape of a broadcast response: a status code, a message and success and fail flags wrapped
 * around a data object. The data object groups activity entries into three public lists and also
 * holds a private list of date report records. Only public fields are declared, with no accessors,
 * so readers take values straight from the fields.
 */
package com.example.nzkjcdz.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

public class BroadcastInfo {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;
    public boolean fail;

    public static class DataBean {
        public ArrayList<DynamicsActivity> dynamicsactivityNewS;
        public ArrayList<DynamicsActivity> dynamicsactivityGuangGao;
        public ArrayList<DynamicsActivity> dynamicsactivityHenghu;
        private List<DateReportsBean> dateReports;

        /**
         * All fields are private and have no accessors here. The Object-typed fields accept
         * whatever value is stored in them, including null.
         */
        public static class DateReportsBean {

            private int id;
            private String name;
            private String phone;
            private String content;
            private int deleted;
            private String linkUrl;
            private String invalidTime;
            private Object sender;
            private Object releaseTime;

            private Object updateTime;
            private Object windowType;
            private int sellerId;
            private String createTime;
            private int detailType;
            private int type;
        }
    }
    /**
     * Non-static inner class, so creating one needs an enclosing BroadcastInfo instance. It holds
     * the text, link and image fields of a single entry.
     */
    public class DynamicsActivity {
        public String content;
        public String dynamicsbody;
        public String imageUrl;
        public String linkUrl;
        public String name;
        public String photopath;
        public String title;
        public String publishTime;
    }
}
