package gameserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The game server stand-in's in-memory state: accounts, their wealth and what they own, games, config files. */
public class State {

    public static class Account {
        public long userId;
        public String accessToken;
        public String deviceId;
        public String account;
        public String password;
        public String nickName;
        public String email = "";
        public String pendingEmailCode;
        public int sex = 1;
        public int vip;
        public long diamonds;
        public long gDiamonds;
        public long golds;
        public String idCardStatus = "0";
        public final List<Long> dressing = new ArrayList<>();
        public final List<Long> owned = new ArrayList<>();

        public Map<String, Object> user() {
            return GameServer.map("userId", userId, "accessToken", accessToken, "nickName", nickName, "details", "",
                    "sex", sex, "picUrl", "", "birthday", "", "telephone", "", "email", email,
                    "diamonds", diamonds, "gDiamonds", gDiamonds, "golds", golds, "expireDate", "", "vip", vip,
                    "hasPassword", password != null);
        }

        public Map<String, Object> authToken() {
            return GameServer.map("userId", userId, "accessToken", accessToken, "hasBinding", email != null && !email.isEmpty());
        }
    }

    public final Map<Long, Account> accounts = new LinkedHashMap<>();
    /** Config files served at /config/files/NAME; tests may replace them. */
    public final Map<String, Object> configs = new LinkedHashMap<>();
    /** The answer to the resource-version check (the native-library update). */
    public Map<String, Object> resourceVersion = GameServer.map("update", false, "url", "", "md5", "");
    /** Games by id, as the server's Game JSON. */
    public final Map<String, Map<String, Object>> games = new LinkedHashMap<>();
    /** Per device, the account last logged in or renewed there; the device login answers it. */
    public final Map<String, Long> deviceAccounts = new LinkedHashMap<>();
    private long nextUserId = 10001;

    public Account newAccount(String deviceId) {
        Account account = new Account();
        account.userId = nextUserId++;
        account.accessToken = UUID.randomUUID().toString();
        account.deviceId = deviceId;
        account.nickName = "Player" + account.userId;
        account.diamonds = 100;
        account.golds = 1000;
        accounts.put(account.userId, account);
        return account;
    }

    public Account byDevice(String deviceId) {
        if (deviceAccounts.containsKey(deviceId)) {
            return accounts.get(deviceAccounts.get(deviceId));
        }
        for (Account account : accounts.values()) {
            if (deviceId != null && deviceId.equals(account.deviceId)) {
                return account;
            }
        }
        return null;
    }

    public Account byAccount(String name) {
        for (Account account : accounts.values()) {
            if (name != null && (name.equals(account.account) || name.equals(String.valueOf(account.userId)))) {
                return account;
            }
        }
        return null;
    }

    public Account byToken(String userId, String token) {
        try {
            Account account = accounts.get(Long.parseLong(userId));
            return account != null && account.accessToken.equals(token) ? account : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
