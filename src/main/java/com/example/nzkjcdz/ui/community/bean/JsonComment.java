/*
 * Gson shape for a paged comment list reply. Data carries total, totalPages and records, and each
 * record is one comment with its author name, avatar, reply count, likes and the current user's
 * like flag.
 */
package com.example.nzkjcdz.ui.community.bean;

import java.util.List;

public class JsonComment {

    public DataBean data;
    public String msg;
    public int code;

    public static class DataBean {

        public int total;
        public int totalPages;
        public List<RecordsBean> records;

        public static class RecordsBean {

            public String publishTime;
            /**
             * Object fields take whatever JSON Gson finds there, so callers must check the runtime
             * type before using them.
             */
            public Object authorId;
            public Object deleted;
            public String avatar;
            public int reply;
            public int articleId;
            public String content;
            public String createTime;
            public int id;
            public String userName;
            public Object status;
            public String updateTime;
            public boolean isMyLikes;
            public int likes;
        }
    }
}
