/*
 * Extends Entry with a course schedule bean and a section list bean, so one object carries both
 * beside the Entry data.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import com.telnemex.pptdaka.mvp.model.bean.base.Entry;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;

public class AliyunDownloadMediaBeanExt extends Entry {
    public CourseScheduleBean courseBean;
    public SectionListBean sectionBean;

}
