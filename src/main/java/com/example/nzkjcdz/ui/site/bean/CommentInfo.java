/*
 * Gson-style model of one page of a station's comments plus the page count. photos and replyList
 * start as empty lists, but a JSON null replaces that default, which is why the adapter still
 * checks both for null.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点评论(queryStationCommentDatil, socket API): one page of a station's comments, with
 * totalPage; each comment has its photos, likes and replies.
 */
public class CommentInfo {
    public int failReason;
    public String message;
    public int totalPage;
    public List<Comments> comments;

    public static class Comments {
        public String id;
        public String memberName;
        public String iconUrl;
        public String content;
        public String createTime;
        public float score;
        public List<String> photos = new ArrayList<>();
        /** 我已点赞 */
        public boolean ispraise;
        public int praisenum;
        public List<ReplyList> replyList = new ArrayList<>();

        public static class ReplyList {
            public String content;
            public String memberName;
        }
    }
}
