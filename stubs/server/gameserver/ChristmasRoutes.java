package gameserver;

import static gameserver.GameServer.list;
import static gameserver.GameServer.map;

import gameserver.GameServer.Call;
import gameserver.GameServer.Fail;
import gameserver.State.Account;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The Christmas campaign (activityId "christmas"): a level with its experience per user, a free and a
 * paid reward per level (the paid ones once a gift is bought), each claimed once when its level is
 * reached; three gifts on sale until the campaign ends (ordering one is the first step of its Google
 * purchase); fast upgrades that take diamonds per level; the red point and the logo.
 */
class ChristmasRoutes {

    static final int LEVELS = 30;
    static final int EXP_PER_LEVEL = 100;
    static final int UPGRADE_PRICE = 20;
    static final long ENDS = System.currentTimeMillis() + 3L * 24 * 3600 * 1000;
    static final String[][] GIFTS = {{"and.gift.6", "$4.99"}, {"and.gift.15", "$12.99"}, {"and.gift.30", "$24.99"}};
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    /** Each account's campaign (an account belongs to one server, so servers don't share them). */
    private static final Map<Account, Player> PLAYERS = new WeakHashMap<>();

    static class Player {
        int level = 1;
        int exp = 30;
        int vipDays;
        final Set<String> claimed = new HashSet<>();
        /** The gifts whose Google payment the pay service has credited; any of them unlocks the paid rewards. */
        final Set<String> owned = new HashSet<>();
        final List<Object> history = new ArrayList<>();
    }

    static void register(GameServer s) {
        State st = s.state;
        st.configs.put("campaign-precious-reward", list(5, 10, 15, 20, 25, 30));
        s.user("GET", "/activity/api/v1/activity/christmas/level", c -> {
            Player p = player(c);
            return map("level", p.level, "curExperience", p.exp, "nextLevelExperience", EXP_PER_LEVEL - p.exp);
        });
        s.user("GET", "/activity/api/v1/activity/christmas/gifts", c -> {
            Player p = player(c);
            List<Object> gifts = list();
            for (int level = 1; level <= LEVELS; level++) {
                gifts.add(reward(s, p, level, paid(c)));
            }
            return gifts;
        });
        s.user("PUT", "/activity/api/v1/activity/christmas/gifts/{level}", c -> {
            Player p = player(c);
            Map<String, Object> reward = reward(s, p, Integer.parseInt(c.p("level")), paid(c));
            switch ((int) reward.get("status")) {
                case 0:
                    throw new Fail(8001, "level too low");
                case 1:
                    throw new Fail(8003, "no gift bought");
                case 3:
                    throw new Fail(10, "already claimed");
                default:
                    break;
            }
            p.claimed.add(c.q("type") + reward.get("level"));
            p.history.add(map("level", reward.get("level"), "type", reward.get("type"), "desc", reward.get("desc")));
            return grant(c.account, p, reward);
        });
        s.user("GET", "/activity/api/v1/activity/christmas/gift/red/point", c -> {
            Player p = player(c);
            st.configs.putIfAbsent("blockymods-activity-logo", map(
                    "redPointLogo", s.file("christmas_logo_red.png", PNG), "normalLogo", s.file("christmas_logo.png", PNG)));
            for (int level = 1; level <= p.level; level++) {
                if ((int) reward(s, p, level, false).get("status") == 2 || (int) reward(s, p, level, true).get("status") == 2) {
                    return true;
                }
            }
            return false;
        });
        s.user("GET", "/activity/api/v1/activity/christmas/gift/accept/history", c -> player(c).history);
        s.user("GET", "/activity/api/v1/activity/christmas/products", c -> {
            Player p = player(c);
            long remain = Math.max(0, ENDS - System.currentTimeMillis());
            List<Object> products = list();
            for (String[] gift : GIFTS) {
                products.add(map("productId", gift[0], "productPrice", gift[1],
                        "status", p.owned.contains(gift[0]) ? 1 : remain == 0 ? 2 : 0));
            }
            return map("products", products, "remainTime", remain);
        });
        s.user("PUT", "/activity/api/v1/activity/christmas/products/{productId}", c -> {
            String id = c.p("productId");
            if (player(c).owned.contains(id)) {
                throw new Fail(8004, "already owned");
            }
            if (ENDS <= System.currentTimeMillis() || !isGift(id)) {
                throw new Fail(8005, "not on sale");
            }
            return null;
        });
        s.user("GET", "/activity/api/v1/activity/christmas/upgrade", c ->
                map("curLevel", player(c).level, "quantity", UPGRADE_PRICE));
        s.user("PUT", "/activity/api/v1/activity/christmas/upgrade", c -> {
            Player p = player(c);
            int add = Integer.parseInt(c.q("level"));
            if (add < 1 || p.level + add > LEVELS) {
                throw new Fail(8006, "level out of range");
            }
            if (c.account.diamonds < (long) add * UPGRADE_PRICE) {
                throw new Fail(5006, "not enough diamonds");
            }
            c.account.diamonds -= (long) add * UPGRADE_PRICE;
            p.level += add;
            return null;
        });
    }

    private static Player player(Call c) {
        return PLAYERS.computeIfAbsent(c.account, a -> new Player());
    }

    static boolean isGift(String productId) {
        for (String[] gift : GIFTS) {
            if (gift[0].equals(productId)) {
                return true;
            }
        }
        return false;
    }

    /** The pay service credits a paid gift: the account owns it. */
    static void credit(Account a, String productId) {
        PLAYERS.computeIfAbsent(a, account -> new Player()).owned.add(productId);
    }

    private static boolean paid(Call c) {
        if (!"free".equals(c.q("type")) && !"paid".equals(c.q("type"))) {
            throw new Fail(8007, "unknown type");
        }
        return "paid".equals(c.q("type"));
    }

    /** A level's free or paid reward: status 0 level not reached, 1 no gift bought, 2 to claim, 3 claimed. */
    private static Map<String, Object> reward(GameServer s, Player p, int level, boolean paid) {
        if (level < 1 || level > LEVELS) {
            throw new Fail(8006, "level out of range");
        }
        String type;
        String desc;
        if (paid ? level % 5 == 0 : level % 4 == 0) {
            type = "vip";
            desc = "VIP 7 days";
        } else if (!paid && level % 5 == 0) {
            type = "decoration";
            desc = "Christmas hat " + level;
        } else {
            type = paid || level % 2 == 0 ? "diamonds" : "golds";
            desc = String.valueOf(type.equals("golds") ? level * 100 : level * (paid ? 15 : 5));
        }
        int status = p.claimed.contains((paid ? "paid" : "free") + level) ? 3
                : paid && p.owned.isEmpty() ? 1 : level <= p.level ? 2 : 0;
        return map("level", level, "type", type, "desc", desc, "picUrl", s.file("christmas_" + type + ".png", PNG),
                "needShow", 0, "status", status);
    }

    private static Map<String, Object> grant(Account a, Player p, Map<String, Object> reward) {
        Map<String, Object> got = map("picUrl", reward.get("picUrl"), "needTransform", 0, "before", null, "now", null,
                "decorationPicList", null);
        switch ((String) reward.get("type")) {
            case "diamonds":
                a.diamonds += Long.parseLong((String) reward.get("desc"));
                break;
            case "golds":
                a.golds += Long.parseLong((String) reward.get("desc"));
                break;
            case "vip":
                if (a.vip > 0) {
                    got.put("needTransform", 1);
                    got.put("before", map("picUrl", reward.get("picUrl"), "retainDays", p.vipDays, "vip", a.vip));
                    got.put("now", map("picUrl", reward.get("picUrl"), "retainDays", p.vipDays + 7, "vip", a.vip));
                } else {
                    a.vip = 1;
                }
                p.vipDays += 7;
                break;
            default:
                a.owned.add(9000L + (int) reward.get("level"));
                got.put("decorationPicList", list(reward.get("picUrl")));
                break;
        }
        return got;
    }
}
