package com.telnemex.pptdaka.greendao.manager;

import android.content.Context;

import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.greendao.gen.DaoMaster;
import com.telnemex.pptdaka.greendao.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * 功能：数据库管理，打开 greenDAO 数据库并提供全局的 DaoSession
 */
public class DbManager {
    private static final String DB_NAME = "pptdaka.db";

    private static DbManager instance;

    private final Context context;
    private final DaoMaster daoMaster;
    private final DaoSession daoSession;

    private DbManager(Context context) {
        this.context = context;
        // A newer schema keeps the rows (downloads, search history) and only adds missing tables.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                DaoMaster.createAllTables(db, true);
            }
        };
        daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    /**
     * The instance of the running TelnemexApp.
     */
    public static DbManager getInstance() {
        Context context = TelnemexApp.getAppContext();
        if (context == null) {
            throw new IllegalStateException("TelnemexApp has not been created yet");
        }
        return getInstance(context);
    }

    /**
     * One instance per application. A different application object (as each Robolectric test has)
     * gets a new one, so a database closed with the previous application is never reused.
     */
    public static synchronized DbManager getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new DbManager(appContext);
        }
        return instance;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    /**
     * The shared session. Its identity scope caches entities, so callers that need the current rows
     * call clear() on it first.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 清空下载相关的数据：课程、章节、已下载PPT及其选集。搜索历史保留。
     */
    public void deleteAll() {
        daoSession.runInTx(() -> {
            daoSession.getCourseScheduleBeanDao().deleteAll();
            daoSession.getSectionListBeanDao().deleteAll();
            daoSession.getPptdownloadBeanDao().deleteAll();
            daoSession.getPptSelectionsBeanDao().deleteAll();
        });
        daoSession.clear();
    }
}
