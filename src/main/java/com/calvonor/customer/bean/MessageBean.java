/*
 * Serializable notice record with an id, content, send time and read state, all kept as text that
 * starts empty.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 消息
 */
public class MessageBean implements Serializable {

    private String noticeId = "";
    private String noticeContent = "";
    private String sendTime = "";
    /**
     * The read state is a string rather than a boolean, so checking it means comparing text values
     * supplied by whoever set it.
     */
    private String isRead = "";

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
