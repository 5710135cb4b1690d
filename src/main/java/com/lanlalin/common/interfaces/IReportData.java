/*
 * Contract for an event-reporting backend: init receives a Context, the onEvent overloads record
 * an event id with an optional string value and parameter map, and onPause and onResume take the
 * current Activity.
 */
package com.lanlalin.common.interfaces;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public interface IReportData {
    void init(Context context);

    void onEvent(Context context, String id);

    void onEvent(Context context, String id, String var);

    void onEvent(Context context, String id, Map params);

    void onEvent(Context context, String id, String var, Map params);

    void onPause(Activity activity);

    void onResume(Activity activity);
}
