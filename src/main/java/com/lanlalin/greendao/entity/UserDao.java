/*
 * Writes and reads User rows in the USER table through greenDAO. Unlike the other DAOs here, the
 * key column allows NULL. A User whose userId is null is inserted without an id, SQLite assigns
 * the row id, and updateKeyAfterInsert stores it in the entity; until then, hasKey reports it as
 * unkeyed. bindValues and both readEntity methods share one column order: the Properties ordinals,
 * which match the CREATE TABLE order and the User constructor's parameter order.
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
 * DAO that maps User entities to the USER table, keyed by the user id.
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    public static class Properties {
        /**
         * Ordinals run from 0 to 14 in CREATE TABLE order. A column's cursor offset is its ordinal
         * and its bind index is one more; for example, Email is ordinal 8, read at offset + 8 and
         * bound at 9.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "USER_ID");
        public final static Property AccessToken = new Property(1, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property Details = new Property(3, String.class, "details", false, "DETAILS");
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property PicUrl = new Property(5, String.class, "picUrl", false, "PIC_URL");
        public final static Property Birthday = new Property(6, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Telephone = new Property(7, String.class, "telephone", false, "TELEPHONE");
        public final static Property Email = new Property(8, String.class, "email", false, "EMAIL");
        public final static Property Diamonds = new Property(9, long.class, "diamonds", false, "DIAMONDS");
        public final static Property GDiamonds = new Property(10, long.class, "gDiamonds", false, "G_DIAMONDS");
        public final static Property Golds = new Property(11, long.class, "golds", false, "GOLDS");
        public final static Property ExpireDate = new Property(12, String.class, "expireDate", false, "EXPIRE_DATE");
        public final static Property Vip = new Property(13, int.class, "vip", false, "VIP");
        public final static Property HasPassword = new Property(14, boolean.class, "hasPassword", false, "HAS_PASSWORD");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USER_ID has no NOT NULL, so the key can be left out on insert. The String columns allow
        // NULL; the number and boolean columns do not.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"USER_ID\" INTEGER PRIMARY KEY," + // 0: userId
                "\"ACCESS_TOKEN\" TEXT," + // 1: accessToken
                "\"NICK_NAME\" TEXT," + // 2: nickName
                "\"DETAILS\" TEXT," + // 3: details
                "\"SEX\" INTEGER NOT NULL," + // 4: sex
                "\"PIC_URL\" TEXT," + // 5: picUrl
                "\"BIRTHDAY\" TEXT," + // 6: birthday
                "\"TELEPHONE\" TEXT," + // 7: telephone
                "\"EMAIL\" TEXT," + // 8: email
                "\"DIAMONDS\" INTEGER NOT NULL," + // 9: diamonds
                "\"G_DIAMONDS\" INTEGER NOT NULL," + // 10: gDiamonds
                "\"GOLDS\" INTEGER NOT NULL," + // 11: golds
                "\"EXPIRE_DATE\" TEXT," + // 12: expireDate
                "\"VIP\" INTEGER NOT NULL," + // 13: vip
                "\"HAS_PASSWORD\" INTEGER NOT NULL);"); // 14: hasPassword
    }

    /**
     * With ifExists false, dropping a missing table makes execSQL fail; with true it does nothing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing resets every parameter to NULL, so each null field skipped below is written as
        // NULL rather than as a value left from an earlier entity on a reused statement.
        stmt.clearBindings();

        // A null userId stays unbound, so the insert gets a NULL key and SQLite fills in the next
        // row id.
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(2, accessToken);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(4, details);
        }
        // sex needs no null check because an int can't be null; the same holds for the balances
        // and vip below.
        stmt.bindLong(5, entity.getSex());

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(6, picUrl);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(7, birthday);
        }

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(8, telephone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
        // The three balances are longs bound as 64-bit integers and read back with getLong, so no
        // value is narrowed on the way in or out.
        stmt.bindLong(10, entity.getDiamonds());
        stmt.bindLong(11, entity.getGDiamonds());
        stmt.bindLong(12, entity.getGolds());

        String expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindString(13, expireDate);
        }
        stmt.bindLong(14, entity.getVip());
        // Booleans are bound as 1 or 0, since SQLite has no boolean type.
        stmt.bindLong(15, entity.getHasPassword() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Must bind exactly as the DatabaseStatement overload above, index for index, so both
        // statement types write the same row.
        stmt.clearBindings();

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(2, accessToken);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }

        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(4, details);
        }
        stmt.bindLong(5, entity.getSex());

        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(6, picUrl);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(7, birthday);
        }

        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(8, telephone);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
        stmt.bindLong(10, entity.getDiamonds());
        stmt.bindLong(11, entity.getGDiamonds());
        stmt.bindLong(12, entity.getGolds());

        String expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindString(13, expireDate);
        }
        stmt.bindLong(14, entity.getVip());
        stmt.bindLong(15, entity.getHasPassword() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first, since USER_ID is nullable, so a NULL key comes back as null rather
        // than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order to the User constructor, whose parameters follow
        // the same order. Column 14 is read as a short, and any non-zero value means true.
        return new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accessToken
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // details
            cursor.getInt(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // picUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // birthday
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // telephone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // email
            cursor.getLong(offset + 9), // diamonds
            cursor.getLong(offset + 10), // gDiamonds
            cursor.getLong(offset + 11), // golds
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // expireDate
            cursor.getInt(offset + 13), // vip
            cursor.getShort(offset + 14) != 0 // hasPassword
        );
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refreshes an existing User in place, reading the columns the same way as the constructor
        // path above; the two must change together.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccessToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetails(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.getInt(offset + 4));
        entity.setPicUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBirthday(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTelephone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDiamonds(cursor.getLong(offset + 9));
        entity.setGDiamonds(cursor.getLong(offset + 10));
        entity.setGolds(cursor.getLong(offset + 11));
        entity.setExpireDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVip(cursor.getInt(offset + 13));
        entity.setHasPassword(cursor.getShort(offset + 14) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // For an insert without a key, rowId is the id SQLite assigned. For one with a key, it
        // equals that key, since USER_ID is the row id.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        return entity != null ? entity.getUserId() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        // Only a non-null userId counts as a key, so greenDAO's save inserts a User without an id
        // rather than updating it.
        return entity.getUserId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets updateKeyAfterInsert and the filling readEntity set fields on an existing
        // User.
        return true;
    }
}
