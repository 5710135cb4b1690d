package gameserver;

import static gameserver.GameServer.list;
import static gameserver.GameServer.map;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The games list (typeId 1 pvp, 2 build, 3 adventure; 0 all), a game's praise (once per user), and
 * the maps (engine 1) and resources (engine 2) of the games, served as zips with a checksums.md5.
 * A game that needs a newer engine than the caller's answers 2009, an engine-1 game without a map 4.
 */
class GameListRoutes {

    static void register(GameServer s) {
        State st = s.state;
        Map<String, byte[]> maps = new HashMap<>();
        st.games.get("g1053").put("typeId", 1);
        maps.put("g1053", zip("map.json", "{\"game\":\"g1053\"}"));
        add(st, maps, "g1001", "Sky Wars", 1, 80, 0);
        add(st, maps, "g1019", "Old Wars", 1, 70, 0);
        add(st, maps, "g1002", "Build Battle", 2, 40, 0);
        add(st, maps, "g1041", "Test Build", 2, 30, 0);
        add(st, maps, "g1003", "Jail Break", 3, 60, 1);
        Map<Long, Set<String>> praised = new HashMap<>();
        s.user("GET", "/game/api/v1/games/indiegame", c -> {
            long typeId = Long.parseLong(c.q("typeId"));
            List<Map<String, Object>> games = new ArrayList<>();
            for (Map<String, Object> game : st.games.values()) {
                if (typeId == 0 || ((Number) game.getOrDefault("typeId", 0)).longValue() == typeId) {
                    games.add(game);
                }
            }
            games.sort((a, b) -> Integer.compare(online(a), online(b)) * ("dsc".equals(c.q("order")) ? -1 : 1));
            int size = Integer.parseInt(c.q("pageSize"));
            int from = Math.min(Integer.parseInt(c.q("pageNo")) * size, games.size());
            return map("data", new ArrayList<>(games.subList(from, Math.min(from + size, games.size()))));
        });
        s.user("PUT", "/game/api/v1/games/{gameId}/appreciation", c -> {
            Map<String, Object> game = game(st, c.p("gameId"));
            if (praised.computeIfAbsent(c.account.userId, k -> new HashSet<>()).add(c.p("gameId"))) {
                game.put("praiseNumber", ((Number) game.get("praiseNumber")).intValue() + 1);
            }
            return game.get("praiseNumber");
        });
        s.open("GET", "/v1/game-map", c -> {
            String id = c.q("gameType");
            needsEngine(game(st, id), c.q("engineVersion"));
            if (!maps.containsKey(id)) {
                throw new GameServer.Fail(4, "map not found");
            }
            return map("mapName", id, "downloadUrl", s.file(id + "-map.zip", maps.get(id)));
        });
        s.user("GET", "/v1/game-res", c -> {
            String id = c.q("gameType");
            Map<String, Object> game = game(st, id);
            needsEngine(game, c.q("engineVersion"));
            int version = ((Number) game.get("resVersion")).intValue();
            byte[] zip = zip("map.json", "{\"game\":\"" + id + "\",\"version\":" + version + "}");
            return map("durl", s.file(id + "-res" + version + ".zip", zip), "resVersion", version);
        });
    }

    private static void add(State st, Map<String, byte[]> maps, String id, String name, int typeId, int online, int isNewEngine) {
        Map<String, Object> game = GameRoutes.game(st, id, name, isNewEngine);
        game.put("typeId", typeId);
        game.put("onlineNumber", online);
        game.put("gameTypes", list(typeId == 1 ? "PVP" : typeId == 2 ? "Build" : "Adventure", "Online"));
        game.put("minEngineVersion", isNewEngine + 1);
        if (isNewEngine == 0) {
            maps.put(id, zip("map.json", "{\"game\":\"" + id + "\"}"));
        }
    }

    private static Map<String, Object> game(State st, String id) {
        Map<String, Object> game = st.games.get(id);
        if (game == null) {
            throw new GameServer.Fail(4, "game not found");
        }
        return game;
    }

    private static void needsEngine(Map<String, Object> game, String engineVersion) {
        if (Long.parseLong(engineVersion) < ((Number) game.getOrDefault("minEngineVersion", 0)).longValue()) {
            throw new GameServer.Fail(2009, "client too old");
        }
    }

    private static int online(Map<String, Object> game) {
        return ((Number) game.getOrDefault("onlineNumber", 0)).intValue();
    }

    /** A zip of the named files (name, text, …), led by a checksums.md5 of "md5 *name" lines. */
    private static byte[] zip(String... files) {
        try {
            StringBuilder sums = new StringBuilder();
            for (int i = 0; i < files.length; i += 2) {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(files[i + 1].getBytes(StandardCharsets.UTF_8));
                sums.append(String.format("%032x", new BigInteger(1, md5))).append(" *").append(files[i]).append('\n');
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(bytes)) {
                out.putNextEntry(new ZipEntry("checksums.md5"));
                out.write(sums.toString().getBytes(StandardCharsets.UTF_8));
                for (int i = 0; i < files.length; i += 2) {
                    out.putNextEntry(new ZipEntry(files[i]));
                    out.write(files[i + 1].getBytes(StandardCharsets.UTF_8));
                }
            }
            return bytes.toByteArray();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
