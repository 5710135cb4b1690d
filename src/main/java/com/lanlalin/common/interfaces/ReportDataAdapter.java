/*
 * Static front for a single IReportData implementation: init initializes it and keeps it in a
 * static field, and the other methods forward to it. Until init has stored a report, those calls
 * do nothing.
 */
package com.lanlalin.common.interfaces;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class ReportDataAdapter {

    private static IReportData reportData;

    /**
     * The report is initialized before it is stored, so events it sends during its own init are
     * dropped. A null report throws NullPointerException here.
     */
    public static void init(Context context, IReportData report) {
        report.init(context);
        reportData = report;
    }

    public static void onEvent(Context context, String id) {
        // Reading the field once into a local makes the null check and the call use the same
        // instance, even if init replaces it in the meantime.
        IReportData data = reportData;
        if (data != null) {
            data.onEvent(context, id);
        }
    }

    public static void onEvent(Context context, String id, String var) {
        IReportData data = reportData;
        if (data != null) {
            data.onEvent(context, id, var);
        }
    }

    public static void onEvent(Context context, String id, String var, Map map) {
        IReportData data = reportData;
        if (data != null) {
            data.onEvent(context, id, var, map);
        }
    }

    public static void onPause(Activity activity) {
        IReportData data = reportData;
        if (data != null) {
            data.onPause(activity);
        }
    }

    public static void onResume(Activity activity) {
        IReportData data = reportData;
        if (data != null) {
            data.onResume(activity);
        }
    }
}
