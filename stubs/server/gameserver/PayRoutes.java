package gameserver;

import static gameserver.GameServer.list;
import static gameserver.GameServer.map;

import com.android.vending.billing.PlayBillingService;
import com.google.gson.JsonObject;

import gameserver.GameServer.Fail;
import gameserver.State.Account;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The pay service: wealth, products, pay channels, and Google Play orders. An order is credited
 * once, and only when the Play store (its stand-in's key) signed it as paid.
 */
class PayRoutes {

    static void register(GameServer s) {
        // the product catalogue, kept with the config files so that a test can change it
        s.state.configs.put("pay-products", list(product(1, "gcubes_60", 60, 0, 0.99),
                product(2, "gcubes_300", 300, 30, 4.99), product(3, "gcubes_980", 980, 150, 14.99)));
        Set<String> creditedTokens = new HashSet<>();

        s.user("GET", "/pay/api/v1/wealth/user", c -> wealth(c.account));
        s.user("GET", "/pay/api/v1/pay/products", c -> {
            List<Object> answer = list();
            for (Map<String, Object> product : products(s)) {
                if (product.get("type").equals(c.q("type"))) {
                    answer.add(product);
                }
            }
            return answer;
        });
        s.user("GET", "/pay/api/v2/pay/third/part", c -> {
            if (find(s, c.q("productId")) == null) {
                throw new Fail(5002, "invalid good id");
            }
            String country = c.headers.getOrDefault("cloudfront-viewer-country", "");
            return map("currency", country.equals("GB") ? "GBP" : country.equals("DE") ? "EUR" : "USD",
                    "payChannel", list(map("pmId", "paypal"), map("pmId", "card")), "show", true);
        });
        s.user("POST", "/pay/api/v1/pay/google/orders", c -> {
            JsonObject purchase = signed(c.json());
            String productId = purchase == null ? null : purchase.get("productId").getAsString();
            Map<String, Object> product = productId == null ? null : find(s, productId);
            if (product == null && !ChristmasRoutes.isGift(productId) || purchase.get("purchaseState").getAsInt() != 0
                    || !creditedTokens.add(purchase.get("purchaseToken").getAsString())) {
                throw new Fail(5001, "invalid order");
            }
            if (product == null) {
                ChristmasRoutes.credit(c.account, productId);
            } else {
                c.account.diamonds += (int) product.get("diamonds") + (int) product.get("gift");
            }
            return wealth(c.account);
        });
    }

    /** The purchase data of an order, when the Play store signed it; else null. */
    private static JsonObject signed(JsonObject order) {
        try {
            String data = order.get("purchaseData").getAsString();
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(PlayBillingService.publicKey());
            verifier.update(data.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getDecoder().decode(order.get("signature").getAsString()))
                    ? GameServer.GSON.fromJson(data, JsonObject.class) : null;
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> product(int id, String productId, int diamonds, int gift, double price) {
        return map("id", id, "productId", productId, "name", diamonds + " Diamonds", "diamonds", diamonds, "gift", gift,
                "price", price, "type", "gcubes", "isFree", false, "isVip", false, "desc", "");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> products(GameServer s) {
        return (List<Map<String, Object>>) s.state.configs.get("pay-products");
    }

    private static Map<String, Object> find(GameServer s, String productId) {
        for (Map<String, Object> product : products(s)) {
            if (product.get("productId").equals(productId)) {
                return product;
            }
        }
        return null;
    }

    private static Map<String, Object> wealth(Account account) {
        return map("userId", account.userId, "diamonds", account.diamonds, "gDiamonds", account.gDiamonds,
                "golds", account.golds);
    }
}
