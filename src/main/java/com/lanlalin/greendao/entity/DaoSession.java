/*
 * Builds one DAO per entity from the configs that DaoMaster registered, giving this session its
 * own identity scope. For each DAO the constructor clones the config, sets the scope type, creates
 * the DAO and maps its entity class to it. clear then empties those per-session caches.
 */
package com.lanlalin.greendao.entity;

import com.lanlalin.indiegame.entity.ShopDecorationInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userCacheDaoConfig;
    private final DaoConfig shopDecorationInfoDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig gameDaoConfig;

    private final UserCacheDao userCacheDao;
    private final ShopDecorationInfoDao shopDecorationInfoDao;
    private final UserDao userDao;
    private final GameDao gameDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope private to this session. This line requires DaoMaster
        // to have registered UserCacheDao, otherwise get returns null and clone throws.
        userCacheDaoConfig = daoConfigMap.get(UserCacheDao.class).clone();
        userCacheDaoConfig.initIdentityScope(type);

        shopDecorationInfoDaoConfig = daoConfigMap.get(ShopDecorationInfoDao.class).clone();
        shopDecorationInfoDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        gameDaoConfig = daoConfigMap.get(GameDao.class).clone();
        gameDaoConfig.initIdentityScope(type);

        userCacheDao = new UserCacheDao(userCacheDaoConfig, this);
        shopDecorationInfoDao = new ShopDecorationInfoDao(shopDecorationInfoDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        gameDao = new GameDao(gameDaoConfig, this);

        // Each entity class is mapped to its DAO so that generic session calls such as insert or
        // load find the right one. ShopDecorationInfo comes from the indiegame entity package.
        registerDao(UserCache.class, userCacheDao);
        registerDao(ShopDecorationInfo.class, shopDecorationInfoDao);
        registerDao(User.class, userDao);
        registerDao(Game.class, gameDao);
    }
    
    public void clear() {
        // After clearing, the next load of a cached key reads the row from the database again
        // instead of returning the earlier object.
        userCacheDaoConfig.clearIdentityScope();
        shopDecorationInfoDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        gameDaoConfig.clearIdentityScope();
    }

    public GameDao getGameDao() {
        return gameDao;
    }

    public ShopDecorationInfoDao getShopDecorationInfoDao() {
        return shopDecorationInfoDao;
    }

    public UserCacheDao getUserCacheDao() {
        return userCacheDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
