package com.tencent.tp;

/**
 * Stand-in for the anti-cheat security SDK (its native library can't be had here). It takes the
 * game's status, ids and user info, detects nothing, so it never calls the report listener, and
 * a query has no data: it answers "-1".
 */
public class TssSdk {

    public static void setgamestatus(GameStatus status) {
    }

    public static void init(InitInfo info) {
    }

    public static void setuserinfoex(UserInfo info) {
    }

    public static String query(String input) {
        return "-1";
    }

    public static void setReportListener(ReportListener listener) {
    }
}
