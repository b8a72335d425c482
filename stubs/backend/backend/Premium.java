package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The premium paths: /statistics/premium/{page,skulist,payment} (where the premium screens were
 * opened and what was tapped) and /payment/google/put (the store's purchases of the user).
 */
public final class Premium {

    /** The purchase state of a paid purchase, as the app sends it (2 is pending). */
    public static final int PURCHASED = 1;

    public static void register(Server server) {
        for (String path : new String[]{"/statistics/premium/page", "/statistics/premium/skulist", "/statistics/premium/payment"}) {
            server.handlers.put(path, call -> statistic(server, call));
        }
        server.handlers.put("/payment/google/put", Premium::put);
    }

    /** Keeps the statistic (its path and fields) in the server's statistics. */
    public static JsonObject statistic(Server server, Server.Call call) {
        server.statistics.add(call);
        return new JsonObject();
    }

    /** Keeps the user's purchases; a paid one makes the user premium. */
    public static JsonObject put(Server.Call call) {
        User user = call.user();
        JsonObject reply = new JsonObject();
        for (JsonElement purchase : JsonParser.parseString(call.get("purchases")).getAsJsonArray()) {
            user.purchases.add(purchase.getAsJsonObject());
            user.premium |= purchase.getAsJsonObject().get("purchasestate").getAsInt() == PURCHASED;
        }
        if (!user.premium) {
            throw new Server.Failure("Оплата ещё не подтверждена");
        }
        return Server.message(reply, "info", "Премиум-версия подключена");
    }
}
