/*
 * Checks App.onCreate against an account saved beforehand. The account must be restored as user
 * 77, and game id g1053 and a first-day time stored. The mmkv folder must be created, engine
 * version 1 set, and analytics events let through.
 */
package com.lanlalin.indiegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.utils.SharedUtils;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startRestoresTheAccountAndStartsItsServices() {
        Application app = RuntimeEnvironment.getApplication();
        AccountCenter saved = AccountCenter.newInstance();
        saved.setUserId(77L);
        saved.setToken("saved-token");
        saved.setLogin(true);
        AccountCenter.putAccountInfo();
        // Clearing the singleton makes newInstance after onCreate come from storage rather than
        // return the object built above.
        AccountCenter.setInstance(null);

        app.onCreate();

        assertEquals(77L, (long) AccountCenter.newInstance().userId.get());
        assertEquals("g1053", SharedUtils.getString(app, "game.id"));
        assertTrue(SharedUtils.getLong(app, "is.first.day.user") > 0);
        assertTrue(new File(app.getFilesDir(), "mmkv").isDirectory());
        assertEquals(1, EngineEnv.v1().getEngineVersion());
        ReportDataAdapter.onEvent(app, "enter_homepage");
        assertTrue(MobclickAgent.events().stream().anyMatch(e -> e.id.equals("enter_homepage")));
    }
}
