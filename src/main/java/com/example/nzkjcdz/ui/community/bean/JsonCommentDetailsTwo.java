/*
 * Gson shape for a reply carrying a single post in data, with its counts, images, topic names and
 * the user's like flag.
 */
package com.example.nzkjcdz.ui.community.bean;

import java.util.List;

public class JsonCommentDetailsTwo {

    public DataBean data;
    public int code;
    public String msg;
    public boolean fail;
    public boolean success;

    public static class DataBean {

        /**
         * layout is Object here, while the feed record declares it as int.
         */
        public Object layout;
        public int authorId;
        public String content;
        public String createTime;
        public String authorName;
        public int likes;
        public int views;
        public int comment;
        public String avatar;
        public int id;
        public boolean isMyLikes;
        public List<String> images;
        public List<String> topicNames;

    }
}
