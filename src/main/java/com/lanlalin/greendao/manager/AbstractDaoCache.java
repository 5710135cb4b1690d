/*
 * Opens a named database through DaoMaster's DevOpenHelper, creates a session and hands it to the
 * subclass's initDao from inside the constructor.
 */
package com.lanlalin.greendao.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.greendao.entity.DaoMaster;
import com.lanlalin.greendao.entity.DaoSession;

public abstract class AbstractDaoCache {

    protected final String tag = AbstractDaoCache.class.getSimpleName();
    protected Context context;

    AbstractDaoCache(String dbName) {
        context = BaseApplication.getContext();
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName, null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster master = new DaoMaster(db);
        DaoSession session = master.newSession();
        // initDao runs before subclass constructors and field initializers. Any field it sets must
        // have no initializer, or that initializer resets the field afterwards.
        initDao(session);
    }

    protected abstract void initDao(DaoSession session);
}
