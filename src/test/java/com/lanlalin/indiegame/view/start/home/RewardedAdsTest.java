/*
 * Checks how the engine's ad requests on the game host are answered: with a watched result, a
 * failed result plus a toast, or a close. The network's fill flag is switched between requests. It
 * also checks the diamond ad sent over MessageBus, which reports success on its result topic or
 * shows a loading toast.
 */
package com.lanlalin.indiegame.view.start.home;

import static org.junit.Assert.assertEquals;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.Games;
import com.lanlalin.messager.MessageBus;
import com.lanlalin.messager.entity.MessageParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adnetwork.AdNetwork;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdsTest {

    /**
     * Prefix of the bus topics: ".show.diamond.ads" asks for the ad and ".show.diamond.ads.result"
     * carries the answer.
     */
    private static final String P = "com.lanlalin.IndieGame.blockFortnite";

    /**
     * Restores a filled network and removes this instance's bus handlers, keyed by hashCode, even
     * after a failed test, so the next test starts filled and without a stale listener.
     */
    @After
    public void fill() {
        AdNetwork.setFilled(true);
        MessageBus.getInstance().unregister(hashCode());
    }

    /**
     * Counts exact matches, so an expected 1 shows that a result was sent once and not repeated.
     */
    private static long results(String result) {
        return Games.engine().stream().filter(result::equals).count();
    }

    @Test
    public void theEnginesAdsAreAnsweredWatchedFailedOrClosed() throws Exception {
        AppDriver app = Games.home(null);
        EchoesActivity host = Games.play(app);

        // another ad watched first leaves the double-gold ad free
        host.onWatchAd(4, "revive", "ReviveWatchAd");
        app.run(100);
        assertEquals(1, results("onWatchAdResult 4 revive 1"));
        host.onWatchAd(3, "chest", "ResultPanelWatchAd");
        app.run(100);
        assertEquals(1, results("onWatchAdResult 3 chest 1"));
        // the watched double-gold ad is not shown twice in one map
        host.onWatchAd(3, "chest", "ResultPanelWatchAd");
        app.run(100);
        assertEquals("Double gold was already shown in this game", AppDriver.toast());
        assertEquals(1, results("onWatchAdResult 3 chest 1"));

        // With no fill the revive ad is answered with 2 in place of 1, together with the toast.
        AdNetwork.setFilled(false);
        host.onWatchAd(4, "revive", "ReviveWatchAd");
        app.run(100);
        assertEquals(1, results("onWatchAdResult 4 revive 2"));
        assertEquals("No ad available now", AppDriver.toast());

        // an engine-2 game's ad: closed unwatched when none is filled, else watched
        host.onWatchAd(6);
        app.run(100);
        assertEquals(1, results("onCloseAd 6"));
        AdNetwork.setFilled(true);
        host.onWatchAd(5);
        app.run(100);
        assertEquals(1, results("onWatchAdSuccess 5"));
    }

    @Test
    public void theDiamondAdTellsTheGameItsResult() throws Exception {
        AppDriver app = Games.home(null);
        List<Integer> results = new ArrayList<>();
        MessageBus.getInstance().register(hashCode(), P + ".show.diamond.ads.result",
                (MessageParams params) -> results.add(params.getInt("game.ads.is.success", 0)));

        MessageBus.getInstance().send(P + ".show.diamond.ads");
        app.run(100);
        assertEquals(List.of(1), results);

        // Without fill the diamond ad shows the loading toast and sends no result, so the list
        // keeps only the first 1.
        AdNetwork.setFilled(false);
        MessageBus.getInstance().send(P + ".show.diamond.ads");
        app.run(100);
        assertEquals("The ad is loading, please wait", AppDriver.toast());
        assertEquals(List.of(1), results);
    }
}
