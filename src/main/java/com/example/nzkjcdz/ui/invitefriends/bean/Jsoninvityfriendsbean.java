/*
 * Response of the invite-friends activity lookup: code and msg give the outcome, and
 * data.activeUrl holds the activity page path. Callers must check data for null before reading
 * activeUrl.
 */
package com.example.nzkjcdz.ui.invitefriends.bean;

/**
 * 邀请好友活动(getCheckActivity): data.activeUrl 为活动页面的路径
 */
public class Jsoninvityfriendsbean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String activeUrl;

        public String getActiveUrl() {
            return activeUrl;
        }
    }
}
