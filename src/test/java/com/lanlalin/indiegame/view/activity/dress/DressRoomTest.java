/*
 * Tests the dress room (DressActivity) as the game engine and the message bus open it. They cover
 * its tabs, wearing and taking off decorations, clear buttons, VIP gating, and the top-up and shop
 * buttons. The server account's dressing list holds the worn decoration ids, and dressRoom seeds
 * it before the room opens. The screen is checked by walking the view tree for the visible list
 * and each item's marker. Preview calls are read from ShadowLog under "ClothesEngine", and game
 * refreshes from Games.engine().
 */
package com.lanlalin.indiegame.view.activity.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.Games;
import com.lanlalin.indiegame.blockFortnite.R;
import com.lanlalin.indiegame.view.dialog.LoadingDialog2;
import com.lanlalin.messager.MessageBus;
import com.lanlalin.messager.entity.MessageParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import gameserver.State;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class DressRoomTest {

    /** The home page's account, wearing these decorations, then the dress room as the engine's "show.app.page" 6 opens it. */
    public static AppDriver dressRoom(long... worn) throws Exception {
        AppDriver app = Games.home(null);
        for (long id : worn) {
            // Seeded on the server before the room opens, so its first "decorations/using" request
            // already returns these ids.
            account(app).dressing.add(id);
        }
        MessageParams params = new MessageParams();
        params.putInt("show.app.page.type", 6);
        // This mirrors the engine's request: page type 6 on the show-app-page topic.
        MessageBus.getInstance().send("com.lanlalin.IndieGame.blockFortnite.show.app.page", params);
        // Waits for both the activity and its worn-set request; the extra 300 lets the response
        // reach the lists.
        app.runUntil(() -> app.top() instanceof DressActivity && app.server.log.contains("GET /decoration/api/v1/decorations/using?otherId=0"), 5000);
        app.run(300);
        return app;
    }

    public static State.Account account(AppDriver app) {
        // Takes the first account, so these tests rely on the server holding a single account.
        return app.server.state.accounts.values().iterator().next();
    }

    /** The items the shown tab lists, after a tap on its radio button (0 = stay). */
    private static List<View> tab(AppDriver app, int radioId) {
        if (radioId != 0) {
            app.top().findViewById(radioId).performClick();
            app.run(500);
        }
        // Several lists can sit under flDress; only the visible one belongs to the selected tab.
        RecyclerView list = shown(app.top().findViewById(R.id.flDress));
        List<View> items = new ArrayList<>();
        // Only attached children are counted, so the result is what the list has laid out. It is
        // empty if no list is visible.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            items.add(list.getChildAt(i));
        }
        return items;
    }

    /**
     * Depth-first search that returns the first visible RecyclerView, or null when none is shown.
     */
    private static RecyclerView shown(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shown(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean marked(View item) {
        // An item's second child is its worn marker; visible means the decoration is worn.
        return ((ViewGroup) item).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    private static List<String> preview() {
        List<String> calls = new ArrayList<>();
        // Collects, in log order, the messages the clothes preview logged under its tag.
        ShadowLog.getLogsForTag("ClothesEngine").forEach(item -> calls.add(item.msg));
        return calls;
    }

    @Test
    public void theGamesDressActionOpensTheDressRoomWhereATapWearsAndTakesOffAndTheGameRefreshesItsDress() throws Exception {
        AppDriver app = Games.home(null);
        EchoesActivity host = Games.play(app);
        // Action 6 from the game opens the dress room; by 300 later no LoadingDialog2 may still be
        // showing.
        host.onAppActionTrigger(6, "");
        app.runUntil(() -> app.top() instanceof DressActivity, 5000);
        app.run(300);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog2 && d.isShowing()));
        List<View> clothes = tab(app, R.id.rbDress1);
        // Baseline count, so the check after the tap sees only the refresh that the tap caused.
        long refreshes = Games.engine().stream().filter("onGameActionTrigger 1"::equals).count();

        clothes.get(0).performClick();
        app.runUntil(() -> account(app).dressing.contains(101L), 3000);
        app.run(100);
        assertTrue(marked(clothes.get(0)));
        // The preview shows the worn top ("clothes_tops 1"), and the game gets a further
        // "onGameActionTrigger 1".
        assertTrue(preview().contains("changeParts clothes_tops 1"));
        assertTrue(Games.engine().stream().filter("onGameActionTrigger 1"::equals).count() > refreshes);

        // A second tap on the same item takes it off, which the server sees as a DELETE of
        // decoration 101.
        clothes.get(0).performClick();
        app.runUntil(() -> account(app).dressing.isEmpty(), 3000);
        app.run(100);
        assertFalse(marked(clothes.get(0)));
        assertTrue(app.server.log.contains("DELETE /decoration/api/v1/decorations/using/101"));
    }

    @Test
    public void theEightTabsListTheWornSetAndTheDecorationsOfTheirTypes() throws Exception {
        AppDriver app = dressRoom(101L);
        List<Integer> counts = new ArrayList<>();
        // 0 first reads the tab shown on opening, then each radio button is tapped in turn, giving
        // eight counts.
        for (int radio : new int[]{0, R.id.rbDress1, R.id.rbDress2, R.id.rbDress3, R.id.rbDress4, R.id.rbDress5, R.id.rbDress6, R.id.rbDress7}) {
            counts.add(tab(app, radio).size());
        }

        assertEquals(List.of(1, 2, 1, 1, 1, 2, 1, 1), counts);
        assertTrue(preview().contains("changeParts clothes_tops 1"));
        // Each tab fetches its own type. Two tabs also fetch the VIP decorations of that type, and
        // one uses the v2 path.
        for (String path : new String[]{"v1/decorations/1", "v1/decorations/2", "v1/decorations/4", "v1/decorations/3", "v1/vip/decorations/users/3",
                "v1/decorations/6", "v1/vip/decorations/users/6", "v2/decorations/5", "v1/decorations/7"}) {
            assertTrue(path, app.server.log.contains("GET /decoration/api/" + path));
        }
    }

    @Test
    public void aClearButtonTakesOffItsPartOnlyAndAVipItemNeedsVip() throws Exception {
        AppDriver app = dressRoom(101L, 102L);
        List<View> clothes = tab(app, R.id.rbDress1);
        assertTrue(marked(clothes.get(0)) && marked(clothes.get(1)));

        // The "Tops" clear button removes only decoration 101; 102 stays worn and marked.
        app.click("Tops");
        app.runUntil(() -> !account(app).dressing.contains(101L), 3000);
        app.run(100);
        assertEquals(List.of(102L), account(app).dressing);
        assertFalse(marked(clothes.get(0)));
        assertTrue(marked(clothes.get(1)));

        // The first item of tab 4 is a VIP item; at VIP 0 it shows a refusal and the worn list
        // stays [102].
        tab(app, R.id.rbDress4).get(0).performClick();
        app.run(500);
        assertTrue(app.texts().contains("Your VIP level is too low"));
        assertEquals(List.of(102L), account(app).dressing);
        account(app).vip = 1;
        // 0 stays on the same tab, so this taps the same VIP item again after the level is raised.
        tab(app, 0).get(0).performClick();
        app.runUntil(() -> account(app).dressing.contains(321L), 3000);
    }

    @Test
    public void theTopUpAndTheShopOpenFromTheDressRoom() throws Exception {
        AppDriver app = dressRoom();
        Activity dress = app.top();
        app.click("Top up");
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("TemplateLandActivity"), 3000);
        // Finishing the top-up screen returns to the same dress room.
        app.top().finish();
        app.runUntil(() -> app.top() == dress, 3000);

        app.click("Shop");
        app.runUntil(() -> app.top().getClass().getSimpleName().equals("ShopActivity"), 3000);
        // Opening the shop also finishes the dress room.
        assertTrue(dress.isFinishing());
    }
}
