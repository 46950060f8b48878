/*
 * The reply body that Gson fills from the message-list request: a status code and message, plus
 * the message entries in data.
 */
package com.example.nzkjcdz.ui.msg.bean;

import java.util.ArrayList;

public class MessageInfo {
    public int code;
    public String msg;
    public int failReason;
    private boolean fail;
    private boolean success;

    public ArrayList<MessageReports> data;


    public class MessageReports{
        public String id;
        public String name;
        public String createTime;
        public String content;
        public String detailType;
        public String failureDate;
        public String linkUrl;
        /**
         * After parsing, MessageFragment overwrites this from its local id table.
         */
        public boolean isRead;

    }

}
