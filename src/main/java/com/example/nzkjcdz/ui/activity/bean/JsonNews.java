/*
 * Gson target for the paged news reply: code and msg give the status, and data carries totalPages
 * plus the page's records, each with link, image, time and text.
 */
package com.example.nzkjcdz.ui.activity.bean;

import java.util.List;

public class JsonNews {

    public String msg;
    public DataBean data;
    public int code;

    public static class DataBean {

        public int totalPages;
        public List<RecordsBean> records;

        public static class RecordsBean {

            public String url;
            public String image;
            public String updateTime;
            public String content;
        }
    }
}
