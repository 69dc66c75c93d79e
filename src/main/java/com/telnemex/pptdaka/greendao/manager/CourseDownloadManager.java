package com.telnemex.pptdaka.greendao.manager;

import com.telnemex.pptdaka.greendao.gen.DaoSession;
import com.telnemex.pptdaka.greendao.gen.SectionListBeanDao;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.List;

/**
 * 功能：已下载课程的本地存储。一门课程（CourseScheduleBean，主键 courseId）对应若干已下载章节
 * （SectionListBean，bindId = courseId）。
 */
public class CourseDownloadManager {

    private static CourseDownloadManager instance;

    private DbManager dbManager;
    private DaoSession session;

    private CourseDownloadManager() {
    }

    public static synchronized CourseDownloadManager getInstance() {
        if (instance == null) {
            instance = new CourseDownloadManager();
        }
        return instance;
    }

    /**
     * A session without identity scope over the app's database: every read builds new entities
     * from the rows as they are now, instead of returning objects cached (and maybe changed by a
     * screen) from an earlier read. Rebuilt when DbManager hands out a new database.
     */
    private synchronized DaoSession session() {
        DbManager current = DbManager.getInstance();
        if (current != dbManager) {
            dbManager = current;
            session = current.getDaoMaster().newSession(IdentityScopeType.None);
        }
        return session;
    }

    /**
     * Every downloaded section, of all courses.
     */
    public List<SectionListBean> getSectionList() {
        return session().getSectionListBeanDao().loadAll();
    }

    /**
     * Every stored course; each one reads its sections on its first getSectionList() call.
     */
    public List<CourseScheduleBean> getAllCourses() {
        return session().getCourseScheduleBeanDao().loadAll();
    }

    /**
     * The stored course, or null if there is none (or courseId is null).
     */
    public CourseScheduleBean getCourseById(Long courseId) {
        if (courseId == null) {
            return null;
        }
        return session().getCourseScheduleBeanDao().load(courseId);
    }

    /**
     * Same as getCourseById.
     */
    public CourseScheduleBean findSchedule(Long courseId) {
        return getCourseById(courseId);
    }

    /**
     * Same as getCourseById.
     */
    public CourseScheduleBean getSchedule(Long courseId) {
        return getCourseById(courseId);
    }

    /**
     * The downloaded section with this sectionId, or null.
     */
    public SectionListBean findBySectionId(Long sectionId) {
        if (sectionId == null) {
            return null;
        }
        List<SectionListBean> sections = session().getSectionListBeanDao().queryBuilder()
                .where(SectionListBeanDao.Properties.SectionId.eq(sectionId))
                .limit(1)
                .list();
        return sections.isEmpty() ? null : sections.get(0);
    }

    /**
     * Same as saveCourse.
     */
    public void save(CourseScheduleBean course, SectionListBean section) {
        saveCourse(course, section);
    }

    /**
     * Stores the course row, replacing the stored one with the same courseId, and, if section is
     * not null, stores that section as downloaded for this course. Only the given section is
     * stored: the sections in course.sectionList are not, since they need not be downloaded. A
     * course without courseId is not stored.
     */
    public void saveCourse(final CourseScheduleBean course, final SectionListBean section) {
        if (course == null || course.courseId == null) {
            return;
        }
        final DaoSession session = session();
        session.runInTx(() -> {
            session.getCourseScheduleBeanDao().insertOrReplace(course);
            if (section != null) {
                saveSection(session, course, section);
            }
        });
    }

    /**
     * Like saveCourse, then drops the course's section list so that its next getSectionList()
     * reads the sections stored now (e.g. after deleteSections).
     */
    public void updateCourse(CourseScheduleBean course, SectionListBean section) {
        if (course == null || course.courseId == null) {
            return;
        }
        saveCourse(course, section);
        course.resetSectionList();
    }

    /**
     * Deletes the course and all its stored sections.
     */
    public void deleteCourse(final CourseScheduleBean course) {
        if (course == null || course.courseId == null) {
            return;
        }
        final DaoSession session = session();
        session.runInTx(() -> {
            session.getSectionListBeanDao().queryBuilder()
                    .where(SectionListBeanDao.Properties.BindId.eq(course.courseId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            session.getCourseScheduleBeanDao().deleteByKey(course.courseId);
        });
    }

    /**
     * Deletes the stored rows of these sections, by row id, or by sectionId for a section that was
     * not read from the database.
     */
    public void deleteSections(final List<SectionListBean> sections) {
        if (sections == null || sections.isEmpty()) {
            return;
        }
        final DaoSession session = session();
        final SectionListBeanDao dao = session.getSectionListBeanDao();
        session.runInTx(() -> {
            for (SectionListBean section : sections) {
                if (section == null) {
                    continue;
                }
                if (section.id != null) {
                    dao.deleteByKey(section.id);
                } else if (section.sectionId != null) {
                    dao.queryBuilder()
                            .where(SectionListBeanDao.Properties.SectionId.eq(section.sectionId))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }

    /**
     * Binds the section to the course and stores it, over the row already stored for its
     * sectionId if there is one, so a section is stored once.
     */
    private void saveSection(DaoSession session, CourseScheduleBean course, SectionListBean section) {
        section.bindId = course.courseId;
        if (section.courseId == null) {
            section.courseId = course.courseId;
        }
        SectionListBean stored = findBySectionId(section.sectionId);
        if (stored != null) {
            section.id = stored.id;
        }
        session.getSectionListBeanDao().insertOrReplace(section);
    }
}
