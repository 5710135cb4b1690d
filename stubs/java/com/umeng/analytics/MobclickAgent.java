package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Umeng analytics SDK's MobclickAgent (not served): events are kept in memory,
 * where events() shows them with their name and values; nothing is sent anywhere.
 */
public class MobclickAgent {

    private static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(new Event(eventId, null, null));
    }

    public static void onEvent(Context context, String eventId, String label) {
        EVENTS.add(new Event(eventId, label, null));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        EVENTS.add(new Event(eventId, null, values));
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static List<Event> events() {
        return EVENTS;
    }

    public static final class Event {
        public final String id;
        public final String label;
        public final Map<String, String> values;

        Event(String id, String label, Map<String, String> values) {
            this.id = id;
            this.label = label;
            this.values = values;
        }
    }
}
