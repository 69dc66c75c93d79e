/*
 * Extends Entry with one like record: like id, comment id, customer id, nickname, photo and time.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;

/**
 * 点赞列表
 */
public class DynamicLikeListBean extends Entry {

    public long commentId;
    public String customerId;
    public String nickname;
    public String createTime;
    public String photo;
    public String likeId;

}
