package com.tencent.tp;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the anti-cheat security SDK (its native library can't be had here). It takes the
 * game's status, ids and user info and detects nothing by itself: only a test's own call
 * report(gpCode, info) makes it report to the listener, with a handle whose query answers info;
 * any other query has no data and answers "-1".
 */
public class TssSdk {
    private static final Map<String, String> reports = new HashMap<>();
    private static ReportListener listener;

    public static void setgamestatus(GameStatus status) {
    }

    public static void init(InitInfo info) {
    }

    public static void setuserinfoex(UserInfo info) {
    }

    public static synchronized String query(String input) {
        String info = reports.get(input);
        return info == null ? "-1" : info;
    }

    public static synchronized void setReportListener(ReportListener listener) {
        TssSdk.listener = listener;
    }

    public static synchronized void report(int gpCode, String info) {
        String handle = "report-" + reports.size();
        reports.put(handle, info);
        if (listener != null) {
            listener.onReport(gpCode, handle);
        }
    }
}
