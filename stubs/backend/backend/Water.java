package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The water paths: the day's drinks with need, drunk and remaining, add a drink, delete one. Each
 * drink in User.drinks is {id, date (yyyy-MM-dd), volume (ml), time (epoch seconds)}. The need is
 * 30 ml per kilogram of the user's weight on that day.
 */
public final class Water {

    public static final int ML_PER_KG = 30;

    public static void register(Server server) {
        server.handlers.put("/zenlarex/get", Water::get);
        server.handlers.put("/zenlarex/add", call -> add(server, call));
        server.handlers.put("/zenlarex/delete", Water::delete);
    }

    public static JsonObject get(Server.Call call) {
        User user = call.user();
        String date = call.get("date");
        JsonArray history = new JsonArray();
        int drunk = 0;
        for (JsonObject drink : User.on(user.drinks, date)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", drink.get("id").getAsInt());
            row.addProperty("volume", drink.get("volume").getAsInt());
            row.addProperty("time", drink.get("time").getAsLong());
            history.add(row);
            drunk += drink.get("volume").getAsInt();
        }
        int need = (int) Math.round(ML_PER_KG * BodyParams.weightOn(user, date));
        JsonObject water = new JsonObject();
        water.addProperty("need", need);
        water.addProperty("drunk", drunk);
        water.addProperty("remain", Math.max(need - drunk, 0));
        water.addProperty("percents", (float) drunk / need);
        JsonObject reply = Server.reply("history", history);
        reply.add("water", water);
        return reply;
    }

    public static JsonObject add(Server server, Server.Call call) {
        User user = call.user();
        int volume;
        try {
            volume = Integer.parseInt(call.get("volume"));
        } catch (NumberFormatException e) {
            volume = 0;
        }
        if (volume <= 0 || call.get("date").isEmpty()) {
            throw new Server.Failure("Укажите объём выпитого");
        }
        JsonObject drink = new JsonObject();
        drink.addProperty("id", server.newId());
        drink.addProperty("date", call.get("date"));
        drink.addProperty("volume", volume);
        drink.addProperty("time", System.currentTimeMillis() / 1000);
        user.drinks.add(drink);
        return new JsonObject();
    }

    public static JsonObject delete(Server.Call call) {
        User user = call.user();
        user.drinks.remove(User.byId(user.drinks, call.get("water")));
        return new JsonObject();
    }
}
