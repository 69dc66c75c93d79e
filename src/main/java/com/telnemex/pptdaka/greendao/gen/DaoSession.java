/*
 * Builds the DAO objects for one session from the configs DaoMaster collected. Each config is
 * cloned and given its own identity scope, so entity caches belong to one session, and clear()
 * empties them without touching other sessions. Each DAO is built from its session copy and
 * registered under its entity class, which lets the base session's generic entity calls find the
 * DAO for an object of that class. The getters hand out those same DAO instances for as long as
 * the session lives.
 */
package com.telnemex.pptdaka.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;
import com.telnemex.pptdaka.mvp.model.bean.db.PptSelectionsBean;
import com.telnemex.pptdaka.mvp.model.bean.db.PptdownloadBean;
import com.telnemex.pptdaka.mvp.model.bean.db.SearchHistory;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the master configs; they hold the identity scopes that clear()
     * empties and that the DAOs below read through.
     */
    private final DaoConfig courseScheduleBeanDaoConfig;
    private final DaoConfig pptdownloadBeanDaoConfig;
    private final DaoConfig pptSelectionsBeanDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig sectionListBeanDaoConfig;

    private final CourseScheduleBeanDao courseScheduleBeanDao;
    private final PptdownloadBeanDao pptdownloadBeanDao;
    private final PptSelectionsBeanDao pptSelectionsBeanDao;
    private final SearchHistoryDao searchHistoryDao;
    private final SectionListBeanDao sectionListBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null if DaoMaster did not register this DAO class, and clone then throws;
        // cloning keeps the identity scope off the shared master config, so two sessions never
        // share cached entities.
        courseScheduleBeanDaoConfig = daoConfigMap.get(CourseScheduleBeanDao.class).clone();
        courseScheduleBeanDaoConfig.initIdentityScope(type);

        pptdownloadBeanDaoConfig = daoConfigMap.get(PptdownloadBeanDao.class).clone();
        pptdownloadBeanDaoConfig.initIdentityScope(type);

        pptSelectionsBeanDaoConfig = daoConfigMap.get(PptSelectionsBeanDao.class).clone();
        pptSelectionsBeanDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        sectionListBeanDaoConfig = daoConfigMap.get(SectionListBeanDao.class).clone();
        sectionListBeanDaoConfig.initIdentityScope(type);

        // The configs must be cloned and scoped before this point, because each DAO is built from
        // its config and keeps this session as its owner.
        courseScheduleBeanDao = new CourseScheduleBeanDao(courseScheduleBeanDaoConfig, this);
        pptdownloadBeanDao = new PptdownloadBeanDao(pptdownloadBeanDaoConfig, this);
        pptSelectionsBeanDao = new PptSelectionsBeanDao(pptSelectionsBeanDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        sectionListBeanDao = new SectionListBeanDao(sectionListBeanDaoConfig, this);

        // Maps each entity class to its DAO; an object of a class not registered here cannot go
        // through the session's generic entity calls.
        registerDao(CourseScheduleBean.class, courseScheduleBeanDao);
        registerDao(PptdownloadBean.class, pptdownloadBeanDao);
        registerDao(PptSelectionsBean.class, pptSelectionsBeanDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(SectionListBean.class, sectionListBeanDao);
    }

    /** Empties every DAO's identity scope, so later queries read fresh entities. */
    public void clear() {
        courseScheduleBeanDaoConfig.clearIdentityScope();
        pptdownloadBeanDaoConfig.clearIdentityScope();
        pptSelectionsBeanDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        sectionListBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance built in the constructor, the same object on every call.
     */
    public CourseScheduleBeanDao getCourseScheduleBeanDao() {
        return courseScheduleBeanDao;
    }

    public PptdownloadBeanDao getPptdownloadBeanDao() {
        return pptdownloadBeanDao;
    }

    public PptSelectionsBeanDao getPptSelectionsBeanDao() {
        return pptSelectionsBeanDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public SectionListBeanDao getSectionListBeanDao() {
        return sectionListBeanDao;
    }

}
