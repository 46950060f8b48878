/*
 * Gson target for one feed page reply: code 0 marks success, and data holds totalPages and that
 * page's records. Each record is one post with its text, author, counts, images, topic names and
 * whether the current user has liked it. Serializable lets instances travel in an Intent or
 * Bundle.
 */
package com.example.nzkjcdz.ui.community.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityInfo implements Serializable{

    public DataBean data;
    public int code;
    public String msg;
    public boolean fail;
    public boolean success;

    public static class DataBean implements Serializable{

        public int total;
        public int totalPages;
        public List<RecordsBean> records;

        public static class RecordsBean implements Serializable{

            public int layout;
            public String content;
            public String createTime;
            public String authorName;
            public int likes;
            public int views;
            public int comment;
            public String avatar;
            public int id;
            public List<String> images;
            public List<String> topicNames;
            public boolean isMyLikes;

        }
    }
}
