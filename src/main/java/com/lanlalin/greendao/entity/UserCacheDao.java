/*
 * Writes and reads UserCache rows in the two-column USER_CACHE table through greenDAO. bindValues
 * puts the user id and the flag into a statement, and readEntity rebuilds an entity from a cursor
 * row starting at the given offset. The user id is both the primary key and the SQLite row id.
 */
package com.lanlalin.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO that maps UserCache entities to the USER_CACHE table, keyed by the user id.
 */
public class UserCacheDao extends AbstractDao<UserCache, Long> {

    public static final String TABLENAME = "USER_CACHE";

    public static class Properties {
        public final static Property UserId = new Property(0, long.class, "userId", true, "USER_ID");
        public final static Property IsShowGoldDiamondDialog = new Property(1, boolean.class, "isShowGoldDiamondDialog", false, "IS_SHOW_GOLD_DIAMOND_DIALOG");
    }

    public UserCacheDao(DaoConfig config) {
        super(config);
    }

    public UserCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CACHE\" (" +
                "\"USER_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"IS_SHOW_GOLD_DIAMOND_DIALOG\" INTEGER NOT NULL );"); // 1: isShowGoldDiamondDialog
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        // SQLite has no boolean type, so the flag is bound as 1 or 0; readEntity reads any
        // non-zero value as true.
        stmt.bindLong(2, entity.getIsShowGoldDiamondDialog() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserCache entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getIsShowGoldDiamondDialog() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserCache readEntity(Cursor cursor, int offset) {
        // Builds the entity in one step through its constructor. Column 0 is the user id and
        // column 1 the flag, both counted from offset.
        return new UserCache(cursor.getLong(offset + 0), cursor.getShort(offset + 1) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, UserCache entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setIsShowGoldDiamondDialog(cursor.getShort(offset + 1) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserCache entity, long rowId) {
        // USER_ID is an INTEGER PRIMARY KEY and so the row id. The insert's row id is copied back,
        // and for a supplied user id it is that same id.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserCache entity) {
        return entity != null ? entity.getUserId() : null;
    }

    @Override
    public boolean hasKey(UserCache entity) {
        // userId is a primitive long, so every entity counts as keyed, including an unset one with
        // id 0.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
