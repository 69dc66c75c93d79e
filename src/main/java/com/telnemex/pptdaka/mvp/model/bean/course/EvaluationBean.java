/*
 * Paged evaluation list with a total count and the entries of one page.
 */
package com.telnemex.pptdaka.mvp.model.bean.course;

import java.util.List;

public class EvaluationBean {

    public int total;
    public List<ListBean> list;

    /**
     * One evaluation with student and customer names and photos, texts, a long time, and an int
     * photo.
     */
    public static class ListBean {

        public String customerName;
        public String studentPhoto;
        public String customerPhoto;
        public String studentName;
        public String evaluationCourseTitle;
        public String content;
        public String evaluationContent;
        public long evaluationTime;
        public int photo;
    }
}
