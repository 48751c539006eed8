/*
 * Builds one greenDAO DAO for each of three entities (dial records, dial tasks and history) from a
 * shared config map. Each DAO is registered under its entity class so the session's generic entity
 * methods can find it. Every DAO gets its own copy of its config, with an identity scope of the
 * given type.
 */
package app.data.db.dao;

import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialRecordEntityDao;
import com.solradex.tuoke.greendao.DialTaskEntity;
import com.solradex.tuoke.greendao.DialTaskEntityDao;
import com.solradex.tuoke.greendao.HistoryEntity;
import com.solradex.tuoke.greendao.HistoryEntityDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO session over hand_keyuan.db: one DAO per entity, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    public DialRecordEntityDao dialRecordEntityDao;
    public DialTaskEntityDao dialTaskEntityDao;
    public HistoryEntityDao historyEntityDao;

    @SuppressWarnings("unchecked")
    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        dialRecordEntityDao = new DialRecordEntityDao(config(daoConfigMap, DialRecordEntityDao.class, type), this);
        dialTaskEntityDao = new DialTaskEntityDao(config(daoConfigMap, DialTaskEntityDao.class, type), this);
        historyEntityDao = new HistoryEntityDao(config(daoConfigMap, HistoryEntityDao.class, type), this);
        registerDao(DialRecordEntity.class, dialRecordEntityDao);
        registerDao(DialTaskEntity.class, dialTaskEntityDao);
        registerDao(HistoryEntity.class, historyEntityDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<?> dao,
                                    IdentityScopeType type) {
        // The config is cloned so that initIdentityScope gives this session its own entity cache
        // instead of changing the template in the map, which later sessions also clone; a DAO
        // class absent from the map makes get return null and this line throws
        // NullPointerException.
        DaoConfig config = map.get(dao).clone();
        config.initIdentityScope(type);
        return config;
    }
}
