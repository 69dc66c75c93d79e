/*
 * Maps PptdownloadBean objects to PPTDOWNLOAD_BEAN, a two-column table of an auto-incremented _id
 * and a nullable text PPT_ID. Fields bind at position ordinal plus one and read from cursor column
 * offset plus ordinal: id at position 1 and column offset, pptId at position 2 and column offset
 * plus 1. Properties, createTable, both bindValues overloads and both readEntity overloads must
 * keep that order in step.
 */
package com.telnemex.pptdaka.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.telnemex.pptdaka.mvp.model.bean.db.PptdownloadBean;

/**
 * DAO for table "PPTDOWNLOAD_BEAN".
 */
public class PptdownloadBeanDao extends AbstractDao<PptdownloadBean, Long> {

    public static final String TABLENAME = "PPTDOWNLOAD_BEAN";

    /**
     * Properties of entity PptdownloadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Held as String and TEXT here, while PptSelectionsBeanDao holds its pptId as Integer.
         */
        public final static Property PptId = new Property(1, String.class, "pptId", false, "PPT_ID");
    }

    public PptdownloadBeanDao(DaoConfig config) {
        super(config);
    }

    public PptdownloadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id aliases the SQLite rowid, and AUTOINCREMENT keeps ids of deleted rows from being
        // reused.
        db.execSQL("CREATE TABLE " + constraint + "\"PPTDOWNLOAD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PPT_ID\" TEXT);"); // 1: pptId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PPTDOWNLOAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PptdownloadBean entity) {
        // Clearing first makes a null pptId bind as NULL rather than keep a value from an earlier
        // binding on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 NULL, so SQLite assigns a new key on insert.
            stmt.bindLong(1, id);
        }

        String pptId = entity.getPptId();
        if (pptId != null) {
            stmt.bindString(2, pptId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PptdownloadBean entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; the two must
        // bind the same positions.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pptId = entity.getPptId();
        if (pptId != null) {
            stmt.bindString(2, pptId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PptdownloadBean readEntity(Cursor cursor, int offset) {
        // isNull is checked first so a NULL column becomes a Java null instead of a cursor
        // default.
        PptdownloadBean entity = new PptdownloadBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // pptId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PptdownloadBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPptId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(PptdownloadBean entity, long rowId) {
        // rowId equals _id here because _id aliases the rowid.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PptdownloadBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PptdownloadBean entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True matches the setter-based readEntity overload that refreshes an existing instance.
        return true;
    }
}
