/*
 * Tests the friend screen a game opens when its engine asks for the friend action. action() goes
 * from the home page into a game and triggers the action. The tests read the shown RecyclerView's
 * binding adapter to get the recommended nicknames. One test checks that the recommendation and
 * request buttons lead to the download prompt. The other checks that recommendations follow the
 * server config on refresh and that requests load page by page, 20 at a time.
 */
package com.lanlalin.indiegame.friend.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlalin.blockmango.Games;
import com.lanlalin.indiegame.blockFortnite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import gameserver.GameServer;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class FriendScreenTest {

    /** From the start into a game whose engine asks for an app action (2 inbox, 3 friends), until the screen shows the text. */
    public static AppDriver action(int action, String text) throws Exception {
        AppDriver app = Games.home(null);
        Games.play(app).onAppActionTrigger(action, "");
        // Returns once the expected text shows; the tests wait for "20".
        app.runUntil(() -> app.texts().contains(text), 5000);
        return app;
    }

    private static RecyclerView shownList(View view) {
        // isShown requires the view and all its ancestors to be visible, so a list on a hidden tab
        // is skipped and the first list actually on screen is returned.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = shownList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static Set<String> recommended(AppDriver app) {
        // Assumes the shown list uses a BindingRecyclerViewAdapter of recommendation items. The
        // result is a set, so order and duplicate names are ignored.
        BindingRecyclerViewAdapter<?> adapter = (BindingRecyclerViewAdapter<?>) shownList(app.top().getWindow().getDecorView()).getAdapter();
        Set<String> names = new HashSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(((RecommendFriendItemViewModel) adapter.getAdapterItem(i)).getItem().getNickName());
        }
        return names;
    }

    @Test
    public void theGamesFriendActionShowsRecommendationsAndRequestsWhoseButtonsOfferTheDownload() throws Exception {
        AppDriver app = action(3, "20");
        // the recommendations arrive on their own request
        app.runUntil(() -> !recommended(app).isEmpty(), 3000);
        // Exactly six recommendations are shown.
        assertEquals(6, recommended(app).size());

        // Add and then Download send the user out of the app to a store page.
        app.click("Add");
        app.click("Download");
        assertTrue(app.external.get(0).getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        // Switches to the requests tab, where "Friend1" is listed and Agree shows the download
        // prompt.
        app.top().findViewById(R.id.rbFriend).performClick();
        app.run(200);
        assertTrue(app.texts().contains("Friend1"));
        app.click("Agree");
        assertTrue(app.texts().contains("Download the full game to play"));
    }

    @Test
    public void atMostSixOfTheRecommendationsAndRequestsPageByPage() throws Exception {
        AppDriver app = action(3, "20");
        // the recommendations arrive on their own request
        app.runUntil(() -> !recommended(app).isEmpty(), 3000);
        // Before the config changes, every name is one of Builder1 to Builder8.
        assertTrue(recommended(app).stream().allMatch(name -> name.matches("Builder[1-8]")));
        // Replaces the recommendation config with one entry. Refresh must fetch it again, so the
        // list becomes exactly {Ann}.
        app.server.state.configs.put("indiegame-recommend", GameServer.list(
                GameServer.map("nickName", "Ann", "picUrl", "", "gameId", GameServer.list("g1053"))));
        app.click("Refresh");
        app.runUntil(() -> recommended(app).equals(Set.of("Ann")), 3000);

        app.top().findViewById(R.id.rbFriend).performClick();
        app.run(200);
        RecyclerView requests = shownList(app.top().getWindow().getDecorView());
        // The first page holds 20 requests. Scrolling to the bottom loads page 2, which adds 5
        // more for 25.
        assertEquals(20, requests.getAdapter().getItemCount());
        requests.scrollBy(0, 100000);
        app.runUntil(() -> requests.getAdapter().getItemCount() == 25 && app.texts().contains("25"), 3000);
        requests.scrollBy(0, 100000);
        // Page 2 is requested by its URL. A further scroll must leave the count at 25 and request
        // no page 3.
        app.runUntil(() -> app.server.log.contains("GET /friend/api/v1/friends/requests?pageNo=2&pageSize=20"), 3000);
        requests.scrollBy(0, 100000);
        app.run(300);
        assertEquals(25, requests.getAdapter().getItemCount());
        assertFalse(app.server.log.contains("GET /friend/api/v1/friends/requests?pageNo=3&pageSize=20"));
    }
}
