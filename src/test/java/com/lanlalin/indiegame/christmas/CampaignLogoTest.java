/*
 * Checks the home page's campaign logo. With the config switching the campaign on, the app goes
 * from the start screen to the main page and fetches the logo config and the red logo image. The
 * gift red point is asked for once, and taking the main page through stop and restart must not ask
 * again.
 */
package com.lanlalin.indiegame.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlalin.indiegame.view.activity.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gameserver.GameServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class CampaignLogoTest {

    @Test
    public void theHomePageShowsTheCampaignLogoWithItsRedPointOnceWhenTheConfigAllowsIt() throws Exception {
        AppDriver app = new AppDriver();
        app.server.state.configs.put("indiegame-config", GameServer.map("showActivity", true, "activityVersionCode", 230,
                "openUpdateSO", false, "openMorePay", false));
        app.launch(StartActivity.class, null);
        // Up to 15 s is allowed for the start screen to hand over to the main page.
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("MainActivity"), 15000);
        app.runUntil(() -> app.server.log.contains("GET /files/christmas_logo_red.png"), 5000);
        assertTrue(app.server.log.contains("GET /config/files/blockymods-activity-logo"));
        // Takes the last activity in the stack through pause, stop, restart and resume, as sending
        // the app to the background and back would.
        app.stack.get(app.stack.size() - 1).pause().stop().restart().resume();
        app.run(500);
        // Only one red-point request may appear across both showings.
        assertEquals(1, app.server.log.stream().filter(request -> request.contains("/gift/red/point")).count());
    }
}
