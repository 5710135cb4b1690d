/*
 * Starts a game with the anti-cheat gate on or off and watches the SDK's log tagged MTP and the
 * analytics events with id mtp_info_collection. With the gate on, init, login and onResume succeed
 * in that order. Some reports become events labelled with a category, a bar and the report text,
 * and the app returns to MainActivity. With the gate off, nothing is logged or reported and the
 * game stays up.
 */
package com.lanlalin.mtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.Games;
import com.tencent.tp.TssSdk;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class MtpTest {

    /**
     * Clears the SDK's report listener before each test.
     */
    @Before
    public void freshSdk() {
        // a fresh game process: the SDK holds no listener yet
        TssSdk.setReportListener(null);
    }

    /** Turns the anti-cheat gate on (the multi-process pref the game process reads), then starts a game. */
    private static AppDriver play(boolean gate) throws Exception {
        // commit writes the gate synchronously, so it is stored before the game starts and reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("shared_data", Context.MODE_MULTI_PROCESS)
                .edit().putBoolean("key.mtp.status", gate).commit();
        AppDriver app = Games.home(null);
        Games.play(app);
        return app;
    }

    /**
     * Only messages logged under the MTP tag, oldest first.
     */
    private static List<String> mtpLog() {
        return ShadowLog.getLogsForTag("MTP").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The values of the anti-cheat events reported since the first of them. */
    private static List<String> reported(int from) {
        // subList starts at the event count taken before reporting, so earlier events are ignored;
        // only mtp_info_collection labels are kept.
        List<MobclickAgent.Event> events = MobclickAgent.events();
        return events.subList(from, events.size()).stream().filter(e -> e.id.equals("mtp_info_collection"))
                .map(e -> e.label).collect(Collectors.toList());
    }

    /**
     * True once the driver has dropped the finishing game activities and MainActivity is back on
     * top.
     */
    private static boolean home(AppDriver app) {
        return app.top().getClass().getSimpleName().equals("MainActivity");
    }

    @Test
    public void withTheGateOnADetectedCheatIsReportedAndEndsTheGame() throws Exception {
        AppDriver app = play(true);
        // Reports are sent only after the SDK logs its onResume, the last of the three start-up
        // steps.
        app.runUntil(() -> mtpLog().contains("onResume: successful"), 5000);
        assertEquals(List.of("init: successful", "login: successful", "onResume: successful"), mtpLog());

        int events = MobclickAgent.events().size();
        TssSdk.report(1, "id=3&gp4_ignore_sig");
        // The label keeps the report text after the bar exactly as sent.
        assertEquals(List.of("修改器检测:内存被读写|id=3&gp4_ignore_sig"), reported(events));
        app.runUntil(() -> home(app), 5000);
    }

    @Test
    public void onlyReportsOfNewThreatsCountAndOnlyASpeedHackOrAModifiedGameEndsIt() throws Exception {
        AppDriver app = play(true);
        EchoesActivity host = (EchoesActivity) app.top();
        app.runUntil(() -> mtpLog().contains("onResume: successful"), 5000);
        int events = MobclickAgent.events().size();

        // Type 2 and ids 9, 10 and 13 produce no events; only id=11 and the two id=7 reports
        // appear below.
        TssSdk.report(2, "id=1");
        for (String skipped : new String[]{"id=9", "id=10", "id=13"}) {
            TssSdk.report(1, skipped);
        }
        TssSdk.report(1, "id=11");
        TssSdk.report(1, "id=7&reason=speed");
        app.run(100);
        // Checked before the id=7&reason=none report: after id=11 and the speed report, the host
        // is not finishing after 100 ms.
        assertFalse(host.isFinishing());
        TssSdk.report(1, "id=7&reason=none");

        assertEquals(List.of("so被替换|id=11", "变速器检测|id=7&reason=speed", "变速器检测|id=7&reason=none"), reported(events));
        app.runUntil(() -> home(app), 5000);
    }

    @Test
    public void withTheGateOffTheSdkIsLeftAlone() throws Exception {
        AppDriver app = play(false);
        app.run(300);
        int events = MobclickAgent.events().size();
        TssSdk.report(1, "id=3&gp4_ignore_sig");
        app.run(100);

        // With the gate off the SDK logs nothing and a report becomes no event, and the app stays
        // off the home page.
        assertTrue(mtpLog().isEmpty());
        assertEquals(List.of(), reported(events));
        assertFalse(home(app));
    }
}
