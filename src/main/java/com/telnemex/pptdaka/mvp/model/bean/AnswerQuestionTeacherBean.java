package com.telnemex.pptdaka.mvp.model.bean;

import java.io.Serializable;

public class AnswerQuestionTeacherBean implements Serializable {


    public String special;
    public String favorableRate;//老师好评率
    public String author;//作者名称
    public int cover;
    public String intro;//简介
    public String major;//专业
    public int state;//回复状态
    public String teacherTag;//作者标签
    public String nativePlace;//籍贯
    public String university; //学校
    public int helpNum; //助人为乐次数
}
