/*
 * Stores ShopDecorationInfo entities in SQLite through greenDAO. createTable and dropTable manage
 * the table, the two bindValues overloads write an entity's fields into a statement, and the
 * readEntity methods rebuild an entity from a cursor row. Four places share one column order: the
 * Properties ordinals, the CREATE TABLE columns, the 1-based bind indexes and the cursor offsets.
 * A column that is added or moved must change in all four. The tag list is the only field that
 * passes through a converter; every other field maps straight to a TEXT or INTEGER column.
 */
package com.lanlalin.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlalin.greendao.converter.StringListConverter;
import com.lanlalin.indiegame.entity.ShopDecorationInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO that maps shop decorations to the SHOP_DECORATION_INFO table, keyed by the decoration id.
 * The cart flags (isAdd, isBuySuccess) are screen state and are not stored.
 */
public class ShopDecorationInfoDao extends AbstractDao<ShopDecorationInfo, Long> {

    /**
     * One converter instance handles both writing and reading the TAG column, turning the
     * List<String> into the single string kept in the column and back.
     */
    private final StringListConverter tagConverter = new StringListConverter();

    public static final String TABLENAME = "SHOP_DECORATION_INFO";

    /**
     * Each Property gives the ordinal, Java type, field name, whether it is the key, and the
     * column name. The ordinal equals the column's position in CREATE TABLE and its cursor offset.
     * For example, Price is ordinal 7, read at offset + 7 and bound at index 8.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "ID");
        public final static Property TypeId = new Property(1, long.class, "typeId", false, "TYPE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Details = new Property(3, String.class, "details", false, "DETAILS");
        public final static Property IconUrl = new Property(4, String.class, "iconUrl", false, "ICON_URL");
        public final static Property ResourceId = new Property(5, String.class, "resourceId", false, "RESOURCE_ID");
        public final static Property Currency = new Property(6, int.class, "currency", false, "CURRENCY");
        public final static Property Price = new Property(7, long.class, "price", false, "PRICE");
        public final static Property Quantity = new Property(8, int.class, "quantity", false, "QUANTITY");
        public final static Property Expire = new Property(9, int.class, "expire", false, "EXPIRE");
        public final static Property HasPurchase = new Property(10, int.class, "hasPurchase", false, "HAS_PURCHASE");
        public final static Property IsNew = new Property(11, int.class, "isNew", false, "IS_NEW");
        public final static Property Sex = new Property(12, int.class, "sex", false, "SEX");
        public final static Property MenuType = new Property(13, int.class, "menuType", false, "MENU_TYPE");
        public final static Property OrderField = new Property(14, int.class, "orderField", false, "ORDER_FIELD");
        public final static Property Tag = new Property(15, String.class, "tag", false, "TAG");
    }

    public ShopDecorationInfoDao(DaoConfig config) {
        super(config);
    }

    public ShopDecorationInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, an existing table and its rows are left as they are; with false,
     * execSQL fails if the table is already there. Primitive fields get NOT NULL columns, while
     * the String and list fields allow NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_DECORATION_INFO\" (" +
                "\"ID\" INTEGER PRIMARY KEY NOT NULL," + // 0: id
                "\"TYPE_ID\" INTEGER NOT NULL," + // 1: typeId
                "\"NAME\" TEXT," + // 2: name
                "\"DETAILS\" TEXT," + // 3: details
                "\"ICON_URL\" TEXT," + // 4: iconUrl
                "\"RESOURCE_ID\" TEXT," + // 5: resourceId
                "\"CURRENCY\" INTEGER NOT NULL," + // 6: currency
                "\"PRICE\" INTEGER NOT NULL," + // 7: price
                "\"QUANTITY\" INTEGER NOT NULL," + // 8: quantity
                "\"EXPIRE\" INTEGER NOT NULL," + // 9: expire
                "\"HAS_PURCHASE\" INTEGER NOT NULL," + // 10: hasPurchase
                "\"IS_NEW\" INTEGER NOT NULL," + // 11: isNew
                "\"SEX\" INTEGER NOT NULL," + // 12: sex
                "\"MENU_TYPE\" INTEGER NOT NULL," + // 13: menuType
                "\"ORDER_FIELD\" INTEGER NOT NULL," + // 14: orderField
                "\"TAG\" TEXT);"); // 15: tag
    }

    /**
     * With ifExists false, dropping a table that is not there makes execSQL fail; with true it
     * does nothing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_DECORATION_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopDecorationInfo entity) {
        // Clearing first resets every parameter to NULL. A null string skipped below then stays
        // NULL, instead of keeping a value bound for an earlier entity when the statement is
        // reused.
        stmt.clearBindings();
        // Bind indexes are 1-based, one above the Properties ordinal: id (ordinal 0) goes to 1,
        // typeId (1) to 2, and so on up to tag (15) at 16.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTypeId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(4, details);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(5, iconUrl);
        }

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(6, resourceId);
        }
        stmt.bindLong(7, entity.getCurrency());
        stmt.bindLong(8, entity.getPrice());
        stmt.bindLong(9, entity.getQuantity());
        stmt.bindLong(10, entity.getExpire());
        stmt.bindLong(11, entity.getHasPurchase());
        stmt.bindLong(12, entity.getIsNew());
        stmt.bindLong(13, entity.getSex());
        stmt.bindLong(14, entity.getMenuType());
        stmt.bindLong(15, entity.getOrderField());

        // A null tag list leaves TAG as NULL, which readEntity turns back into null.
        List<String> tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(16, tagConverter.convertToDatabaseValue(tag));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above, but for Android's SQLiteStatement.
     * Both must stay identical, or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopDecorationInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTypeId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(4, details);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(5, iconUrl);
        }

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(6, resourceId);
        }
        stmt.bindLong(7, entity.getCurrency());
        stmt.bindLong(8, entity.getPrice());
        stmt.bindLong(9, entity.getQuantity());
        stmt.bindLong(10, entity.getExpire());
        stmt.bindLong(11, entity.getHasPurchase());
        stmt.bindLong(12, entity.getIsNew());
        stmt.bindLong(13, entity.getSex());
        stmt.bindLong(14, entity.getMenuType());
        stmt.bindLong(15, entity.getOrderField());

        List<String> tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(16, tagConverter.convertToDatabaseValue(tag));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id column is NOT NULL, so unlike UserDao there is no null check before reading the
        // key.
        return cursor.getLong(offset + 0);
    }

    @Override
    public ShopDecorationInfo readEntity(Cursor cursor, int offset) {
        ShopDecorationInfo entity = new ShopDecorationInfo();
        // Delegates to the filling overload, so the column reading lives in one place for both new
        // and refreshed entities.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShopDecorationInfo entity, int offset) {
        // offset is where this entity's columns start in the row. It is 0 for a plain query of
        // this table but can be larger when other columns come first. Each column is read at
        // offset plus its ordinal.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTypeId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetails(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIconUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setResourceId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCurrency(cursor.getInt(offset + 6));
        entity.setPrice(cursor.getLong(offset + 7));
        entity.setQuantity(cursor.getInt(offset + 8));
        entity.setExpire(cursor.getInt(offset + 9));
        entity.setHasPurchase(cursor.getInt(offset + 10));
        entity.setIsNew(cursor.getInt(offset + 11));
        entity.setSex(cursor.getInt(offset + 12));
        entity.setMenuType(cursor.getInt(offset + 13));
        entity.setOrderField(cursor.getInt(offset + 14));
        // NULL becomes a null list; otherwise the same converter used in bindValues parses the
        // string back into a list.
        entity.setTag(cursor.isNull(offset + 15) ? null : tagConverter.convertToEntityProperty(cursor.getString(offset + 15)));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShopDecorationInfo entity, long rowId) {
        // ID is an INTEGER PRIMARY KEY, which SQLite makes an alias of the row id, so the insert's
        // row id is the entity's id and is copied back into it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShopDecorationInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ShopDecorationInfo entity) {
        // The id is a primitive long and can't be null, so every entity counts as having a key,
        // including one whose id is still 0.
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets updateKeyAfterInsert and the filling readEntity set fields on an existing
        // instance.
        return true;
    }
}
