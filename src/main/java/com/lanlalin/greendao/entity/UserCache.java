/*
 * Plain holder of one user id and its isShowGoldDiamondDialog flag. UserCacheDao builds it through
 * the two-argument constructor and writes the flag as 1 or 0.
 */
package com.lanlalin.greendao.entity;

/**
 * Per-user flags kept in the "bm-user-cache-db" database, one row per user id.
 */
public class UserCache {
    private long userId;
    private boolean isShowGoldDiamondDialog;

    public UserCache(long userId, boolean isShowGoldDiamondDialog) {
        this.userId = userId;
        this.isShowGoldDiamondDialog = isShowGoldDiamondDialog;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean getIsShowGoldDiamondDialog() {
        return isShowGoldDiamondDialog;
    }

    public void setIsShowGoldDiamondDialog(boolean isShowGoldDiamondDialog) {
        this.isShowGoldDiamondDialog = isShowGoldDiamondDialog;
    }
}
