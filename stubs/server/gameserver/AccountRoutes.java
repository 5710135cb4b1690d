package gameserver;

import com.google.gson.JsonObject;

import gameserver.GameServer.Fail;
import gameserver.State.Account;

import java.util.UUID;

/** The user service: device login, account login, token refresh, password, e-mail and real-name. */
class AccountRoutes {

    static void register(GameServer s) {
        State st = s.state;
        // automatic login by device: the account last logged in or renewed there, else the one made on its first visit
        s.open("GET", "/user/api/v1/app/user/info", c -> {
            String device = device(c);
            Account a = st.byDevice(device);
            return (a != null ? a : st.newAccount(device)).user();
        });
        s.open("POST", "/user/api/v1/app/renew", c -> {
            Account a = st.newAccount(device(c));
            st.deviceAccounts.put(a.deviceId, a.userId);
            return a.authToken();
        });
        s.open("GET", "/user/api/v1/app/auth-token", c -> {
            Account a = st.accounts.get(Long.parseLong(c.headers.getOrDefault("bmg-user-id", "0")));
            if (a == null || !device(c).equals(a.deviceId)) {
                throw new Fail(1004, "user not found");
            }
            a.accessToken = UUID.randomUUID().toString();
            return a.authToken();
        });
        s.open("POST", "/user/api/v1/app/login", c -> {
            JsonObject form = c.json();
            Account a = st.byAccount(string(form, "uid"));
            if (a == null) {
                throw new Fail(102, "account not exist");
            }
            // an account that never set a password is a visitor's
            if (a.password == null) {
                throw new Fail(1002, "visitor account");
            }
            if (!a.password.equals(string(form, "password"))) {
                throw new Fail(108, "wrong password");
            }
            a.accessToken = UUID.randomUUID().toString();
            st.deviceAccounts.put(device(c), a.userId);
            return a.user();
        });
        s.user("POST", "/user/api/v1/user/details/info", c -> c.account.user());
        s.user("POST", "/user/api/v1/app/set-password", c -> {
            JsonObject form = c.json();
            String password = string(form, "password");
            if (password == null || password.length() < 6) {
                throw new Fail(110, "password too short");
            }
            c.account.password = password;
            c.account.account = String.valueOf(c.account.userId);
            return null;
        });
        s.user("POST", "/user/api/v1/user/password/modify", c -> {
            JsonObject form = c.json();
            if (c.account.password != null && !c.account.password.equals(string(form, "oldPassword"))) {
                throw new Fail(108, "wrong password");
            }
            c.account.password = string(form, "newPassword");
            return null;
        });
        s.open("POST", "/user/api/v1/emails/password/reset", c -> {
            for (Account a : st.accounts.values()) {
                if (a.email.equals(c.q("email")) && !a.email.isEmpty()) {
                    return null;
                }
            }
            throw new Fail(116, "email not bound");
        });
        s.user("POST", "/user/api/v1/emails/{email}", c -> {
            c.account.pendingEmailCode = String.valueOf(100000 + Math.abs(c.p("email").hashCode()) % 900000);
            return null;
        });
        s.user("POST", "/user/api/v1/users/bind/email", c -> {
            JsonObject form = c.json();
            if (c.account.pendingEmailCode == null || !c.account.pendingEmailCode.equals(string(form, "verifyCode"))) {
                throw new Fail(107, "wrong code");
            }
            c.account.email = string(form, "email");
            c.account.pendingEmailCode = null;
            return null;
        });
        s.user("DELETE", "/user/api/v1/users/{userId}/emails", c -> {
            c.account.email = "";
            return null;
        });
        s.open("GET", "/user/api/v1/user/id/card/status", c -> {
            Account a = st.accounts.get(Long.parseLong(c.q("userId")));
            if (a == null || !a.accessToken.equals(c.headers.get("access-token"))) {
                throw new Fail(7, "not login");
            }
            return a.idCardStatus;
        });
        s.user("POST", "/user/api/v1/user/id/card/status", c -> {
            JsonObject form = c.json();
            String card = string(form, "cardId");
            if (card == null || card.length() != 18) {
                throw new Fail(1008, "wrong card");
            }
            c.account.idCardStatus = "1";
            return "1";
        });
        s.open("POST", "/user/api/v1/user/mac/id", c -> null);
    }

    private static String device(GameServer.Call c) {
        String device = c.headers.get("bmg-device-id");
        if (device == null || device.isEmpty()) {
            throw new Fail(1003, "no device");
        }
        return device;
    }

    static String string(JsonObject json, String name) {
        return json == null || !json.has(name) || json.get(name).isJsonNull() ? null : json.get(name).getAsString();
    }
}
