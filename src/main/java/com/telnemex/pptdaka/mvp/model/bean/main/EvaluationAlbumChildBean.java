/*
 * Reply record tied to an assessment. Customer and op customer ids are strings, and the reply time
 * is a long.
 */
package com.telnemex.pptdaka.mvp.model.bean.main;

public class EvaluationAlbumChildBean {

    public long assessmentId;
    public long replyId;
    public String customerId;
    public String nickname;
    public String photo;
    public String opCustomerId;
    public String opNickName;
    public String replyContent;
    public long replyTime;

}
