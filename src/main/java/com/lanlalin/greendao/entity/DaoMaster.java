/*
 * Sets up the database schema at version 46 for four DAOs: user cache, shop decoration, user and
 * game. It creates or drops their tables and registers each DAO class so that sessions can build
 * configs. It also supplies open helpers that create the tables on first open. DevOpenHelper
 * handles a version change by dropping all four tables and recreating them empty, so stored rows
 * are lost. The usual order is an open helper first, then DaoMaster on its database, then
 * newSession.
 */
package com.lanlalin.greendao.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 46): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * This value is compared with the version stored in the database file. Raising it, for example
     * from 45 to 46, sends an existing file through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 46;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserCacheDao.createTable(db, ifNotExists);
        ShopDecorationInfoDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        GameDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserCacheDao.dropTable(db, ifExists);
        ShopDecorationInfoDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        GameDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all tables on upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate or onUpgrade first when
        // needed.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a config in daoConfigMap, which DaoSession looks up by class.
        // A DAO added here must also be wired into DaoSession.
        registerDaoClass(UserCacheDao.class);
        registerDaoClass(ShopDecorationInfoDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(GameDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key for the life of the returned session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table missing from an older file does not fail the drop
            // before onCreate rebuilds every table.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
