/*
 * Pairs a topic id with its name. topicId is an Integer, so it can be null.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class TabBean extends Entry {

    /**
     * topicId : 17
     * topicName : 零售
     */

    public Integer topicId;
    public String topicName;
}
