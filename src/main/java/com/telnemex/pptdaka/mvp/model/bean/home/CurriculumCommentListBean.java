/*
 * Holds one comment on a course together with the replies made to it, each reply a
 * DynamicAllReplyChildBean.
 */
package com.telnemex.pptdaka.mvp.model.bean.home;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;
import com.telnemex.pptdaka.mvp.model.bean.main.DynamicAllReplyChildBean;

import java.util.List;

public class CurriculumCommentListBean extends Entry {

    /**
     * curriculumId : 1
     * commentContent : 5464524
     * commentId : 1
     * isPraise : 0
     * praiseCnt : 1
     * repleCnt : 1
     * commentTime : 1538542171524
     * reply : [{"replyId":"1","content":"12311","nickname":"12312","commentTime":"1538542171524"}]
     */

    public int curriculumId;
    public String customerId;
    public String photo;
    public String nickname;
    public String commentContent;
    public long commentId;
    public int isPraise;
    public int praiseCnt;
    /**
     * A count field of its own, kept separately from the size of the reply list below.
     */
    public int repleCnt;
    public long commentTime;
    /**
     * Starts as null until something assigns it, so callers must check before iterating.
     */
    public List<DynamicAllReplyChildBean> reply;

}
