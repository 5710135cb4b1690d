/*
 * Keeps per-user flags in the bm-user-cache-db database through a single lazily created instance.
 * findUserCache queries by user id, and saveShowGoldDiamondDialog updates or inserts that user's
 * row. Both lock the instance.
 */
package com.lanlalin.greendao.manager;

import com.lanlalin.greendao.entity.DaoSession;
import com.lanlalin.greendao.entity.UserCache;
import com.lanlalin.greendao.entity.UserCacheDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserCacheManager extends AbstractDaoCache{
    /**
     * Set by initDao while the base constructor runs. It has no initializer so that the value is
     * kept.
     */
    private UserCacheDao userCacheDao;
    private static UserCacheManager instance;

    UserCacheManager(String dbName) {
        super(dbName);
    }

    public static synchronized UserCacheManager getInstance(){
        if (instance == null) {
            instance = new UserCacheManager("bm-user-cache-db");
        }
        return instance;
    }

    @Override
    protected void initDao(DaoSession session) {
        userCacheDao = session.getUserCacheDao();
    }

    public void saveShowGoldDiamondDialog(long userId, boolean showGoldDiamondDialog){
        synchronized (this) {
            // The lookup and the write share one lock, and findUserCache re-enters it. Two saves
            // for the same user through this instance therefore run one after the other, and the
            // second finds the first's row.
            UserCache cache = findUserCache(userId);
            if (cache != null) {
                cache.setIsShowGoldDiamondDialog(showGoldDiamondDialog);
                userCacheDao.insertOrReplace(cache);
            } else {
                userCacheDao.insertOrReplace(new UserCache(userId, showGoldDiamondDialog));
            }
        }
    }

    public boolean isShowGoldDiamondDialog(long userId){
        UserCache cache = findUserCache(userId);
        if (cache != null) {
            return cache.getIsShowGoldDiamondDialog();
        }

        // A user with no stored row counts as not showing the dialog.
        return false;
    }

    public UserCache findUserCache(long userId){
        synchronized (this) {
            QueryBuilder<UserCache> builder = userCacheDao.queryBuilder();
            builder.where(UserCacheDao.Properties.UserId.eq(userId));

            List<UserCache> list = builder.list();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        }
        return null;
    }
}
