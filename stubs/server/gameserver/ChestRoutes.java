package gameserver;

import static gameserver.GameServer.list;
import static gameserver.GameServer.map;

import gameserver.GameServer.Call;
import gameserver.GameServer.Fail;
import gameserver.State.Account;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chest campaign (activityId "halloween"): two chests bought with diamonds or golds, each giving
 * its rewards in turn and chest points; point tiers whose rewards are claimed once per tier when the
 * points reach it. A reward the player already has (its decoration owned, a VIP level above it) is
 * first offered transformed, and given so once accepted.
 */
class ChestRoutes {

    static final String[] VIP_NAMES = {"", "VIP", "VIP+", "MVP"};

    /** A reward: kind diamond, gold, decoration (amount = decoration id) or vip (amount = days of VIP level 1). */
    static class Reward {
        final int id;
        final String kind;
        final long amount;
        final String name;

        Reward(int id, String kind, long amount, String name) {
            this.id = id;
            this.kind = kind;
            this.amount = amount;
            this.name = name;
        }
    }

    static class Box {
        final String currency;
        final long price;
        final int points;
        final Reward[] rewards;

        Box(String currency, long price, int points, Reward... rewards) {
            this.currency = currency;
            this.price = price;
            this.points = points;
            this.rewards = rewards;
        }
    }

    static class Player {
        int integral;
        final Map<String, Integer> opens = new HashMap<>();
        final Set<Integer> claimed = new HashSet<>();
        int vipDays;
    }

    static final Map<String, Box> BOXES = new LinkedHashMap<>();
    static final Map<Integer, Reward[]> TIERS = new LinkedHashMap<>();

    static {
        BOXES.put("diamond", new Box("diamond", 10, 10,
                new Reward(0, "gold", 100, "100 Golds"), new Reward(0, "diamond", 5, "5 Diamonds")));
        BOXES.put("gold", new Box("gold", 100, 5,
                new Reward(0, "gold", 50, "50 Golds"), new Reward(0, "diamond", 2, "2 Diamonds")));
        TIERS.put(10, new Reward[]{new Reward(1, "diamond", 20, "20 Diamonds"), new Reward(2, "gold", 200, "200 Golds")});
        TIERS.put(30, new Reward[]{new Reward(3, "decoration", 9301, "Pumpkin hat"), new Reward(4, "vip", 7, "VIP 7 days")});
    }

    static void register(GameServer s) {
        State st = s.state;
        Map<Long, Player> players = new HashMap<>();
        s.open("GET", "/activity/api/v1/treasure/chest", c -> {
            Box box = box(c.q("type"));
            // the banners' files are served here, whose address is known once the server runs
            st.configs.putIfAbsent("indiegame-chest-banner", list(map("imgUrl", s.file("chest_banner_1.png", ChristmasRoutes.PNG)),
                    map("imgUrl", s.file("chest_banner_2.png", ChristmasRoutes.PNG))));
            return map("type", c.q("type"), "currency", box.currency, "price", box.price, "integral", box.points);
        });
        s.user("PUT", "/activity/api/v1/treasure/chest", c -> {
            Box box = box(c.q("type"));
            Player p = player(players, c);
            Account a = c.account;
            if ((box.currency.equals("diamond") ? a.diamonds : a.golds) < box.price) {
                throw new Fail(5006, "not enough " + box.currency);
            }
            if (box.currency.equals("diamond")) {
                a.diamonds -= box.price;
            } else {
                a.golds -= box.price;
            }
            int opens = p.opens.merge(c.q("type"), 1, Integer::sum);
            p.integral += box.points;
            Reward reward = box.rewards[(opens - 1) % box.rewards.length];
            give(a, p, reward);
            return opened(s, reward, null, null);
        });
        s.open("GET", "/activity/api/v1/treasure/chest/reward/info", c -> {
            List<Object> names = list();
            for (Reward reward : box(c.q("type")).rewards) {
                names.add(reward.name);
            }
            return names;
        });
        s.user("GET", "/activity/api/v1/treasure/chest/integral", c -> player(players, c).integral);
        s.open("GET", "/activity/api/v1/treasure/chest/integral/reward", c -> {
            Account a = st.byToken(c.headers.get("userid"), c.headers.get("access-token"));
            Player p = a == null ? new Player() : players.computeIfAbsent(a.userId, id -> new Player());
            List<Object> tiers = list();
            for (int need : TIERS.keySet()) {
                tiers.add(map("integral", need, "status", p.claimed.contains(need) ? 2 : p.integral >= need ? 1 : 0));
            }
            return tiers;
        });
        s.open("GET", "/activity/api/v1/treasure/chest/integral/reward/{need}", c -> {
            List<Object> rewards = list();
            for (Reward reward : tier(c)) {
                rewards.add(map("rewardId", reward.id, "name", reward.name, "type", reward.kind,
                        "imgUrl", s.file("chest_" + reward.kind + ".png", ChristmasRoutes.PNG)));
            }
            return rewards;
        });
        s.user("PUT", "/activity/api/v1/treasure/chest/integral/reward/{need}", c -> {
            int need = Integer.parseInt(c.p("need"));
            Reward reward = null;
            for (Reward r : tier(c)) {
                reward = String.valueOf(r.id).equals(c.q("rewardId")) ? r : reward;
            }
            if (reward == null) {
                throw new Fail(5002, "no such reward");
            }
            Player p = player(players, c);
            Account a = c.account;
            if (p.claimed.contains(need)) {
                throw new Fail(10, "already claimed");
            }
            if (p.integral < need) {
                throw new Fail(8002, "not enough points");
            }
            Reward now = reward.kind.equals("vip") && a.vip > 1
                    ? new Reward(reward.id, "vip", reward.amount, VIP_NAMES[a.vip] + " " + reward.amount + " days")
                    : reward.kind.equals("decoration") && a.owned.contains(reward.amount)
                    ? new Reward(reward.id, "integral", 15, "15 points") : null;
            if (now != null && !"1".equals(c.q("isAccept"))) {
                return opened(s, reward, a, now);
            }
            p.claimed.add(need);
            give(a, p, now != null ? now : reward);
            return opened(s, reward, null, null);
        });
    }

    private static Player player(Map<Long, Player> players, Call c) {
        return players.computeIfAbsent(c.account.userId, id -> new Player());
    }

    private static Box box(String type) {
        Box box = type == null ? null : BOXES.get(type);
        if (box == null) {
            throw new Fail(5002, "no such chest");
        }
        return box;
    }

    private static Reward[] tier(Call c) {
        Reward[] tier = TIERS.get(Integer.valueOf(c.p("need")));
        if (tier == null) {
            throw new Fail(5002, "no such tier");
        }
        return tier;
    }

    private static void give(Account a, Player p, Reward reward) {
        switch (reward.kind) {
            case "diamond":
                a.diamonds += reward.amount;
                break;
            case "gold":
                a.golds += reward.amount;
                break;
            case "integral":
                p.integral += reward.amount;
                break;
            case "vip":
                a.vip = Math.max(a.vip, 1);
                p.vipDays += reward.amount;
                break;
            default:
                a.owned.add(reward.amount);
                break;
        }
    }

    /** The ChestOpenBox answer; with a transform offered (a and now set), what the reward was and what it becomes. */
    private static Map<String, Object> opened(GameServer s, Reward reward, Account a, Reward now) {
        Map<String, Object> box = map("type", reward.kind, "name", reward.name, "imgUrl",
                s.file("chest_" + reward.kind + ".png", ChristmasRoutes.PNG), "needTransform", now == null ? 0 : 1,
                "before", null, "now", null);
        if (now != null) {
            box.put("before", map("type", reward.kind, "vip", a.vip, "name", reward.name));
            box.put("now", map("type", now.kind, "vip", a.vip, now.kind.equals("vip") ? "days" : "integral", now.amount,
                    "name", now.name, "imgUrl", s.file("chest_" + now.kind + ".png", ChristmasRoutes.PNG)));
        }
        return box;
    }
}
