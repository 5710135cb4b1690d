package gameserver;

import static gameserver.GameServer.list;
import static gameserver.GameServer.map;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The game service: the home page's game, the resource version, entering a game (auth, dispatch). */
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
        // entering a game: the auth gives a dispatch token and the dispatch service's address (this server)
        Map<String, String> tokens = new HashMap<>();
        s.user("GET", "/game/api/v2/game/auth", c -> {
            Map<String, Object> game = st.games.get(c.q("typeId"));
            if (game == null) {
                throw new GameServer.Fail(4, "game not found");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, c.q("typeId"));
            return map("token", token, "timestamp", System.currentTimeMillis(), "signature", "sig-" + token,
                    "downloadUrl", "", "dispUrl", s.url(), "region", 1, "mapName", c.q("typeId"));
        });
        // a game whose room is still being created answers code 2 ("creating") as many times as it says
        s.open("POST", "/v1/dispatch", c -> {
            String gameId = tokens.get(c.headers.get("x-shahe-token"));
            if (gameId == null) {
                throw new GameServer.Fail(7, "not login");
            }
            Map<String, Object> game = st.games.get(gameId);
            // a game closed to visitors lets in only an account with a password
            State.Account player = st.accounts.get(Long.parseLong(c.headers.getOrDefault("x-shahe-uid", "0")));
            if (((Number) game.get("visitorEnter")).intValue() == 0 && (player == null || player.password == null)) {
                throw new GameServer.Fail(7, "not login");
            }
            int creating = ((Number) game.getOrDefault("creating", 0)).intValue();
            if (creating > 0) {
                game.put("creating", creating - 1);
                throw new GameServer.Fail(2, "game is being created");
            }
            String user = c.headers.get("x-shahe-uid");
            return map("gAddr", "127.0.0.1:19130", "signature", "sig-" + user, "dispUrl", s.url(), "region", "1",
                    "chatRoomId", "room-" + gameId, "mapName", gameId, "mapId", gameId, "mapUrl", "",
                    "timestamp", System.currentTimeMillis(), "requestIds", map(user, "req-" + user));
        });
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
