package app.security;

import com.tencent.tp.TssSdk;
import com.tencent.tp.d_2;
import com.tencent.tp.e;
import com.tencent.tp.f;
import com.tencent.tp.g;
import com.tencent.tp.i;

/**
 * Static wrappers over TssSdk. Every int-returning method returns 0 whatever the SDK call does.
 */
public class SecuritySdk {

    public static int setGameStatusRunning() {
        e gameStatus = new e();
        gameStatus.a = 2;
        TssSdk.setgamestatus(gameStatus);
        return 0;
    }

    public static int init(int gameId) {
        f potInfo = new f();
        potInfo.a = gameId;
        TssSdk.init(potInfo);
        return 0;
    }

    public static int setUserInfo(int platformId, int serverId, String userId, String roleId) {
        g userInfoEx = new g();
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
     * Passes "app_key:" followed by the key to i.a, then runs init with the game id.
     */
    public static int initWithAppKey(int gameId, String appKey) {
        i.a("app_key:" + appKey);
        return init(gameId);
    }

    public static String query(String input) {
        return TssSdk.a(input);
    }

    public static void setCallback(d_2.a_2 callback) {
        TssSdk.a(callback);
    }

    /**
     * Same as setGameStatusRunning except for the status value: 1 here, 2 there.
     */
    public static int setGameStatusIdle() {
        e gameStatus = new e();
        gameStatus.a = 1;
        TssSdk.setgamestatus(gameStatus);
        return 0;
    }

}
