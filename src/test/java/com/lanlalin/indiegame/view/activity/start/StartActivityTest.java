/*
 * Tests the start screen. Launching fires the startup requests (device login, config file, version
 * and resource checks, play count) and shows the propaganda fragment, then the screen switches to
 * the update-check fragment. A switch that falls due while the activity is stopped is checked to
 * happen once it comes back.
 */
package com.lanlalin.indiegame.view.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.indiegame.entity.AppInfoCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firesTheStartRequestsShowsThePropagandaAndMovesToTheUpdatePage() throws Exception {
        AppDriver app = new AppDriver();
        FragmentActivity start = (FragmentActivity) app.launch(StartActivity.class, null);
        // Waits until every startup result is in: a non-zero userId, the latest version, the
        // resource check and a play count other than -1.
        app.runUntil(() -> AccountCenter.newInstance().userId.get() != 0 && AppInfoCenter.newInstance().getLatestVersion() != null
                && AppInfoCenter.newInstance().getResCheckEntity() != null && AccountCenter.newInstance().getPlayCount() != -1, 5000);
        assertTrue(start.getSupportFragmentManager().findFragmentByTag("PropagandaFragment").isVisible());
        // The fake server answers with a play count of 5 and the update flag off.
        assertEquals(5, (int) AccountCenter.newInstance().getPlayCount());
        assertFalse(AppInfoCenter.newInstance().getAppConfig().isOpenUpdateSO());
        // The device login carries appType blockFortnite and the driver's device id.
        assertTrue(app.server.log.contains("POST /user/api/v1/user/mac/id?appType=blockFortnite&uuid=device-1"));
        assertTrue(app.server.log.contains("GET /config/files/indiegame-g1053"));

        app.runUntil(() -> start.getSupportFragmentManager().findFragmentByTag("CheckUpdateFragment") != null
                && start.getSupportFragmentManager().findFragmentByTag("CheckUpdateFragment").isVisible(), 5000);
        assertFalse(start.getSupportFragmentManager().findFragmentByTag("PropagandaFragment").isVisible());
        app.stop();
    }

    @Test
    public void aPageChangeDueWhileTheAppIsInTheBackgroundShowsTheUpdatePageOnReturn() throws Exception {
        AppDriver app = new AppDriver();
        FragmentActivity start = (FragmentActivity) app.launch(StartActivity.class, null);
        // The start activity is paused and stopped, and 2500 ms pass while it is in the
        // background. Restarting and resuming it must then bring up the update page that fell due
        // meanwhile.
        app.stack.get(0).pause().stop();
        app.run(2500);
        app.stack.get(0).restart().resume();
        app.runUntil(() -> start.getSupportFragmentManager().findFragmentByTag("CheckUpdateFragment") != null
                && start.getSupportFragmentManager().findFragmentByTag("CheckUpdateFragment").isVisible(), 5000);
        app.stop();
    }
}
