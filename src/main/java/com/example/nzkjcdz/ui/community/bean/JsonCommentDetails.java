/*
 * Gson shape for a paged list of replies under a comment, wrapped in the same envelope as the feed
 * reply: code, msg and fail/success flags.
 */
package com.example.nzkjcdz.ui.community.bean;

import java.util.List;

public class JsonCommentDetails {

    public DataBean data;
    public int code;
    public String msg;
    public boolean fail;
    public boolean success;

    public static class DataBean {

        public int total;
        public int totalPages;
        public List<RecordsBean> records;

        public static class RecordsBean {

            public String publishTime;
            public Object authorId;
            public Object deleted;
            public String avatar;
            /**
             * commentId, authorId and deleted are Object, so Gson fills them with a Double,
             * String, map or null depending on the JSON.
             */
            public Object commentId;
            public String content;
            public String createTime;
            public int id;
            public String telephone;
            public String userName;
            public String updateTime;
            public boolean isMyLikes;
            public int likes;
        }
    }
}
