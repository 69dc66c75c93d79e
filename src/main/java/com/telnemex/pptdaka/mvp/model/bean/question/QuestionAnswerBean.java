/*
 * Page of answers to a question, made of a total plus a list of nested entries.
 */
package com.telnemex.pptdaka.mvp.model.bean.question;

import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

import java.util.List;

public class QuestionAnswerBean {

    public int total;
    public List<ListBean> list;

    /**
     * Each entry implements ExpandableStatusFix by keeping the StatusType in a private field:
     * setStatus stores it and getStatus returns it, and it is null until set.
     */
    public static class ListBean implements ExpandableStatusFix {

        public int answerId;
        public String content;
        public int customerId;
        public String customerNickname;
        public long answerTime;
        public String img;
        public String customerPhoto;
        public int commentCount;
        public int isLike;
        public int likeCount;
        private StatusType status;

        @Override
        public void setStatus(StatusType status) {
            this.status = status;
        }

        @Override
        public StatusType getStatus() {
            return status;
        }
    }
}
