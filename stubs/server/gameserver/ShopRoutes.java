package gameserver;

import static gameserver.GameServer.list;
import static gameserver.GameServer.map;

import com.google.gson.JsonElement;

import gameserver.GameServer.Fail;
import gameserver.State.Account;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The decoration service and the shop: what a user wears and owns, the shop's items, buying. */
class ShopRoutes {

    /**
     * The decorations: id, list (the dress room's and the shop's type), slot (typeId: one worn per
     * slot), resource, currency (0 free, 1 diamonds, 2 golds), price, stock (-1 unlimited) and
     * kind (s = every user's starter item, v = VIP item, - = sold in the shop).
     */
    private static final String[] CATALOGUE = {
            "101 1 1 clothes_tops.1 0 0 -1 s", "102 1 2 clothes_pants.1 0 0 -1 s",
            "111 1 1 clothes_tops.2 1 30 -1 -", "112 1 2 clothes_pants.3 2 200 -1 -", "113 1 3 custom_shoes.2 2 150 -1 -",
            "114 1 1 clothes_tops.4 2 120 -1 -",
            "201 2 4 custom_hair.1 0 0 -1 s", "211 2 4 custom_hair.2 1 20 -1 -",
            "311 3 6 custom_hat.1 2 100 -1 -", "312 3 7 custom_glasses.1 1 10 0 -", "313 3 8 custom_scarf.1 0 0 -1 -",
            "314 3 9 custom_wing.1 1 50 -1 -", "321 3 10 custom_crown.1 0 0 -1 v",
            "401 4 5 custom_face.1 0 0 -1 s", "411 4 5 custom_face.2 2 80 -1 -",
            "501 5 12 f0c8a0-ffffff-303030-ffffff 0 0 -1 s", "511 5 12 8d5524-ffffff-303030-ffffff 1 15 -1 -",
            "601 6 11 animation_idle.1 0 0 -1 s", "611 6 11 animation_idle.2 2 300 -1 -", "621 6 11 animation_idle.3 0 0 -1 v",
            "701 7 13 decorate_default_bg.1 0 0 -1 s", "711 7 13 decorate_default_bg.2 1 25 -1 -",
    };

    private static class Item {
        long id;
        int list;
        long typeId;
        String resourceId;
        int currency;
        long price;
        int stock;
        String kind;
        GameServer server;

        String iconUrl() {
            return server.url() + "/files/decoration/" + id + ".png";
        }

        boolean owned(Account a) {
            return kind.equals("s") || a.owned.contains(id);
        }

        Map<String, Object> dressItem(Account a) {
            return map("id", id, "typeId", typeId, "resourceId", resourceId, "iconUrl", iconUrl(),
                    "status", a.dressing.contains(id) ? 1 : 0);
        }

        Map<String, Object> shopItem(Account a) {
            return map("id", id, "typeId", typeId, "name", resourceId, "resourceId", resourceId, "iconUrl", iconUrl(),
                    "currency", currency, "price", price, "quantity", stock, "hasPurchase", owned(a) ? 1 : 0);
        }
    }

    static void register(GameServer s) {
        State st = s.state;
        Map<Long, Item> items = new LinkedHashMap<>();
        for (String line : CATALOGUE) {
            String[] f = line.split(" ");
            Item item = new Item();
            item.id = Long.parseLong(f[0]);
            item.list = Integer.parseInt(f[1]);
            item.typeId = Long.parseLong(f[2]);
            item.resourceId = f[3];
            item.currency = Integer.parseInt(f[4]);
            item.price = Long.parseLong(f[5]);
            item.stock = Integer.parseInt(f[6]);
            item.kind = f[7];
            item.server = s;
            items.put(item.id, item);
        }
        // the dress room: the worn set (before the route of a list, whose path it also matches), a
        // user's own decorations of one list, the VIP ones of a list
        s.user("GET", "/decoration/api/v1/decorations/using", c -> {
            Account a = "0".equals(c.q("otherId")) ? c.account : st.accounts.get(Long.parseLong(c.q("otherId")));
            if (a == null) {
                throw new Fail(4005, "user has no dress");
            }
            List<Object> out = list();
            for (long id : a.dressing) {
                out.add(items.get(id).dressItem(a));
            }
            return out;
        });
        s.user("GET", "/decoration/api/{version}/decorations/{typeId}", c -> {
            List<Object> out = list();
            for (Item item : items.values()) {
                if (item.list == Integer.parseInt(c.p("typeId")) && !item.kind.equals("v") && item.owned(c.account)) {
                    out.add(item.dressItem(c.account));
                }
            }
            return out;
        });
        s.user("GET", "/decoration/api/v1/vip/decorations/users/{typeId}", c -> {
            List<Object> out = list();
            for (Item item : items.values()) {
                if (item.list == Integer.parseInt(c.p("typeId")) && item.kind.equals("v")) {
                    out.add(item.dressItem(c.account));
                }
            }
            return out;
        });
        s.user("PUT", "/decoration/api/v1/decorations/using/{id}", c -> {
            Item item = wear(items, c.account, Long.parseLong(c.p("id")));
            return item.dressItem(c.account);
        });
        s.user("PUT", "/decoration/api/v1/decorations/using", c -> {
            for (String id : c.query.getOrDefault("ids", new ArrayList<>())) {
                wear(items, c.account, Long.parseLong(id));
            }
            return null;
        });
        s.user("DELETE", "/decoration/api/v1/decorations/using/{id}", c -> {
            c.account.dressing.remove(Long.valueOf(c.p("id")));
            return null;
        });
        // the shop: the items on sale of one list (currency 0 = every currency), page by page from 0
        s.user("GET", "/shop/api/v1/shop/decorations/pages/{typeId}", c -> {
            int currency = Integer.parseInt(c.q("currency"));
            List<Object> page = list();
            int skip = Integer.parseInt(c.q("pageNo")) * Integer.parseInt(c.q("pageSize"));
            for (Item item : items.values()) {
                if (item.list == Integer.parseInt(c.p("typeId")) && item.kind.equals("-")
                        && (currency == 0 || item.currency == currency) && skip-- <= 0
                        && page.size() < Integer.parseInt(c.q("pageSize"))) {
                    page.add(item.shopItem(c.account));
                }
            }
            return map("data", page);
        });
        // buying: all or nothing; the price is taken from the account's diamonds and golds
        s.user("POST", "/shop/api/v1/new/shop/decorations/buy", c -> {
            List<Item> bought = new ArrayList<>();
            long diamonds = 0;
            long golds = 0;
            for (JsonElement entry : c.json().getAsJsonArray("buyDecorationList")) {
                Item item = items.get(entry.getAsJsonObject().get("decorationId").getAsLong());
                if (item == null || !item.kind.equals("-")) {
                    throw new Fail(5002, "invalid decoration id");
                }
                if (item.owned(c.account)) {
                    throw new Fail(5008, "already owned");
                }
                if (item.stock == 0) {
                    throw new Fail(5004, "sold out");
                }
                diamonds += item.currency == 1 ? item.price : 0;
                golds += item.currency == 2 ? item.price : 0;
                bought.add(item);
            }
            if (c.account.diamonds < diamonds) {
                throw new Fail(5006, "diamonds not enough");
            }
            if (c.account.golds < golds) {
                throw new Fail(5007, "golds not enough");
            }
            c.account.diamonds -= diamonds;
            c.account.golds -= golds;
            for (Item item : bought) {
                item.stock = item.stock > 0 ? item.stock - 1 : item.stock;
                c.account.owned.add(item.id);
            }
            return map("diamonds", c.account.diamonds, "golds", c.account.golds);
        });
    }

    /** Puts a decoration on in place of the one worn in its slot: it must be owned, a VIP one needs VIP. */
    private static Item wear(Map<Long, Item> items, Account a, long id) {
        Item item = items.get(id);
        if (item == null || (!item.kind.equals("v") && !item.owned(a))) {
            throw new Fail(4005, "user has no such dress");
        }
        if (item.kind.equals("v") && a.vip == 0) {
            throw new Fail(6001, "vip level not enough");
        }
        a.dressing.removeIf(worn -> items.get(worn).typeId == item.typeId);
        a.dressing.add(id);
        return item;
    }
}
