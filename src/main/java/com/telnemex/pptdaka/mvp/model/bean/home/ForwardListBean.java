/*
 * Holds one forward record: an action id and title plus a user's photo, nickname, id and creation
 * time.
 */
package com.telnemex.pptdaka.mvp.model.bean.home;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

public class ForwardListBean extends Entry {
    public long actionId;
    public String actionTitle;
    public String photo;
    public String nickname;
    public int customerId;
    public long createTime;
}
