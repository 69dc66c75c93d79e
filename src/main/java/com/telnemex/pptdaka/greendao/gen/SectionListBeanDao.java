/*
 * Maps SectionListBean objects to rows of the SQLite table SECTION_LIST_BEAN through greenDAO's
 * AbstractDao, using a Long primary key. createTable and dropTable manage the schema. The two
 * bindValues methods write an entity's fields into a prepared statement. readKey and both
 * readEntity methods turn cursor columns back into a key or an entity. One column order ties
 * everything together: the Properties ordinals, the CREATE TABLE list, the 1-based bind positions
 * and the cursor offsets, so adding or moving a column means changing all four in step. A lazily
 * built, lock-guarded query loads the rows whose BIND_ID matches a given value, to fill a to-many
 * list.
 */
package com.telnemex.pptdaka.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "SECTION_LIST_BEAN".
 */
public class SectionListBeanDao extends AbstractDao<SectionListBean, Long> {

    /**
     * The same literal is repeated inside the SQL in createTable and dropTable, so renaming the
     * table means editing those strings as well.
     */
    public static final String TABLENAME = "SECTION_LIST_BEAN";

    /**
     * Properties of entity SectionListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal: it is the offset added to the cursor start
         * in readEntity, and one less than the bind position in bindValues. The true flag marks Id
         * as the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SectionId = new Property(1, Long.class, "sectionId", false, "SECTION_ID");
        public final static Property BindId = new Property(2, Long.class, "bindId", false, "BIND_ID");
        public final static Property CourseId = new Property(3, Long.class, "courseId", false, "COURSE_ID");
        public final static Property CustomerId = new Property(4, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property SortNum = new Property(5, String.class, "sortNum", false, "SORT_NUM");
        public final static Property SectionVideoId = new Property(6, String.class, "sectionVideoId", false, "SECTION_VIDEO_ID");
        public final static Property SectionVideoCover = new Property(7, String.class, "sectionVideoCover", false, "SECTION_VIDEO_COVER");
        public final static Property SectionPPTPhoto = new Property(8, String.class, "sectionPPTPhoto", false, "SECTION_PPTPHOTO");
        public final static Property SectionPPTNodes = new Property(9, String.class, "sectionPPTNodes", false, "SECTION_PPTNODES");
        public final static Property SectionTitle = new Property(10, String.class, "sectionTitle", false, "SECTION_TITLE");
        public final static Property SectionPageNum = new Property(11, String.class, "sectionPageNum", false, "SECTION_PAGE_NUM");
        public final static Property SectionDuration = new Property(12, String.class, "sectionDuration", false, "SECTION_DURATION");
        public final static Property PlayDuration = new Property(13, String.class, "playDuration", false, "PLAY_DURATION");
        public final static Property SectionVideoSize = new Property(14, Long.class, "sectionVideoSize", false, "SECTION_VIDEO_SIZE");
        public final static Property TestFlag = new Property(15, Integer.class, "testFlag", false, "TEST_FLAG");
        public final static Property DownFileUrl = new Property(16, String.class, "downFileUrl", false, "DOWN_FILE_URL");
        /**
         * Unlike the fields above, these last two are primitive ints, so their columns are
         * declared NOT NULL, they are always bound, and they are read without an isNull check.
         */
        public final static Property MDownloadIndex = new Property(17, int.class, "mDownloadIndex", false, "M_DOWNLOAD_INDEX");
        public final static Property SectionStatus = new Property(18, int.class, "sectionStatus", false, "SECTION_STATUS");
    }

    /**
     * Built on first use by _queryCourseScheduleBean_SectionList and then reused. Creation happens
     * under synchronized(this) so that racing threads build it only once.
     */
    private Query<SectionListBean> courseScheduleBean_SectionListQuery;

    public SectionListBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the constructor above, but also hands the owning session to AbstractDao.
     */
    public SectionListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // not fail. With false, creating an existing table raises an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals. Because "_id" is INTEGER PRIMARY
        // KEY AUTOINCREMENT, inserting a row with a NULL id lets SQLite assign the next key.
        db.execSQL("CREATE TABLE " + constraint + "\"SECTION_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SECTION_ID\" INTEGER," + // 1: sectionId
                "\"BIND_ID\" INTEGER," + // 2: bindId
                "\"COURSE_ID\" INTEGER," + // 3: courseId
                "\"CUSTOMER_ID\" TEXT," + // 4: customerId
                "\"SORT_NUM\" TEXT," + // 5: sortNum
                "\"SECTION_VIDEO_ID\" TEXT," + // 6: sectionVideoId
                "\"SECTION_VIDEO_COVER\" TEXT," + // 7: sectionVideoCover
                "\"SECTION_PPTPHOTO\" TEXT," + // 8: sectionPPTPhoto
                "\"SECTION_PPTNODES\" TEXT," + // 9: sectionPPTNodes
                "\"SECTION_TITLE\" TEXT," + // 10: sectionTitle
                "\"SECTION_PAGE_NUM\" TEXT," + // 11: sectionPageNum
                "\"SECTION_DURATION\" TEXT," + // 12: sectionDuration
                "\"PLAY_DURATION\" TEXT," + // 13: playDuration
                "\"SECTION_VIDEO_SIZE\" INTEGER," + // 14: sectionVideoSize
                "\"TEST_FLAG\" INTEGER," + // 15: testFlag
                "\"DOWN_FILE_URL\" TEXT," + // 16: downFileUrl
                "\"M_DOWNLOAD_INDEX\" INTEGER NOT NULL ," + // 17: mDownloadIndex
                "\"SECTION_STATUS\" INTEGER NOT NULL );"); // 18: sectionStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not present is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECTION_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SectionListBean entity) {
        // The statement is reused across entities and null fields are skipped below. Clearing
        // first makes a skipped slot bind NULL; without it, the previous entity's value would be
        // written into that slot again.
        stmt.clearBindings();

        // Bind positions are 1-based and equal the Property ordinal plus one. For example, id has
        // ordinal 0 and goes to position 1, and sectionStatus has ordinal 18 and goes to position
        // 19.
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 as NULL, so on insert the AUTOINCREMENT column supplies
            // the key.
            stmt.bindLong(1, id);
        }

        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(2, sectionId);
        }

        Long bindId = entity.getBindId();
        if (bindId != null) {
            stmt.bindLong(3, bindId);
        }

        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(4, courseId);
        }

        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(5, customerId);
        }

        String sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindString(6, sortNum);
        }

        String sectionVideoId = entity.getSectionVideoId();
        if (sectionVideoId != null) {
            stmt.bindString(7, sectionVideoId);
        }

        String sectionVideoCover = entity.getSectionVideoCover();
        if (sectionVideoCover != null) {
            stmt.bindString(8, sectionVideoCover);
        }

        String sectionPPTPhoto = entity.getSectionPPTPhoto();
        if (sectionPPTPhoto != null) {
            stmt.bindString(9, sectionPPTPhoto);
        }

        String sectionPPTNodes = entity.getSectionPPTNodes();
        if (sectionPPTNodes != null) {
            stmt.bindString(10, sectionPPTNodes);
        }

        String sectionTitle = entity.getSectionTitle();
        if (sectionTitle != null) {
            stmt.bindString(11, sectionTitle);
        }

        String sectionPageNum = entity.getSectionPageNum();
        if (sectionPageNum != null) {
            stmt.bindString(12, sectionPageNum);
        }

        String sectionDuration = entity.getSectionDuration();
        if (sectionDuration != null) {
            stmt.bindString(13, sectionDuration);
        }

        String playDuration = entity.getPlayDuration();
        if (playDuration != null) {
            stmt.bindString(14, playDuration);
        }

        Long sectionVideoSize = entity.getSectionVideoSize();
        if (sectionVideoSize != null) {
            stmt.bindLong(15, sectionVideoSize);
        }

        // The Integer is widened to long for bindLong. It is read back with getInt, so only values
        // within int range survive a round trip.
        Integer testFlag = entity.getTestFlag();
        if (testFlag != null) {
            stmt.bindLong(16, testFlag);
        }

        String downFileUrl = entity.getDownFileUrl();
        if (downFileUrl != null) {
            stmt.bindString(17, downFileUrl);
        }
        // Both primitives are bound unconditionally, matching the NOT NULL constraint on their
        // columns.
        stmt.bindLong(18, entity.getMDownloadIndex());
        stmt.bindLong(19, entity.getSectionStatus());
    }

    /**
     * Same field-to-position mapping as the DatabaseStatement overload above, for Android's
     * SQLiteStatement. The two methods must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SectionListBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long sectionId = entity.getSectionId();
        if (sectionId != null) {
            stmt.bindLong(2, sectionId);
        }

        Long bindId = entity.getBindId();
        if (bindId != null) {
            stmt.bindLong(3, bindId);
        }

        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(4, courseId);
        }

        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(5, customerId);
        }

        String sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindString(6, sortNum);
        }

        String sectionVideoId = entity.getSectionVideoId();
        if (sectionVideoId != null) {
            stmt.bindString(7, sectionVideoId);
        }

        String sectionVideoCover = entity.getSectionVideoCover();
        if (sectionVideoCover != null) {
            stmt.bindString(8, sectionVideoCover);
        }

        String sectionPPTPhoto = entity.getSectionPPTPhoto();
        if (sectionPPTPhoto != null) {
            stmt.bindString(9, sectionPPTPhoto);
        }

        String sectionPPTNodes = entity.getSectionPPTNodes();
        if (sectionPPTNodes != null) {
            stmt.bindString(10, sectionPPTNodes);
        }

        String sectionTitle = entity.getSectionTitle();
        if (sectionTitle != null) {
            stmt.bindString(11, sectionTitle);
        }

        String sectionPageNum = entity.getSectionPageNum();
        if (sectionPageNum != null) {
            stmt.bindString(12, sectionPageNum);
        }

        String sectionDuration = entity.getSectionDuration();
        if (sectionDuration != null) {
            stmt.bindString(13, sectionDuration);
        }

        String playDuration = entity.getPlayDuration();
        if (playDuration != null) {
            stmt.bindString(14, playDuration);
        }

        Long sectionVideoSize = entity.getSectionVideoSize();
        if (sectionVideoSize != null) {
            stmt.bindLong(15, sectionVideoSize);
        }

        Integer testFlag = entity.getTestFlag();
        if (testFlag != null) {
            stmt.bindLong(16, testFlag);
        }

        String downFileUrl = entity.getDownFileUrl();
        if (downFileUrl != null) {
            stmt.bindString(17, downFileUrl);
        }
        stmt.bindLong(18, entity.getMDownloadIndex());
        stmt.bindLong(19, entity.getSectionStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. The key is the first of
        // them, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SectionListBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order exactly. For example, with offset 5,
        // sectionTitle (ordinal 10) is read from cursor column 15, and each nullable column
        // becomes null when the cursor reports NULL.
        SectionListBean entity = new SectionListBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // sectionId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // bindId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // courseId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // customerId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sortNum
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sectionVideoId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sectionVideoCover
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sectionPPTPhoto
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sectionPPTNodes
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sectionTitle
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sectionPageNum
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sectionDuration
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // playDuration
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // sectionVideoSize
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // testFlag
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // downFileUrl
                cursor.getInt(offset + 17), // mDownloadIndex
                cursor.getInt(offset + 18) // sectionStatus
        );
        return entity;
    }

    /**
     * Refills an existing instance in place instead of constructing a new one, using the same
     * offset rule as the constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, SectionListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSectionId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setBindId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setCourseId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCustomerId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSortNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSectionVideoId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSectionVideoCover(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSectionPPTPhoto(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSectionPPTNodes(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSectionTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSectionPageNum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSectionDuration(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPlayDuration(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSectionVideoSize(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setTestFlag(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setDownFileUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // These columns are NOT NULL, so they are read with getInt directly and without an isNull
        // guard.
        entity.setMDownloadIndex(cursor.getInt(offset + 17));
        entity.setSectionStatus(cursor.getInt(offset + 18));
    }

    @Override
    protected final Long updateKeyAfterInsert(SectionListBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid is the "_id" value. Storing it on the
        // entity lets later updates and deletes locate the inserted row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SectionListBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SectionListBean entity) {
        // Calls getId on the argument directly, so the entity passed in must be non-null.
        return entity.getId() != null;
    }

    /**
     * Internal query to resolve the "sectionList" to-many relationship of CourseScheduleBean.
     */
    public List<SectionListBean> _queryCourseScheduleBean_SectionList(Long bindId) {
        // Only the one-time construction of the shared query is locked. Running it happens outside
        // the lock, on a per-thread copy.
        synchronized (this) {
            if (courseScheduleBean_SectionListQuery == null) {
                QueryBuilder<SectionListBean> queryBuilder = queryBuilder();
                // The eq(null) placeholder creates parameter slot 0, which is filled with the real
                // bindId on every call.
                queryBuilder.where(Properties.BindId.eq(null));
                courseScheduleBean_SectionListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance owned by the calling thread, so setParameter here
        // cannot change the parameter another thread is using.
        Query<SectionListBean> query = courseScheduleBean_SectionListQuery.forCurrentThread();
        query.setParameter(0, bindId);
        // Runs the query and loads every row whose BIND_ID equals the given value, in no
        // particular order because no ORDER BY is set.
        return query.list();
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be changed through update.
        return true;
    }

}
