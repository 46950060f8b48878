/*
 * Record of a message id already shown, used to decide which messages still get the "new" mark. id
 * is a nullable Long key, msgId the message's id.
 */
package com.example.nzkjcdz.ui.msg.bean;

/**
 * 已显示过的消息(消息列表的"新"标记), greenDAO 实体
 */
public class MessageDBInfo {

    private Long id;
    private String msgId;

    public MessageDBInfo(Long id, String msgId) {
        this.id = id;
        this.msgId = msgId;
    }

    /**
     * The empty constructor lets the record be created first and filled through the setters.
     */
    public MessageDBInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
