/*
 * Maps PptSelectionsBean objects to rows of PPT_SELECTIONS_BEAN, a table of seventeen columns
 * keyed by an auto-incremented _id. Properties fixes each field's ordinal and column name, and
 * createTable lays out the columns in that order. bindValues writes each field to statement
 * position ordinal plus one, and both readEntity overloads read cursor column offset plus ordinal.
 * Those orders must agree, so adding or moving a field means changing Properties, createTable,
 * both bindValues overloads and both readEntity overloads together. Every field is nullable except
 * isChecked, stored as 0 or 1 in a NOT NULL column.
 */
package com.telnemex.pptdaka.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.telnemex.pptdaka.mvp.model.bean.db.PptSelectionsBean;

/**
 * DAO for table "PPT_SELECTIONS_BEAN".
 */
public class PptSelectionsBeanDao extends AbstractDao<PptSelectionsBean, Long> {

    /**
     * Matches the quoted table name inside the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "PPT_SELECTIONS_BEAN";

    /**
     * Properties of entity PptSelectionsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that sets cursor offsets and bind positions; true
         * marks this property alone as the primary key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PptId = new Property(1, Integer.class, "pptId", false, "PPT_ID");
        public final static Property Vid = new Property(2, String.class, "vid", false, "VID");
        public final static Property CurriculumId = new Property(3, Long.class, "curriculumId", false, "CURRICULUM_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property Size = new Property(6, Long.class, "size", false, "SIZE");
        public final static Property SeqNum = new Property(7, Integer.class, "seqNum", false, "SEQ_NUM");
        public final static Property CurriculumName = new Property(8, String.class, "curriculumName", false, "CURRICULUM_NAME");
        public final static Property PptNum = new Property(9, Integer.class, "pptNum", false, "PPT_NUM");
        public final static Property PptPhotos = new Property(10, String.class, "pptPhotos", false, "PPT_PHOTOS");
        public final static Property PptNodes = new Property(11, String.class, "pptNodes", false, "PPT_NODES");
        public final static Property CurriculumTime = new Property(12, Long.class, "curriculumTime", false, "CURRICULUM_TIME");
        public final static Property IsFree = new Property(13, Integer.class, "isFree", false, "IS_FREE");
        public final static Property IsPlay = new Property(14, Integer.class, "isPlay", false, "IS_PLAY");
        /**
         * Declared with primitive boolean, so it can never be null; this matches the NOT NULL
         * column and the unconditional bind below.
         */
        public final static Property IsChecked = new Property(15, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property MSavePath = new Property(16, String.class, "mSavePath", false, "M_SAVE_PATH");
    }

    public PptSelectionsBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this constructor so that the DAO is tied to its session.
     */
    public PptSelectionsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false an existing table
        // makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY is SQLite's alias for the rowid, and AUTOINCREMENT keeps ids
        // of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"PPT_SELECTIONS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PPT_ID\" INTEGER," + // 1: pptId
                "\"VID\" TEXT," + // 2: vid
                "\"CURRICULUM_ID\" INTEGER," + // 3: curriculumId
                "\"TITLE\" TEXT," + // 4: title
                "\"COVER\" TEXT," + // 5: cover
                "\"SIZE\" INTEGER," + // 6: size
                "\"SEQ_NUM\" INTEGER," + // 7: seqNum
                "\"CURRICULUM_NAME\" TEXT," + // 8: curriculumName
                "\"PPT_NUM\" INTEGER," + // 9: pptNum
                "\"PPT_PHOTOS\" TEXT," + // 10: pptPhotos
                "\"PPT_NODES\" TEXT," + // 11: pptNodes
                "\"CURRICULUM_TIME\" INTEGER," + // 12: curriculumTime
                "\"IS_FREE\" INTEGER," + // 13: isFree
                "\"IS_PLAY\" INTEGER," + // 14: isPlay
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 15: isChecked
                "\"M_SAVE_PATH\" TEXT);"); // 16: mSavePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PPT_SELECTIONS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PptSelectionsBean entity) {
        // clearBindings sets every parameter to NULL, so a field skipped below for being null is
        // stored as NULL, not as a value left from an earlier binding on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, so ordinal 0 goes to position 1; when id is null the
            // position stays NULL and SQLite assigns a fresh id on insert.
            stmt.bindLong(1, id);
        }

        Integer pptId = entity.getPptId();
        if (pptId != null) {
            // Integer fields are widened to long, which SQLite's INTEGER column holds without
            // loss.
            stmt.bindLong(2, pptId);
        }

        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(3, vid);
        }

        Long curriculumId = entity.getCurriculumId();
        if (curriculumId != null) {
            stmt.bindLong(4, curriculumId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }

        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(7, size);
        }

        Integer seqNum = entity.getSeqNum();
        if (seqNum != null) {
            stmt.bindLong(8, seqNum);
        }

        String curriculumName = entity.getCurriculumName();
        if (curriculumName != null) {
            stmt.bindString(9, curriculumName);
        }

        Integer pptNum = entity.getPptNum();
        if (pptNum != null) {
            stmt.bindLong(10, pptNum);
        }

        String pptPhotos = entity.getPptPhotos();
        if (pptPhotos != null) {
            stmt.bindString(11, pptPhotos);
        }

        String pptNodes = entity.getPptNodes();
        if (pptNodes != null) {
            stmt.bindString(12, pptNodes);
        }

        Long curriculumTime = entity.getCurriculumTime();
        if (curriculumTime != null) {
            stmt.bindLong(13, curriculumTime);
        }

        Integer isFree = entity.getIsFree();
        if (isFree != null) {
            stmt.bindLong(14, isFree);
        }

        Integer isPlay = entity.getIsPlay();
        if (isPlay != null) {
            stmt.bindLong(15, isPlay);
        }
        // Unlike every other field, isChecked is always bound: true becomes 1 and false becomes 0,
        // at position 16, which is ordinal 15 plus one.
        stmt.bindLong(16, entity.getIsChecked() ? 1L : 0L);

        String mSavePath = entity.getMSavePath();
        if (mSavePath != null) {
            // mSavePath, ordinal 16, takes the last position, 17; a later field would need
            // position 18 here and in the other overload.
            stmt.bindString(17, mSavePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PptSelectionsBean entity) {
        // Same bindings as the DatabaseStatement overload, for the platform statement type; both
        // overloads must stay identical or rows would differ by write path.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer pptId = entity.getPptId();
        if (pptId != null) {
            stmt.bindLong(2, pptId);
        }

        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(3, vid);
        }

        Long curriculumId = entity.getCurriculumId();
        if (curriculumId != null) {
            stmt.bindLong(4, curriculumId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }

        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(7, size);
        }

        Integer seqNum = entity.getSeqNum();
        if (seqNum != null) {
            stmt.bindLong(8, seqNum);
        }

        String curriculumName = entity.getCurriculumName();
        if (curriculumName != null) {
            stmt.bindString(9, curriculumName);
        }

        Integer pptNum = entity.getPptNum();
        if (pptNum != null) {
            stmt.bindLong(10, pptNum);
        }

        String pptPhotos = entity.getPptPhotos();
        if (pptPhotos != null) {
            stmt.bindString(11, pptPhotos);
        }

        String pptNodes = entity.getPptNodes();
        if (pptNodes != null) {
            stmt.bindString(12, pptNodes);
        }

        Long curriculumTime = entity.getCurriculumTime();
        if (curriculumTime != null) {
            stmt.bindLong(13, curriculumTime);
        }

        Integer isFree = entity.getIsFree();
        if (isFree != null) {
            stmt.bindLong(14, isFree);
        }

        Integer isPlay = entity.getIsPlay();
        if (isPlay != null) {
            stmt.bindLong(15, isPlay);
        }
        stmt.bindLong(16, entity.getIsChecked() ? 1L : 0L);

        String mSavePath = entity.getMSavePath();
        if (mSavePath != null) {
            stmt.bindString(17, mSavePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key sits at offset
        // plus ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PptSelectionsBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinals, each read at offset plus ordinal; with offset 3, for
        // example, title (ordinal 4) comes from column 7. Nullable fields check isNull first
        // because getInt and getLong do not give null for a NULL column, and only isChecked reads
        // without that check, since its column is NOT NULL.
        PptSelectionsBean entity = new PptSelectionsBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // pptId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vid
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // curriculumId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // size
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // seqNum
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // curriculumName
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // pptNum
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pptPhotos
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pptNodes
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // curriculumTime
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // isFree
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // isPlay
                cursor.getShort(offset + 15) != 0, // isChecked
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // mSavePath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PptSelectionsBean entity, int offset) {
        // Refills an existing instance in place through setters, using the same columns and null
        // rules as the constructor overload above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPptId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setVid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCurriculumId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setSeqNum(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCurriculumName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPptNum(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setPptPhotos(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPptNodes(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCurriculumTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setIsFree(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIsPlay(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        // No isNull check is needed because the column is NOT NULL; any non-zero value reads as
        // true.
        entity.setIsChecked(cursor.getShort(offset + 15) != 0);
        entity.setMSavePath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(PptSelectionsBean entity, long rowId) {
        // After insert, rowId equals _id because _id aliases the rowid, so the entity holds its
        // new key from here on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PptSelectionsBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PptSelectionsBean entity) {
        // Needs a non-null entity, unlike getKey; true once an id exists, whether set by the
        // caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True matches the setter-based readEntity overload, which refreshes an existing instance
        // rather than building a new one.
        return true;
    }
}
