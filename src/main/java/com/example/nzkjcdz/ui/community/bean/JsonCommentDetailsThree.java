/*
 * Gson shape for a reply that puts one comment directly in data instead of a paged list. Here
 * authorId, deleted and status are ints, so a missing key parses as 0.
 */
package com.example.nzkjcdz.ui.community.bean;

public class JsonCommentDetailsThree {

    public DataBean data;
    public int code;
    public String msg;
    public boolean fail;
    public boolean success;

    public static class DataBean {

        public String publishTime;
        public int authorId;
        public int deleted;
        public String avatar;
        public int reply;
        public int articleId;
        public String content;
        public String createTime;
        public int id;
        public String userName;
        public int status;
        public String updateTime;
        public boolean isMyLikes;
        public int likes;
    }
}
