/*
 * Checks that the app's events reach MobclickAgent with names, labels and values. Starting the
 * home page logs enter_homepage, the More games click logs two click_more_game events, and a
 * share_game event carries its label inside its values. Only events after the recorded size are
 * compared.
 */
package com.lanlalin.common.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void theAppsEventsReachTheAnalyticsWithTheirNamesAndValues() throws Exception {
        AppDriver app = AppDriver.home();
        List<MobclickAgent.Event> events = MobclickAgent.events();
        assertTrue(events.stream().anyMatch(e -> e.id.equals("enter_homepage")));
        int from = events.size();

        app.click("More games");
        Map<String, String> params = new HashMap<>();
        params.put("game", "g1053");
        ReportDataAdapter.onEvent(app.top(), "share_game", "facebook", params);

        // Each event is printed as "id label", plus " null" when values are null, so only
        // share_game may carry values.
        assertEquals(List.of("click_more_game null null", "click_more_game click_to_download null", "share_game null"),
                events.subList(from, events.size()).stream().map(e -> e.id + " " + e.label + (e.values == null ? " null" : ""))
                        .collect(Collectors.toList()));
        assertEquals(Map.of("game", "g1053", "label", "facebook"), events.get(events.size() - 1).values);
        // The caller's map must stay unchanged: the label goes into the event's values, not into
        // params.
        assertEquals(Map.of("game", "g1053"), params);
    }
}
