package gameserver;

import static gameserver.GameServer.list;
import static gameserver.GameServer.map;

/** The config files at /config/files/NAME, kept in State.configs so a test can change one. */
class ConfigRoutes {

    static void register(GameServer s) {
        State st = s.state;
        st.configs.put("subpack-apps", map("blockFortnite", map("playCount", 5, "moreGameText", map("en", "More games"))));
        st.configs.put("indiegame-config", map("showActivity", false, "activityVersionCode", 230, "openUpdateSO", false, "openMorePay", false));
        st.configs.put("indiegame-g1053", map());
        st.configs.put("subpack-check-version", map("downInfoMap", map("blockFortnite", map("newVersionCode", 230, "status", 0,
                "url", "", "smallerThanVersion", 0, "forceUpdateMinVersionCode", 0, "forceUpdateMaxVersionCode", 0,
                "needTobeForceUpdateVersions", list()))));
        st.configs.put("subpack-ads", map("blockFortnite", list(
                map("image", "", "title", "Block Racer", "packageName", "com.lanlalin.indiegame.racer"),
                map("image", "", "title", "Block Farm", "packageName", "com.lanlalin.indiegame.farm"))));
        st.configs.put("indiegame-recommend", list());
        s.open("GET", "/config/files/{name}", c -> {
            if (!st.configs.containsKey(c.p("name"))) {
                throw new GameServer.Fail(404, "no such file");
            }
            return st.configs.get(c.p("name"));
        });
    }
}
