package com.lanlalin.greendao.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig partyMemberInfoDaoConfig;
    private final DaoConfig userCacheDaoConfig;
    private final DaoConfig shopDecorationInfoDaoConfig;
    private final DaoConfig tribeMemberDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig friendPartyStatusDaoConfig;
    private final DaoConfig teamUIMessageDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig gameDaoConfig;

    private final PartyMemberInfoDao partyMemberInfoDao;
    private final UserCacheDao userCacheDao;
    private final ShopDecorationInfoDao shopDecorationInfoDao;
    private final TribeMemberDao tribeMemberDao;
    private final FriendDao friendDao;
    private final UserDao userDao;
    private final FriendPartyStatusDao friendPartyStatusDao;
    private final TeamUIMessageDao teamUIMessageDao;
    private final UserInfoDao userInfoDao;
    private final GameDao gameDao;

    /**
     * Builds one DAO per entity from the master's shared configs. Each DAO class must be present
     * in daoConfigMap, or the get below returns null and clone throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope is its own and not shared with
        // other sessions of the same master.
        partyMemberInfoDaoConfig = daoConfigMap.get(PartyMemberInfoDao.class).clone();
        // The scope type decides whether this session caches loaded entities by key or keeps no
        // cache at all.
        partyMemberInfoDaoConfig.initIdentityScope(type);

        userCacheDaoConfig = daoConfigMap.get(UserCacheDao.class).clone();
        userCacheDaoConfig.initIdentityScope(type);

        shopDecorationInfoDaoConfig = daoConfigMap.get(ShopDecorationInfoDao.class).clone();
        shopDecorationInfoDaoConfig.initIdentityScope(type);

        tribeMemberDaoConfig = daoConfigMap.get(TribeMemberDao.class).clone();
        tribeMemberDaoConfig.initIdentityScope(type);

        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        friendPartyStatusDaoConfig = daoConfigMap.get(FriendPartyStatusDao.class).clone();
        friendPartyStatusDaoConfig.initIdentityScope(type);

        teamUIMessageDaoConfig = daoConfigMap.get(TeamUIMessageDao.class).clone();
        teamUIMessageDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        gameDaoConfig = daoConfigMap.get(GameDao.class).clone();
        gameDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its scope, because each DAO picks up
        // its config's identity scope when it is constructed.
        partyMemberInfoDao = new PartyMemberInfoDao(partyMemberInfoDaoConfig, this);
        userCacheDao = new UserCacheDao(userCacheDaoConfig, this);
        shopDecorationInfoDao = new ShopDecorationInfoDao(shopDecorationInfoDaoConfig, this);
        tribeMemberDao = new TribeMemberDao(tribeMemberDaoConfig, this);
        friendDao = new FriendDao(friendDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        friendPartyStatusDao = new FriendPartyStatusDao(friendPartyStatusDaoConfig, this);
        teamUIMessageDao = new TeamUIMessageDao(teamUIMessageDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        gameDao = new GameDao(gameDaoConfig, this);

        // Registering by entity class lets the session's generic insert, update, delete and load
        // calls find the matching DAO.
        registerDao(PartyMemberInfo.class, partyMemberInfoDao);
        registerDao(UserCache.class, userCacheDao);
        registerDao(ShopDecorationInfo.class, shopDecorationInfoDao);
        registerDao(TribeMember.class, tribeMemberDao);
        registerDao(Friend.class, friendDao);
        registerDao(User.class, userDao);
        registerDao(FriendPartyStatus.class, friendPartyStatusDao);
        registerDao(TeamUIMessage.class, teamUIMessageDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(Game.class, gameDao);
    }
    
    /**
     * Empties every identity cache, so later loads read rows from the database instead of
     * returning objects already held. Stored rows and the DAOs are left untouched.
     */
    public void clear() {
        partyMemberInfoDaoConfig.clearIdentityScope();
        userCacheDaoConfig.clearIdentityScope();
        shopDecorationInfoDaoConfig.clearIdentityScope();
        tribeMemberDaoConfig.clearIdentityScope();
        friendDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        friendPartyStatusDaoConfig.clearIdentityScope();
        teamUIMessageDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        gameDaoConfig.clearIdentityScope();
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public FriendPartyStatusDao getFriendPartyStatusDao() {
        return friendPartyStatusDao;
    }

    public GameDao getGameDao() {
        return gameDao;
    }

    public PartyMemberInfoDao getPartyMemberInfoDao() {
        return partyMemberInfoDao;
    }

    public ShopDecorationInfoDao getShopDecorationInfoDao() {
        return shopDecorationInfoDao;
    }

    public TeamUIMessageDao getTeamUIMessageDao() {
        return teamUIMessageDao;
    }

    public TribeMemberDao getTribeMemberDao() {
        return tribeMemberDao;
    }

    public UserCacheDao getUserCacheDao() {
        return userCacheDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}
