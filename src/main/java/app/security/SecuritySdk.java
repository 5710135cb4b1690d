/*
 * Static wrapper over the TssSdk library. The status, init and user-info methods each fill one
 * TssSdk info object, pass it to the matching TssSdk call and return 0 whatever happens. query
 * returns TssSdk's answer unchanged, and setCallback registers a report listener. initWithAppKey
 * sets the app key config and then delegates to init.
 */
package app.security;

import com.tencent.tp.GameStatus;
import com.tencent.tp.InitInfo;
import com.tencent.tp.ReportListener;
import com.tencent.tp.SdkConfig;
import com.tencent.tp.TssSdk;
import com.tencent.tp.UserInfo;

public class SecuritySdk {

    public static int setGameStatusIdle() {
        GameStatus gameStatus = new GameStatus();
        gameStatus.a = 2;
        TssSdk.setgamestatus(gameStatus);
        return 0;
    }

    public static int init(int gameId) {
        InitInfo potInfo = new InitInfo();
        potInfo.a = gameId;
        TssSdk.init(potInfo);
        return 0;
    }

    public static int setUserInfo(int platformId, int serverId, String userId, String roleId) {
        // Only platformId, userId, serverId and roleId come from the caller; every other field
        // gets a fixed value.
        UserInfo userInfoEx = new UserInfo();
        userInfoEx.a = platformId;
        userInfoEx.b = 2;
        userInfoEx.c = 0;
        userInfoEx.d = userId;
        userInfoEx.e = 2;
        userInfoEx.f = 0;
        userInfoEx.g = "";
        userInfoEx.h = serverId;
        userInfoEx.i = roleId;
        TssSdk.setuserinfoex(userInfoEx);
        return 0;
    }

    /**
     * Passes "app_key:" followed by the key to SdkConfig.set, then runs init with the game id.
     */
    public static int initWithAppKey(int gameId, String appKey) {
        SdkConfig.set("app_key:" + appKey);
        // SdkConfig.set runs first, so the key is already configured by the time TssSdk.init is
        // reached.
        return init(gameId);
    }

    public static String query(String input) {
        return TssSdk.query(input);
    }

    public static void setCallback(ReportListener callback) {
        TssSdk.setReportListener(callback);
    }

    /**
     * Same as setGameStatusIdle except for the status value: 1 (in front) here, 2 (behind) there.
     */
    public static int setGameStatusRunning() {
        GameStatus gameStatus = new GameStatus();
        gameStatus.a = 1;
        TssSdk.setgamestatus(gameStatus);
        return 0;
    }

}
