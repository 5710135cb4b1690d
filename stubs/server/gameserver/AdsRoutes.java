package gameserver;

import static gameserver.GameServer.list;
import static gameserver.GameServer.map;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The ads turntable: its prizes per game (each gives golds), a spin that draws a prize here, credits
 * it and counts the spins left today, and the text of the prize last won.
 */
class AdsRoutes {

    static final int SPINS_A_DAY = 3;

    static void register(GameServer s) {
        Map<String, List<Object>> prizes = new HashMap<>();
        prizes.put("g1053", list(prize(11, 10), prize(12, 20), prize(13, 50), prize(14, 100)));
        Map<String, Integer> spins = new HashMap<>();
        Map<Long, String> won = new HashMap<>();
        Random random = new Random();
        s.user("GET", "/game/api/v1/game/{gameId}/turntable", c -> {
            if (!prizes.containsKey(c.p("gameId"))) {
                throw new GameServer.Fail(4, "game not found");
            }
            List<Object> answer = list();
            for (Object prize : prizes.get(c.p("gameId"))) {
                answer.add(map("id", ((Map<?, ?>) prize).get("id"), "picUrl", ((Map<?, ?>) prize).get("picUrl")));
            }
            return answer;
        });
        s.user("PUT", "/game/api/v1/game/{gameId}/turntable", c -> {
            List<Object> list = prizes.get(c.p("gameId"));
            if (list == null) {
                throw new GameServer.Fail(4, "game not found");
            }
            String day = LocalDate.now() + "/" + c.account.userId + "/" + c.p("gameId");
            int used = spins.getOrDefault(day, 0);
            if (used >= SPINS_A_DAY) {
                throw new GameServer.Fail(2023, "no spins left today");
            }
            spins.put(day, used + 1);
            Map<?, ?> prize = (Map<?, ?>) list.get(random.nextInt(list.size()));
            int golds = (Integer) prize.get("golds");
            c.account.golds += golds;
            won.put(c.account.userId, golds + " golds");
            return prize.get("id");
        });
        s.user("GET", "/game/api/v1/game/{gameId}/turntable/props", c -> won.getOrDefault(c.account.userId, ""));
    }

    private static Map<String, Object> prize(long id, int golds) {
        return map("id", id, "picUrl", "", "golds", golds);
    }
}
