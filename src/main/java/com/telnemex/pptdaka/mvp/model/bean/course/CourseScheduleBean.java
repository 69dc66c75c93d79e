package com.telnemex.pptdaka.mvp.model.bean.course;

import com.telnemex.pptdaka.greendao.gen.DaoSession;
import com.telnemex.pptdaka.greendao.gen.SectionListBeanDao;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：课程表（课程及其章节），来自接口 getCourseList，下载后也存入本地数据库
 * <p>
 * courseId is the primary key of the local table, and each stored section points back to it
 * through SectionListBean.bindId.
 */
public class CourseScheduleBean implements Serializable {

    private static final long serialVersionUID = 4619278053012386475L;

    public Long courseId;

    public String courseTitle;

    public String courseCover;

    public String courseLabels;

    public String teacherName;

    public String teacherPhoto;

    public String tutorWeChat;

    /**
     * Number of sections as text, e.g. "12".
     */
    public String sectionNum;

    /**
     * Expiry time in milliseconds as text; empty means it never expires.
     */
    public String dueTime;

    /**
     * "1" when the course may be downloaded.
     */
    public String isDown;

    /**
     * "1" once the user has rated the course.
     */
    public String isEvaluation;

    /**
     * Filled by Gson from the network. For a stored course it is read lazily from the database on
     * the first getSectionList() call and then kept.
     */
    public List<SectionListBean> sectionList;

    /** Used to resolve relations; not serialized. */
    private transient DaoSession daoSession;

    public CourseScheduleBean() {
    }

    public CourseScheduleBean(Long courseId, String courseTitle, String courseCover, String courseLabels,
            String teacherName, String teacherPhoto, String tutorWeChat, String sectionNum, String dueTime,
            String isDown, String isEvaluation) {
        this.courseId = courseId;
        this.courseTitle = courseTitle;
        this.courseCover = courseCover;
        this.courseLabels = courseLabels;
        this.teacherName = teacherName;
        this.teacherPhoto = teacherPhoto;
        this.tutorWeChat = tutorWeChat;
        this.sectionNum = sectionNum;
        this.dueTime = dueTime;
        this.isDown = isDown;
        this.isEvaluation = isEvaluation;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseLabels() {
        return courseLabels;
    }

    public void setCourseLabels(String courseLabels) {
        this.courseLabels = courseLabels;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherPhoto() {
        return teacherPhoto;
    }

    public void setTeacherPhoto(String teacherPhoto) {
        this.teacherPhoto = teacherPhoto;
    }

    public String getTutorWeChat() {
        return tutorWeChat;
    }

    public void setTutorWeChat(String tutorWeChat) {
        this.tutorWeChat = tutorWeChat;
    }

    public String getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(String sectionNum) {
        this.sectionNum = sectionNum;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public String getIsDown() {
        return isDown;
    }

    public void setIsDown(String isDown) {
        this.isDown = isDown;
    }

    public String getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(String isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    /**
     * To-many relationship, resolved on first access (and after resetSectionList()). Unlike
     * greenDAO's generated getter it does not throw for a course that is not attached to a
     * session (one from the network or deserialized from a Bundle): it just returns the list it
     * holds, which may be null.
     */
    public List<SectionListBean> getSectionList() {
        if (sectionList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                return null;
            }
            SectionListBeanDao targetDao = daoSession.getSectionListBeanDao();
            List<SectionListBean> sectionListNew = targetDao._queryCourseScheduleBean_SectionList(courseId);
            synchronized (this) {
                if (sectionList == null) {
                    sectionList = sectionListNew;
                }
            }
        }
        return sectionList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSectionList() {
        sectionList = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
