/*
 * Holds a page of the user's own posts in the same paged shape as JsonLike, and each record adds a
 * status field. PersonalDynamicsAdapter binds these records, reading status 2 and 3 as review
 * states and taking the first ten characters of createTime for the day and month.
 */
package com.example.nzkjcdz.ui.personal.bean;

import java.util.List;

/**
 * @Description 类的描述 - 我的主动态的JavaBean
 */
public class JsonPersonal {

    public int code;
    public DataBean data;
    public boolean success;
    public String msg;
    public boolean fail;

    public static class DataBean {

        public int total;
        public int totalPages;
        public List<RecordsBean> records;

        public static class RecordsBean {

            public int id;
            public int likes;
            public int comment;
            public int views;
            public int authorId;
            public String authorName;
            public String content;
            public int layout;
            public String avatar;
            public int status;
            public String createTime;
            public boolean isMylikes;
            public List<String> topicNames;
            public List<String> images;
        }
    }
}
