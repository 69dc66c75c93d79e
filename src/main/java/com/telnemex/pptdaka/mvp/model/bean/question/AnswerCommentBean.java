/*
 * Page of answer comments, made of a total plus the list of nested comment entries.
 */
package com.telnemex.pptdaka.mvp.model.bean.question;

import java.util.List;

public class AnswerCommentBean {

    public int total;
    public List<ListBean> list;

    public static class ListBean {
        public int id;
        /**
         * commentCustomerID is a String while replyCustomerId is an int.
         */
        public String commentCustomerID;
        public int replyCustomerId;
        public String commentCustomerNickname;
        public String commentCustomerPhoto;
        public String content;
        public String replyCustomerNickname;
        public long commentTime;
        public int isEditor;
    }
}
