/*
 * Holds one page of post records: code, the success and fail flags and msg describe the reply, and
 * data carries total, totalPages and the records. Each record is one post with like, comment and
 * view counts, author, text, creation time, topic names and image addresses.
 */
package com.example.nzkjcdz.ui.personal.bean;

import java.util.List;

/**
 * @Description 类的描述 - 点赞的JavaBean
 */
public class JsonLike {

    public int code;
    public boolean success;
    public boolean fail;
    public DataBean data;
    public String msg;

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
            public String content;
            public int layout;
            public String avatar;
            public String authorName;
            public String createTime;
            public boolean isMylikes;
            public List<String> topicNames;
            public List<String> images;
        }
    }
}
