/*
 * Serializable topic with id, name and two UI state flags.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import java.io.Serializable;

public class TopicBean implements Serializable {
    public int topicId;
    public String topicName;
    public boolean isSelect, isClear;
}
