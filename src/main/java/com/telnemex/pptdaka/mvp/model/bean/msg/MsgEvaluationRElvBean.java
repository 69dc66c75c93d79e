/*
 * Evaluation message record with the rating text, three scores, reply fields and the rated work's
 * details.
 */
package com.telnemex.pptdaka.mvp.model.bean.msg;

public class MsgEvaluationRElvBean {
    public long assessmentId;
    public String unionName; //作品名称
    public String unionPhoto;
    public int isUnread;
    public String nickname; //评论人的名字
    public String customerId;
    public String photo; //评论人头像
    public int unionId;
    public String assessmentContent; //评论内容
    public long assessmentTime; //评论时间
    public String unionNickName; //作者名字
    public String unionJob;
    public long replyId;
    public String replyContent;
    public long replyTime;
    public String opNickName;
    public String opReplyContent;
    public long opReplyId;
    /**
     * The three scores are doubles; like the other primitive fields, they default to 0 when not
     * set.
     */
    public double contentScore;
    public double showScore;
    public double unionScore;
    public String label; //评价的标签
}
