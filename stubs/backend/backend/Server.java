package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's server: takes the app's form POSTs at /api/mobile + path, checks each
 * request's secret and answers JSON {"status": "ok" | "error", "messages": [{"type", "message"}],
 * data keys at top level}. All data is in memory. Each path is one handler in {@link #handlers}.
 * Start: java -cp ... backend.Server [port] (8080 by default), and run the app with
 * -Dbackend.url=http://127.0.0.1:8080.
 */
public class Server {

    /** One path's work: returns the reply's data keys, or throws Failure. */
    public interface Handler {
        JsonObject handle(Call call);
    }

    /** A request: its path, form fields and the user its token names (null when none). */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final User user;

        public Call(String path, Map<String, String> params, User user) {
            this.path = path;
            this.params = params;
            this.user = user;
        }

        /** A field, or "" when it was not sent. */
        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The signed-in user; a request without a valid token fails. */
        public User user() {
            if (user == null) {
                throw new Failure("Войдите в приложение заново");
            }
            return user;
        }
    }

    /** Ends a handler: the reply is an error envelope with this message. */
    public static class Failure extends RuntimeException {
        public Failure(String message) {
            super(message);
        }
    }

    public final HttpServer http;
    /** Handlers by path (without /api/mobile). */
    public final Map<String, Handler> handlers = new HashMap<>();
    /** Users by socialtype:socialid. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Users by token. */
    public final Map<String, User> tokens = new HashMap<>();
    /** The product and exercise catalogue: {"products": [..], "exercises": [..]}. */
    public final JsonObject catalogue;
    /** Every request handled, in order. */
    public final List<Call> calls = new ArrayList<>();
    /** The uuids already used: a secret is good for one request. */
    public final Set<String> seen = new HashSet<>();
    /** Feedback and premium-screen statistics sent by the app, in order. */
    public final List<Call> feedback = new ArrayList<>();
    public final List<Call> statistics = new ArrayList<>();
    /** The last id given to a stored object. */
    public int lastId = 1000;

    /** A new id for a stored object (food, exercise, drink, product). */
    public synchronized String newId() {
        return String.valueOf(++lastId);
    }

    public Server(String host, int port) throws Exception {
        try (InputStream in = Server.class.getResourceAsStream("/backend/catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        Signup.register(this);
        Informer.register(this);
        BodyParams.register(this);
        Profile.register(this);
        Premium.register(this);
        Nutrition.register(this);
        Exercises.register(this);
        Water.register(this);
        Analytics.register(this);
        Results.register(this);
        Programs.register(this);
        Feedback.register(this);
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/api/mobile/", this::exchange);
        http.start();
    }

    /** Starts a server on a free loopback port (for tests); url() names it. */
    public static Server startLocal() throws Exception {
        return new Server("127.0.0.1", 0);
    }

    /** The value for backend.url, e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in at " + server.url() + " (run the app with -Dbackend.url=" + server.url() + ")");
    }

    /** The user of a social account, or null. */
    public User user(String socialtype, String socialid) {
        return users.get(socialtype + ":" + socialid);
    }

    /** A reply with one data key. */
    public static JsonObject reply(String key, JsonElement value) {
        JsonObject reply = new JsonObject();
        reply.add(key, value);
        return reply;
    }

    /** Adds a message to a reply; type is info, warning or error. */
    public static JsonObject message(JsonObject reply, String type, String text) {
        if (!reply.has("messages")) {
            reply.add("messages", new JsonArray());
        }
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("message", text);
        reply.getAsJsonArray("messages").add(message);
        return reply;
    }

    /** Hex SHA-256 of uuid+url+uuid+url+"android"+devicename+osversion+socialtype+socialid+token, as the app signs. */
    public static String secret(Map<String, String> params) throws Exception {
        String text = params.get("uuid") + params.get("url") + params.get("uuid") + params.get("url") + "android" + params.get("devicename")
                + params.get("osversion") + params.get("socialtype") + params.get("socialid") + params.get("token");
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** One HTTP exchange: parse, check the secret, run the path's handler, write the envelope. */
    public void exchange(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/mobile".length());
            Handler handler = handlers.get(path);
            if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Map<String, String> params = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            JsonObject reply;
            synchronized (this) {
                Call call = new Call(path, params, tokens.get(params.get("token")));
                calls.add(call);
                try {
                    if (!path.equals(params.get("url")) || !secret(params).equals(params.get("secret")) || !seen.add(params.get("uuid"))) {
                        throw new Failure("Запрос не прошёл проверку подписи");
                    }
                    reply = handler.handle(call);
                    reply.addProperty("status", "ok");
                    if (!reply.has("messages")) {
                        reply.add("messages", new JsonArray());
                    }
                } catch (Failure failure) {
                    reply = message(new JsonObject(), "error", failure.getMessage());
                    reply.addProperty("status", "error");
                }
            }
            System.out.println(path + " -> " + reply.get("status").getAsString());
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
                // the headers were already sent
            }
        } finally {
            exchange.close();
        }
    }
}
