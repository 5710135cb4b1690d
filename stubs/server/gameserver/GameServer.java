package gameserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the game's server: one small HTTP server on 127.0.0.1 that answers the endpoints the
 * app calls (every base URL is pointed here by the system property "lanlalin.server") from plain
 * in-memory state, in the server's envelope {code, message, data} (code 1 = success). It also serves
 * the files its answers point to (resource zips, APK, maps) under /files/.
 */
public class GameServer {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request as the routes see it. */
    public static class Call {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public String body;
        public State.Account account;

        public String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public String p(String name) {
            return params.get(name);
        }

        public JsonObject json() {
            return GSON.fromJson(body, JsonObject.class);
        }
    }

    /** A refusal in the envelope: {code, message}. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Call call) throws IOException;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean auth;
        final Handler handler;

        Route(String method, String template, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    public final State state = new State();
    /** Every request served, as "METHOD path?query", for tests that check what reached the server. */
    public final List<String> log = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer server;

    public GameServer() {
        ConfigRoutes.register(this);
        AccountRoutes.register(this);
        GameRoutes.register(this);
        GameListRoutes.register(this);
        PayRoutes.register(this);
        ShopRoutes.register(this);
        ChestRoutes.register(this);
        ChristmasRoutes.register(this);
        SocialRoutes.register(this);
        AdsRoutes.register(this);
    }

    /** Starts on a free port and points the app at it. */
    public GameServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                serve(exchange);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                throw e;
            }
        });
        server.start();
        System.setProperty("lanlalin.server", url());
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A route whose caller needs no login. */
    public void open(String method, String template, Handler handler) {
        routes.add(new Route(method, template, false, handler));
    }

    /** A route that needs the headers userId and Access-Token of a logged-in account (else 401). */
    public void user(String method, String template, Handler handler) {
        routes.add(new Route(method, template, true, handler));
    }

    /** Serves bytes at /files/NAME and returns their URL. */
    public String file(String name, byte[] data) {
        files.put(name, data);
        return url() + "/files/" + name;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        synchronized (log) {
            log.add(call.method + " " + call.path + (rawQuery == null ? "" : "?" + rawQuery));
        }
        if (call.path.startsWith("/files/")) {
            byte[] data = files.get(call.path.substring(7));
            send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data);
            return;
        }
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                call.query.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        call.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (!route.method.equals(call.method) || !m.matches()) {
                continue;
            }
            for (int i = 0; i < route.names.size(); i++) {
                call.params.put(route.names.get(i), decode(m.group(i + 1)));
            }
            if (route.auth) {
                call.account = state.byToken(call.headers.get("userid"), call.headers.get("access-token"));
                if (call.account == null) {
                    send(exchange, 401, "{\"code\":401,\"message\":\"unauthorized\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (state) {
                    data = route.handler.handle(call);
                }
                envelope.put("code", 1);
                envelope.put("message", "SUCCESS");
                envelope.put("data", data);
            } catch (Fail fail) {
                envelope.put("code", fail.code);
                envelope.put("message", fail.getMessage());
                envelope.put("data", null);
            }
            send(exchange, 200, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 404, new byte[0]);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A list literal for answers (Gson can't write the JDK's private list classes on Java 17). */
    public static List<Object> list(Object... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }

    /** A map literal for answers: map("a", 1, "b", 2). */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
