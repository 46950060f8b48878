/*
 * Parsed list of the user's comments: a fail code, message, page count, and the comments, each
 * with author, text, like count, photo URLs and replies.
 */
package com.example.nzkjcdz.ui.mydynamic.bean;

import java.util.List;

/**
 * 我的评论(queryMyDynamics, mdynamicsType "评论")
 */
public class MyCommentInfo {

    public int failReason;
    public String message;
    /**
     * Page count, so paging code can tell when no further page exists.
     */
    public int totalPage;
    public List<Comments> commentsNew;

    public static class Comments {
        public String time;
        public String content;
        public String likeSum;
        public String iconUrl;
        public String memberName;
        public List<String> photosLst;
        public List<ReplyList> replys;

        public static class ReplyList {
            public String content;
            public String memberName;
        }
    }
}
