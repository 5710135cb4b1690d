/*
 * Maps Game objects to rows of the SQLite table GAME through greenDAO's AbstractDao, keyed by the
 * string gameId. Properties gives each of the 28 columns an ordinal, and createTable declares the
 * columns in that same order. bindValues writes an entity into a statement at ordinal plus one,
 * and readEntity reads a cursor row back at offset plus ordinal, so all four must be changed
 * together. List and object fields pass through the converter fields, which turn them into TEXT on
 * write and back into objects on read. Primitive fields are stored as NOT NULL integers, while
 * string and converted fields may be NULL.
 */
package com.lanlalin.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanlalin.greendao.converter.AuthorInfoConverter;
import com.lanlalin.greendao.converter.BannerEntityListConverter;
import com.lanlalin.greendao.converter.GamePayInfoConverter;
import com.lanlalin.greendao.converter.GameWarmUpResponseConverter;
import com.lanlalin.greendao.converter.StringListConverter;
import com.lanlalin.greendao.converter.RealPlayGameListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO calls these overrides from its generic insert, update, load and query code, with Game
 * as the entity type and String as the key type.
 */
public class GameDao extends AbstractDao<Game, String> {

    /**
     * Each converted column has its own converter instance, held for the life of this DAO and
     * shared by the bind and read paths; bannerPic and gameTypes use two separate
     * StringListConverter objects.
     */
    private final StringListConverter bannerPicConverter = new StringListConverter();
    private final BannerEntityListConverter gameBannerVideoInfosConverter = new BannerEntityListConverter();
    private final StringListConverter gameTypesConverter = new StringListConverter();
    private final GamePayInfoConverter gamePayInfoConverter = new GamePayInfoConverter();
    private final GameWarmUpResponseConverter warmUpResponseConverter = new GameWarmUpResponseConverter();
    private final AuthorInfoConverter authorInfoConverter = new AuthorInfoConverter();
    private final RealPlayGameListConverter realPlayGameListConverter = new RealPlayGameListConverter();

    public static final String TABLENAME = "GAME";

    /**
     * Column metadata: each Property holds the ordinal, Java type, field name, primary-key flag
     * and column name. The ordinal must equal the column's position in createTable and its offset
     * in readEntity.
     */
    public static class Properties {
        /**
         * Only GameId is flagged as primary key, matching GAME_ID TEXT PRIMARY KEY in createTable.
         */
        public final static Property GameId = new Property(0, String.class, "gameId", true, "GAME_ID");
        public final static Property GameTitle = new Property(1, String.class, "gameTitle", false, "GAME_TITLE");
        public final static Property GameName = new Property(2, String.class, "gameName", false, "GAME_NAME");
        public final static Property GameCoverPic = new Property(3, String.class, "gameCoverPic", false, "GAME_COVER_PIC");
        /**
         * Declared as String because the column holds the converter's TEXT output, even though the
         * entity field is a List<String>.
         */
        public final static Property BannerPic = new Property(4, String.class, "bannerPic", false, "BANNER_PIC");
        public final static Property GameBannerVideoInfos = new Property(5, String.class, "gameBannerVideoInfos", false, "GAME_BANNER_VIDEO_INFOS");
        public final static Property GameDetail = new Property(6, String.class, "gameDetail", false, "GAME_DETAIL");
        public final static Property GameTypes = new Property(7, String.class, "gameTypes", false, "GAME_TYPES");
        public final static Property PraiseNumber = new Property(8, int.class, "praiseNumber", false, "PRAISE_NUMBER");
        /**
         * A boolean field kept in an INTEGER column as 1 or 0; see bindValues and readEntity.
         */
        public final static Property Appreciate = new Property(9, boolean.class, "appreciate", false, "APPRECIATE");
        public final static Property OnlineNumber = new Property(10, int.class, "onlineNumber", false, "ONLINE_NUMBER");
        public final static Property GameMode = new Property(11, int.class, "gameMode", false, "GAME_MODE");
        public final static Property VisitorEnter = new Property(12, int.class, "visitorEnter", false, "VISITOR_ENTER");
        public final static Property Version = new Property(13, int.class, "version", false, "VERSION");
        public final static Property IsRankOnline = new Property(14, int.class, "isRankOnline", false, "IS_RANK_ONLINE");
        public final static Property IsShopOnline = new Property(15, int.class, "isShopOnline", false, "IS_SHOP_ONLINE");
        public final static Property IsOpenParty = new Property(16, int.class, "isOpenParty", false, "IS_OPEN_PARTY");
        public final static Property IsPay = new Property(17, int.class, "isPay", false, "IS_PAY");
        public final static Property TurntableStatus = new Property(18, int.class, "turntableStatus", false, "TURNTABLE_STATUS");
        public final static Property TurntableRemainCount = new Property(19, int.class, "turntableRemainCount", false, "TURNTABLE_REMAIN_COUNT");
        public final static Property IsNewEngine = new Property(20, int.class, "isNewEngine", false, "IS_NEW_ENGINE");
        public final static Property CurrentPage = new Property(21, int.class, "currentPage", false, "CURRENT_PAGE");
        public final static Property CurrentSize = new Property(22, int.class, "currentSize", false, "CURRENT_SIZE");
        /**
         * The only long column; every other ordinal from 8 to 23 is int, except Appreciate.
         */
        public final static Property ResVersion = new Property(23, long.class, "resVersion", false, "RES_VERSION");
        public final static Property GamePayInfo = new Property(24, String.class, "gamePayInfo", false, "GAME_PAY_INFO");
        public final static Property WarmUpResponse = new Property(25, String.class, "warmUpResponse", false, "WARM_UP_RESPONSE");
        public final static Property AuthorInfo = new Property(26, String.class, "authorInfo", false, "AUTHOR_INFO");
        public final static Property RealPlayGameList = new Property(27, String.class, "realPlayGameList", false, "REAL_PLAY_GAME_LIST");
    }

    public GameDao(DaoConfig config) {
        super(config);
    }

    public GameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "GAME" (...), so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Nullable Java types get plain TEXT columns and primitive fields get INTEGER NOT NULL.
        // This matches bindValues, which always binds the primitives and binds the text fields
        // only when they are non-null.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME\" (" +
                "\"GAME_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: gameId
                "\"GAME_TITLE\" TEXT," + // 1: gameTitle
                "\"GAME_NAME\" TEXT," + // 2: gameName
                "\"GAME_COVER_PIC\" TEXT," + // 3: gameCoverPic
                "\"BANNER_PIC\" TEXT," + // 4: bannerPic
                "\"GAME_BANNER_VIDEO_INFOS\" TEXT," + // 5: gameBannerVideoInfos
                "\"GAME_DETAIL\" TEXT," + // 6: gameDetail
                "\"GAME_TYPES\" TEXT," + // 7: gameTypes
                "\"PRAISE_NUMBER\" INTEGER NOT NULL ," + // 8: praiseNumber
                "\"APPRECIATE\" INTEGER NOT NULL ," + // 9: appreciate
                "\"ONLINE_NUMBER\" INTEGER NOT NULL ," + // 10: onlineNumber
                "\"GAME_MODE\" INTEGER NOT NULL ," + // 11: gameMode
                "\"VISITOR_ENTER\" INTEGER NOT NULL ," + // 12: visitorEnter
                "\"VERSION\" INTEGER NOT NULL ," + // 13: version
                "\"IS_RANK_ONLINE\" INTEGER NOT NULL ," + // 14: isRankOnline
                "\"IS_SHOP_ONLINE\" INTEGER NOT NULL ," + // 15: isShopOnline
                "\"IS_OPEN_PARTY\" INTEGER NOT NULL ," + // 16: isOpenParty
                "\"IS_PAY\" INTEGER NOT NULL ," + // 17: isPay
                "\"TURNTABLE_STATUS\" INTEGER NOT NULL ," + // 18: turntableStatus
                "\"TURNTABLE_REMAIN_COUNT\" INTEGER NOT NULL ," + // 19: turntableRemainCount
                "\"IS_NEW_ENGINE\" INTEGER NOT NULL ," + // 20: isNewEngine
                "\"CURRENT_PAGE\" INTEGER NOT NULL ," + // 21: currentPage
                "\"CURRENT_SIZE\" INTEGER NOT NULL ," + // 22: currentSize
                "\"RES_VERSION\" INTEGER NOT NULL ," + // 23: resVersion
                "\"GAME_PAY_INFO\" TEXT," + // 24: gamePayInfo
                "\"WARM_UP_RESPONSE\" TEXT," + // 25: warmUpResponse
                "\"AUTHOR_INFO\" TEXT," + // 26: authorInfo
                "\"REAL_PLAY_GAME_LIST\" TEXT);"); // 27: realPlayGameList
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error; with true
        // it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Bind indices are one-based, so the
     * column with ordinal n is bound at n + 1; for example resVersion, ordinal 23, goes to index
     * 24.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Game entity) {
        // Statements are reused between entities, so clearing first stops a null field from
        // keeping the value bound for the previous entity; a parameter left unbound is written as
        // NULL.
        stmt.clearBindings();

        String gameId = entity.getGameId();
        // A null gameId leaves parameter 1 unbound, which the NOT NULL primary key rejects, so an
        // entity needs its gameId before insert.
        if (gameId != null) {
            stmt.bindString(1, gameId);
        }

        String gameTitle = entity.getGameTitle();
        if (gameTitle != null) {
            stmt.bindString(2, gameTitle);
        }

        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(3, gameName);
        }

        String gameCoverPic = entity.getGameCoverPic();
        if (gameCoverPic != null) {
            stmt.bindString(4, gameCoverPic);
        }

        // A list is stored as the converter's single string. An empty list is still non-null, so
        // it goes through the converter rather than being stored as NULL.
        List<String> bannerPic = entity.getBannerPic();
        if (bannerPic != null) {
            stmt.bindString(5, bannerPicConverter.convertToDatabaseValue(bannerPic));
        }

        List<BannerEntity> gameBannerVideoInfos = entity.getGameBannerVideoInfos();
        if (gameBannerVideoInfos != null) {
            stmt.bindString(6, gameBannerVideoInfosConverter.convertToDatabaseValue(gameBannerVideoInfos));
        }

        String gameDetail = entity.getGameDetail();
        if (gameDetail != null) {
            stmt.bindString(7, gameDetail);
        }

        List<String> gameTypes = entity.getGameTypes();
        if (gameTypes != null) {
            stmt.bindString(8, gameTypesConverter.convertToDatabaseValue(gameTypes));
        }
        // Primitive fields are bound unconditionally; int values widen to long without loss.
        stmt.bindLong(9, entity.getPraiseNumber());
        // true is stored as 1 and false as 0.
        stmt.bindLong(10, entity.getAppreciate() ? 1L: 0L);
        stmt.bindLong(11, entity.getOnlineNumber());
        stmt.bindLong(12, entity.getGameMode());
        stmt.bindLong(13, entity.getVisitorEnter());
        stmt.bindLong(14, entity.getVersion());
        stmt.bindLong(15, entity.getIsRankOnline());
        stmt.bindLong(16, entity.getIsShopOnline());
        stmt.bindLong(17, entity.getIsOpenParty());
        stmt.bindLong(18, entity.getIsPay());
        stmt.bindLong(19, entity.getTurntableStatus());
        stmt.bindLong(20, entity.getTurntableRemainCount());
        stmt.bindLong(21, entity.getIsNewEngine());
        stmt.bindLong(22, entity.getCurrentPage());
        stmt.bindLong(23, entity.getCurrentSize());
        stmt.bindLong(24, entity.getResVersion());

        // Object-valued fields follow the same rule as the lists: converted to a string when
        // present, left NULL when absent.
        GamePayInfo gamePayInfo = entity.getGamePayInfo();
        if (gamePayInfo != null) {
            stmt.bindString(25, gamePayInfoConverter.convertToDatabaseValue(gamePayInfo));
        }

        GameWarmUpResponse warmUpResponse =entity.getWarmUpResponse();
        if (warmUpResponse != null) {
            stmt.bindString(26, warmUpResponseConverter.convertToDatabaseValue(warmUpResponse));
        }

        AuthorInfo authorInfo = entity.getAuthorInfo();
        if (authorInfo != null) {
            stmt.bindString(27, authorInfoConverter.convertToDatabaseValue(authorInfo));
        }

        List<RealPlayGame> realPlayGameList = entity.getRealPlayGameList();
        if (realPlayGameList != null) {
            stmt.bindString(28, realPlayGameListConverter.convertToDatabaseValue(realPlayGameList));
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but into a raw Android
     * SQLiteStatement. The two overloads must stay in step index for index, or rows written
     * through one path will read back into the wrong fields.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Game entity) {
        stmt.clearBindings();

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(1, gameId);
        }

        String gameTitle = entity.getGameTitle();
        if (gameTitle != null) {
            stmt.bindString(2, gameTitle);
        }

        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(3, gameName);
        }

        String gameCoverPic = entity.getGameCoverPic();
        if (gameCoverPic != null) {
            stmt.bindString(4, gameCoverPic);
        }

        List<String> bannerPic = entity.getBannerPic();
        if (bannerPic != null) {
            stmt.bindString(5, bannerPicConverter.convertToDatabaseValue(bannerPic));
        }

        List<BannerEntity> gameBannerVideoInfos = entity.getGameBannerVideoInfos();
        if (gameBannerVideoInfos != null) {
            stmt.bindString(6, gameBannerVideoInfosConverter.convertToDatabaseValue(gameBannerVideoInfos));
        }

        String gameDetail = entity.getGameDetail();
        if (gameDetail != null) {
            stmt.bindString(7, gameDetail);
        }

        List<String> gameTypes = entity.getGameTypes();
        if (gameTypes != null) {
            stmt.bindString(8, gameTypesConverter.convertToDatabaseValue(gameTypes));
        }
        stmt.bindLong(9, entity.getPraiseNumber());
        stmt.bindLong(10, entity.getAppreciate() ? 1L: 0L);
        stmt.bindLong(11, entity.getOnlineNumber());
        stmt.bindLong(12, entity.getGameMode());
        stmt.bindLong(13, entity.getVisitorEnter());
        stmt.bindLong(14, entity.getVersion());
        stmt.bindLong(15, entity.getIsRankOnline());
        stmt.bindLong(16, entity.getIsShopOnline());
        stmt.bindLong(17, entity.getIsOpenParty());
        stmt.bindLong(18, entity.getIsPay());
        stmt.bindLong(19, entity.getTurntableStatus());
        stmt.bindLong(20, entity.getTurntableRemainCount());
        stmt.bindLong(21, entity.getIsNewEngine());
        stmt.bindLong(22, entity.getCurrentPage());
        stmt.bindLong(23, entity.getCurrentSize());
        stmt.bindLong(24, entity.getResVersion());

        GamePayInfo gamePayInfo = entity.getGamePayInfo();
        if (gamePayInfo != null) {
            stmt.bindString(25, gamePayInfoConverter.convertToDatabaseValue(gamePayInfo));
        }

        GameWarmUpResponse warmUpResponse =entity.getWarmUpResponse();
        if (warmUpResponse != null) {
            stmt.bindString(26, warmUpResponseConverter.convertToDatabaseValue(warmUpResponse));
        }

        AuthorInfo authorInfo = entity.getAuthorInfo();
        if (authorInfo != null) {
            stmt.bindString(27, authorInfoConverter.convertToDatabaseValue(authorInfo));
        }

        List<RealPlayGame> realPlayGameList = entity.getRealPlayGameList();
        if (realPlayGameList != null) {
            stmt.bindString(28, realPlayGameListConverter.convertToDatabaseValue(realPlayGameList));
        }
    }

    /**
     * The key is the gameId the caller already set, not the SQLite rowId, so rowId is ignored and
     * the entity is left unchanged after insert.
     */
    @Override
    protected final String updateKeyAfterInsert(Game entity, long rowId) {
        return entity.getGameId();
    }
    
    /**
     * Returns null for a null entity instead of throwing, and also null for an entity whose gameId
     * is unset.
     */
    @Override
    public String getKey(Game entity) {
        if(entity != null) {
            return entity.getGameId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this requires a non-null entity; it reports false when gameId is null.
     */
    @Override
    public boolean hasKey(Game entity) {
        return entity.getGameId() != null;
    }

    /**
     * Returning true tells greenDAO that Game rows may be written back in place through update
     * calls.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new Game from the row whose columns start at offset. For example, offset 0 reads
     * gameId from column 0 and realPlayGameList from column 27. A NULL text or converted column
     * becomes null, and the converters are called only on non-null strings.
     */
    @Override
    public Game readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order must match Game's constructor parameters
        // exactly.
        Game entity = new Game( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // gameId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gameTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gameName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gameCoverPic
            cursor.isNull(offset + 4) ? null : bannerPicConverter.convertToEntityProperty(cursor.getString(offset + 4)), // bannerPic
            cursor.isNull(offset + 5) ? null : gameBannerVideoInfosConverter.convertToEntityProperty(cursor.getString(offset + 5)), // gameBannerVideoInfos
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gameDetail
            cursor.isNull(offset + 7) ? null : gameTypesConverter.convertToEntityProperty(cursor.getString(offset + 7)), // gameTypes
            cursor.getInt(offset + 8), // praiseNumber
            cursor.getShort(offset + 9) != 0, // appreciate
            cursor.getInt(offset + 10), // onlineNumber
            cursor.getInt(offset + 11), // gameMode
            cursor.getInt(offset + 12), // visitorEnter
            cursor.getInt(offset + 13), // version
            cursor.getInt(offset + 14), // isRankOnline
            cursor.getInt(offset + 15), // isShopOnline
            cursor.getInt(offset + 16), // isOpenParty
            cursor.getInt(offset + 17), // isPay
            cursor.getInt(offset + 18), // turntableStatus
            cursor.getInt(offset + 19), // turntableRemainCount
            cursor.getInt(offset + 20), // isNewEngine
            cursor.getInt(offset + 21), // currentPage
            cursor.getInt(offset + 22), // currentSize
            cursor.getLong(offset + 23), // resVersion
            cursor.isNull(offset + 24) ? null : gamePayInfoConverter.convertToEntityProperty(cursor.getString(offset + 24)), // gamePayInfo
            cursor.isNull(offset + 25) ? null : warmUpResponseConverter.convertToEntityProperty(cursor.getString(offset + 25)), // warmUpResponse
            cursor.isNull(offset + 26) ? null : authorInfoConverter.convertToEntityProperty(cursor.getString(offset + 26)), // authorInfo
            cursor.isNull(offset + 27) ? null : realPlayGameListConverter.convertToEntityProperty(cursor.getString(offset + 27)) // realPlayGameList
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing Game from the row instead of allocating a new one. It
     * uses the same offsets and null handling as the constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, Game entity, int offset) {
        entity.setGameId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGameTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGameName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGameCoverPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBannerPic(cursor.isNull(offset + 4) ? null : bannerPicConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setGameBannerVideoInfos(cursor.isNull(offset + 5) ? null : gameBannerVideoInfosConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setGameDetail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGameTypes(cursor.isNull(offset + 7) ? null : gameTypesConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setPraiseNumber(cursor.getInt(offset + 8));
        // Any nonzero value reads back as true, so the 1 written by bindValues maps to true and 0
        // maps to false.
        entity.setAppreciate(cursor.getShort(offset + 9) != 0);
        entity.setOnlineNumber(cursor.getInt(offset + 10));
        entity.setGameMode(cursor.getInt(offset + 11));
        entity.setVisitorEnter(cursor.getInt(offset + 12));
        entity.setVersion(cursor.getInt(offset + 13));
        entity.setIsRankOnline(cursor.getInt(offset + 14));
        entity.setIsShopOnline(cursor.getInt(offset + 15));
        entity.setIsOpenParty(cursor.getInt(offset + 16));
        entity.setIsPay(cursor.getInt(offset + 17));
        entity.setTurntableStatus(cursor.getInt(offset + 18));
        entity.setTurntableRemainCount(cursor.getInt(offset + 19));
        entity.setIsNewEngine(cursor.getInt(offset + 20));
        entity.setCurrentPage(cursor.getInt(offset + 21));
        entity.setCurrentSize(cursor.getInt(offset + 22));
        // Read with getLong to match the long field; getInt here would truncate values outside the
        // int range.
        entity.setResVersion(cursor.getLong(offset + 23));
        entity.setGamePayInfo(cursor.isNull(offset + 24) ? null : gamePayInfoConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setWarmUpResponse(cursor.isNull(offset + 25) ? null : warmUpResponseConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setAuthorInfo(cursor.isNull(offset + 26) ? null : authorInfoConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setRealPlayGameList(cursor.isNull(offset + 27) ? null : realPlayGameListConverter.convertToEntityProperty(cursor.getString(offset + 27)));
    }
    
    /**
     * Reads only the primary-key column at offset + 0, without building an entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
}
