/*
 * Parsed list of the user's own dynamics: a fail code, page count, and the entries with text,
 * time, like count, photos and replies.
 */
package com.example.nzkjcdz.ui.mydynamic.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态(queryMyDynamics)
 */
public class MyCommunityInfo {

    public int failReason;
    public int totalPage;
    public List<CommentsNew> commentsNew;

    public static class CommentsNew {
        public String time;
        public String content;
        public String likeSum;
        public String iconUrl;
        /**
         * Being an ArrayList, it can be passed as it is to Intent.putStringArrayListExtra, in the
         * form LookBigPictureActivity reads as image_urls.
         */
        public ArrayList<String> photosLst;
        public List<Replys> replys;

        public static class Replys {
            public String content;
            public String memberName;
        }
    }
}
