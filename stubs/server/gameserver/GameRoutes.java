package gameserver;

import static gameserver.GameServer.list;
import static gameserver.GameServer.map;

import java.util.Map;

/** The game service: games, the resource version, the home page's game. */
class GameRoutes {

    static void register(GameServer s) {
        State st = s.state;
        game(st, "g1053", "Block Fortnite", 0);
        s.open("GET", "/game/api/v2/games/{gameId}", c -> {
            Map<String, Object> game = st.games.get(c.p("gameId"));
            if (game == null) {
                throw new GameServer.Fail(4, "game not found");
            }
            return game;
        });
        s.open("GET", "/game/api/v1/games/resource/version", c -> st.resourceVersion);
    }

    static Map<String, Object> game(State st, String id, String name, int isNewEngine) {
        Map<String, Object> game = map("gameId", id, "gameTitle", name, "gameName", name, "gameCoverPic", "",
                "bannerPic", list(), "gameDetail", name + " is a block game.",
                "gameTypes", list("PVP"), "praiseNumber", 0, "appreciate", false, "onlineNumber", 12,
                "gameMode", 0, "visitorEnter", 1, "version", 1, "isNewEngine", isNewEngine, "resVersion", 1);
        st.games.put(id, game);
        return game;
    }
}
