/*
 * Holds a page of comment records along with the code, success, fail and msg fields of the reply.
 * Each record carries the commenter's name, avatar, text, like and reply counts, status and times;
 * articleId, authorId and deleted are typed Object, so they take any value type and need a cast
 * before use.
 */
package com.example.nzkjcdz.ui.personal.bean;

import java.util.List;

public class JsonPersonalComment {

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
            public Object articleId;
            public String userName;
            public Object authorId;
            public String content;
            public int likes;
            public int reply;
            public String createTime;
            public String updateTime;
            public Object deleted;
            public int status;
            public String avatar;
            public boolean isMyLikes;
            public String publishTime;

        }
    }
}
