package gameserver;

import static gameserver.GameServer.list;
import static gameserver.GameServer.map;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Friends (recommendations, requests) and the mailbox. Recommendations are the config file
 * indiegame-recommend; each account starts with 25 friend requests and two mails, a welcome mail
 * whose attachment (1 = diamonds, 2 = golds) is credited to the account once, and a notice.
 * Mail status: 1 unread, 2 read.
 */
class SocialRoutes {

    static void register(GameServer s) {
        State st = s.state;
        List<Object> recommend = list();
        for (int i = 1; i <= 8; i++) {
            recommend.add(map("nickName", "Builder" + i, "picUrl", "", "gameId", list("g1053", "g10" + (60 + i))));
        }
        st.configs.put("indiegame-recommend", recommend);

        Map<Long, List<Map<String, Object>>> requests = new HashMap<>();
        Map<Long, List<Map<String, Object>>> mailboxes = new HashMap<>();
        Set<Long> received = new HashSet<>();
        long[] nextMailId = {1};

        s.user("GET", "/friend/api/v1/friends/requests", c -> {
            List<Map<String, Object>> all = requests.computeIfAbsent(c.account.userId, id -> {
                List<Map<String, Object>> seed = new ArrayList<>();
                for (int i = 1; i <= 25; i++) {
                    seed.add(map("userId", 20000L + i, "nickName", "Friend" + i, "picUrl", ""));
                }
                return seed;
            });
            int pageNo = Integer.parseInt(c.q("pageNo"));
            int pageSize = Integer.parseInt(c.q("pageSize"));
            int from = Math.min(pageNo * pageSize, all.size());
            return map("data", new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size()))));
        });

        Function<GameServer.Call, List<Map<String, Object>>> box = c -> mailboxes.computeIfAbsent(c.account.userId, id -> {
            List<Map<String, Object>> seed = new ArrayList<>();
            long now = System.currentTimeMillis();
            seed.add(map("id", nextMailId[0]++, "title", "Welcome", "content", "A gift to start with.", "sendDate", now,
                    "status", 1, "type", 1, "attachment", list(map("currencyType", 1, "quantity", 50), map("currencyType", 2, "quantity", 200))));
            seed.add(map("id", nextMailId[0]++, "title", "Notice", "content", "New maps every week.", "sendDate", now,
                    "status", 1, "type", 1, "attachment", list()));
            return seed;
        });

        s.user("GET", "/mailbox/api/v1/mail/new", c -> {
            for (Map<String, Object> mail : box.apply(c)) {
                if ((int) mail.get("status") == 1) {
                    return true;
                }
            }
            return false;
        });

        s.user("GET", "/mailbox/api/v1/mail", c -> new ArrayList<>(box.apply(c)));

        s.user("PUT", "/mailbox/api/v1/mail/attachment", c -> {
            Map<String, Object> mail = find(box.apply(c), Long.parseLong(c.q("mailId")));
            List<?> attachment = (List<?>) mail.get("attachment");
            if (attachment.isEmpty() || !received.add((long) mail.get("id"))) {
                throw new GameServer.Fail(10, "attachment already received");
            }
            for (Object item : attachment) {
                Map<?, ?> a = (Map<?, ?>) item;
                long quantity = ((Number) a.get("quantity")).longValue();
                if (((Number) a.get("currencyType")).intValue() == 1) {
                    c.account.diamonds += quantity;
                } else {
                    c.account.golds += quantity;
                }
            }
            mail.put("status", 2);
            return null;
        });

        s.user("PUT", "/mailbox/api/v1/mail", c -> {
            int status = Integer.parseInt(c.q("status"));
            List<String> ids = c.query.get("ids");
            List<Map<String, Object>> mails = box.apply(c);
            for (String id : ids == null ? new ArrayList<String>() : ids) {
                find(mails, Long.parseLong(id)).put("status", status);
            }
            return null;
        });
    }

    private static Map<String, Object> find(List<Map<String, Object>> mails, long id) {
        for (Map<String, Object> mail : mails) {
            if ((long) mail.get("id") == id) {
                return mail;
            }
        }
        throw new GameServer.Fail(5002, "no such mail");
    }
}
