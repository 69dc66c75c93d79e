/*
 * Maps CourseScheduleBean objects to rows of the COURSE_SCHEDULE_BEAN SQLite table for greenDAO,
 * with courseId as the Long primary key. createTable and dropTable manage the schema. The
 * bindValues pair writes an entity into a prepared statement, the readEntity pair and readKey read
 * a cursor row back, and the key methods let the base AbstractDao track identity. A field at
 * ordinal n is read from cursor column offset+n and bound at statement index n+1. Any column
 * change must therefore update Properties, createTable, both bindValues and both readEntity
 * methods together.
 */
package com.telnemex.pptdaka.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;

/**
 * DAO for table "COURSE_SCHEDULE_BEAN".
 */
public class CourseScheduleBeanDao extends AbstractDao<CourseScheduleBean, Long> {

    public static final String TABLENAME = "COURSE_SCHEDULE_BEAN";

    /**
     * Properties of entity CourseScheduleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key (the true argument). The last
         * string is the SQL column name that queries use.
         */
        public final static Property CourseId = new Property(0, Long.class, "courseId", true, "COURSE_ID");
        public final static Property CourseTitle = new Property(1, String.class, "courseTitle", false, "COURSE_TITLE");
        public final static Property CourseCover = new Property(2, String.class, "courseCover", false, "COURSE_COVER");
        public final static Property CourseLabels = new Property(3, String.class, "courseLabels", false, "COURSE_LABELS");
        public final static Property TeacherName = new Property(4, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property TeacherPhoto = new Property(5, String.class, "teacherPhoto", false, "TEACHER_PHOTO");
        public final static Property TutorWeChat = new Property(6, String.class, "tutorWeChat", false, "TUTOR_WE_CHAT");
        public final static Property SectionNum = new Property(7, String.class, "sectionNum", false, "SECTION_NUM");
        public final static Property DueTime = new Property(8, String.class, "dueTime", false, "DUE_TIME");
        public final static Property IsDown = new Property(9, String.class, "isDown", false, "IS_DOWN");
        public final static Property IsEvaluation = new Property(10, String.class, "isEvaluation", false, "IS_EVALUATION");
    }

    /**
     * Set only by the two-argument constructor and handed to each entity in attachEntity. It stays
     * null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    public CourseScheduleBeanDao(DaoConfig config) {
        super(config);
    }

    public CourseScheduleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "COURSE_SCHEDULE_BEAN" (...), so running it on an existing schema does nothing instead
        // of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // COURSE_ID is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid alias: an
        // insert with no courseId lets SQLite pick one, and updateKeyAfterInsert copies it back.
        // Every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_SCHEDULE_BEAN\" (" + //
                "\"COURSE_ID\" INTEGER PRIMARY KEY ," + // 0: courseId
                "\"COURSE_TITLE\" TEXT," + // 1: courseTitle
                "\"COURSE_COVER\" TEXT," + // 2: courseCover
                "\"COURSE_LABELS\" TEXT," + // 3: courseLabels
                "\"TEACHER_NAME\" TEXT," + // 4: teacherName
                "\"TEACHER_PHOTO\" TEXT," + // 5: teacherPhoto
                "\"TUTOR_WE_CHAT\" TEXT," + // 6: tutorWeChat
                "\"SECTION_NUM\" TEXT," + // 7: sectionNum
                "\"DUE_TIME\" TEXT," + // 8: dueTime
                "\"IS_DOWN\" TEXT," + // 9: isDown
                "\"IS_EVALUATION\" TEXT);"); // 10: isEvaluation
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw. Either way, all
        // stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_SCHEDULE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseScheduleBean entity) {
        // greenDAO reuses prepared statements, and a null field below is simply left unbound.
        // Clearing first makes such a column NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long courseId = entity.getCourseId();
        if (courseId != null) {
            // Bind indexes are 1-based, one above the Properties ordinal: courseId (ordinal 0)
            // goes to index 1 and isEvaluation (ordinal 10) to index 11.
            stmt.bindLong(1, courseId);
        }

        String courseTitle = entity.getCourseTitle();
        if (courseTitle != null) {
            stmt.bindString(2, courseTitle);
        }

        String courseCover = entity.getCourseCover();
        if (courseCover != null) {
            stmt.bindString(3, courseCover);
        }

        String courseLabels = entity.getCourseLabels();
        if (courseLabels != null) {
            stmt.bindString(4, courseLabels);
        }

        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(5, teacherName);
        }

        String teacherPhoto = entity.getTeacherPhoto();
        if (teacherPhoto != null) {
            stmt.bindString(6, teacherPhoto);
        }

        String tutorWeChat = entity.getTutorWeChat();
        if (tutorWeChat != null) {
            stmt.bindString(7, tutorWeChat);
        }

        String sectionNum = entity.getSectionNum();
        if (sectionNum != null) {
            stmt.bindString(8, sectionNum);
        }

        String dueTime = entity.getDueTime();
        if (dueTime != null) {
            stmt.bindString(9, dueTime);
        }

        String isDown = entity.getIsDown();
        if (isDown != null) {
            stmt.bindString(10, isDown);
        }

        String isEvaluation = entity.getIsEvaluation();
        if (isEvaluation != null) {
            stmt.bindString(11, isEvaluation);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version above, but for a plain Android
     * SQLiteStatement. The two methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseScheduleBean entity) {
        stmt.clearBindings();

        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(1, courseId);
        }

        String courseTitle = entity.getCourseTitle();
        if (courseTitle != null) {
            stmt.bindString(2, courseTitle);
        }

        String courseCover = entity.getCourseCover();
        if (courseCover != null) {
            stmt.bindString(3, courseCover);
        }

        String courseLabels = entity.getCourseLabels();
        if (courseLabels != null) {
            stmt.bindString(4, courseLabels);
        }

        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(5, teacherName);
        }

        String teacherPhoto = entity.getTeacherPhoto();
        if (teacherPhoto != null) {
            stmt.bindString(6, teacherPhoto);
        }

        String tutorWeChat = entity.getTutorWeChat();
        if (tutorWeChat != null) {
            stmt.bindString(7, tutorWeChat);
        }

        String sectionNum = entity.getSectionNum();
        if (sectionNum != null) {
            stmt.bindString(8, sectionNum);
        }

        String dueTime = entity.getDueTime();
        if (dueTime != null) {
            stmt.bindString(9, dueTime);
        }

        String isDown = entity.getIsDown();
        if (isDown != null) {
            stmt.bindString(10, isDown);
        }

        String isEvaluation = entity.getIsEvaluation();
        if (isEvaluation != null) {
            stmt.bindString(11, isEvaluation);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 0 the key is
        // column 0. A NULL there yields null instead of relying on what getLong returns for a NULL
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CourseScheduleBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from eleven consecutive columns, passed to the constructor in
        // Properties order. For example, with offset 5, courseTitle comes from column 6 and
        // isEvaluation from column 15. Each NULL column becomes a null field.
        CourseScheduleBean entity = new CourseScheduleBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // courseId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseTitle
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // courseCover
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // courseLabels
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // teacherName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // teacherPhoto
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tutorWeChat
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sectionNum
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dueTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isDown
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // isEvaluation
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CourseScheduleBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, nulls included, so a NULL
        // column clears the field rather than leaving its old value.
        entity.setCourseId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourseLabels(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTeacherName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTeacherPhoto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTutorWeChat(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSectionNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDueTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsDown(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsEvaluation(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(CourseScheduleBean entity, long rowId) {
        // Runs after an insert and stores SQLite's row id as courseId, which is the key because
        // COURSE_ID is the rowid alias. For example, a new row with id 42 leaves getCourseId()
        // returning 42.
        entity.setCourseId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CourseScheduleBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getCourseId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseScheduleBean entity) {
        // True once courseId is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getCourseId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao it may write into these entities, which lets it store
        // the generated id through updateKeyAfterInsert after an insert.
        return true;
    }

    @Override
    protected final void attachEntity(CourseScheduleBean entity) {
        // The base class attaches the entity first, then the entity receives this DAO's session,
        // which is null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
}
