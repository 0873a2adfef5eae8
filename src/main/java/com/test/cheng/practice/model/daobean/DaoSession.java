/*
 * Sets up greenDAO access for two entity types: the constructor derives one scope-initialized
 * config per entity from the passed map, builds each DAO from its config and registers it with the
 * base session under its entity class. The getters hand out those DAOs, and clear() empties both
 * identity scopes.
 */
package com.test.cheng.practice.model.daobean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 管理操作数据库DAO类的相关方法，获取DAO类对象去多数据库进行操作
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig browseRecordsBeanDaoConfig;
    private final DaoConfig searchRecordsBeanDaoConfig;

    private final BrowseRecordsBeanDao browseRecordsBeanDao;
    private final SearchRecordsBeanDao searchRecordsBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);
        /**
         * 通过管理类daoConfig构建每个实体类的DaoConfig
         */
        browseRecordsBeanDaoConfig = daoConfigMap.get(BrowseRecordsBeanDao.class).clone();
        browseRecordsBeanDaoConfig.initIdentityScope(type);

        searchRecordsBeanDaoConfig = daoConfigMap.get(SearchRecordsBeanDao.class).clone();
        searchRecordsBeanDaoConfig.initIdentityScope(type);
        /**
         * 将每个实体类的daoConfig传给对应的Dao对象
         */
        browseRecordsBeanDao = new BrowseRecordsBeanDao(browseRecordsBeanDaoConfig, this);
        searchRecordsBeanDao = new SearchRecordsBeanDao(searchRecordsBeanDaoConfig, this);

        /**
         * 调用父类方法进行注册，将实体类和对应的Dao写入
         */
        registerDao(BrowseRecordsBean.class, browseRecordsBeanDao);
        registerDao(SearchRecordsBean.class, searchRecordsBeanDao);
    }

    /**
     * These are the same config objects handed to the DAOs, so this drops entities cached for
     * either DAO.
     */
    public void clear() {
        browseRecordsBeanDaoConfig.clearIdentityScope();
        searchRecordsBeanDaoConfig.clearIdentityScope();
    }

    public BrowseRecordsBeanDao getBrowseRecordsBeanDao() {
        return browseRecordsBeanDao;
    }

    public SearchRecordsBeanDao getSearchRecordsBeanDao() {
        return searchRecordsBeanDao;
    }


}
