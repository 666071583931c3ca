/*
 * Holds a topic's id and name as text. Both start empty, and the setters store any value, null
 * included.
 */
package com.calvonor.customer.bean;

/**
 * 专题
 */
public class Topic {

    private String topicId = "";
    private String topicName = "";

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
