package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The nutrition programs of the catalogue ("programs": [{id, name, description, meals: {meal key:
 * {dish kind: [{product, amount}]}}]}): /program/nutrition/get lists them and
 * /program/nutrition/get-products gives one program's dishes by meal.
 */
public final class Programs {

    public static void register(Server server) {
        server.handlers.put("/program/nutrition/get", call -> list(server, call));
        server.handlers.put("/program/nutrition/get-products", call -> products(server, call));
    }

    /** {"programs": [{id, name, description}]}. */
    public static JsonObject list(Server server, Server.Call call) {
        call.user();
        JsonArray programs = new JsonArray();
        for (JsonElement element : server.catalogue.getAsJsonArray("programs")) {
            JsonObject program = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", program.get("id").getAsString());
            item.addProperty("name", program.get("name").getAsString());
            item.addProperty("description", program.get("description").getAsString());
            programs.add(item);
        }
        return Server.reply("programs", programs);
    }

    /** {"programProducts": {meal key: {dish kind: [{program, product, typemeal, typedish, amount}]}}}. */
    public static JsonObject products(Server server, Server.Call call) {
        User user = call.user();
        JsonObject program = null;
        for (JsonElement element : server.catalogue.getAsJsonArray("programs")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(call.get("program"))) {
                program = element.getAsJsonObject();
            }
        }
        if (program == null) {
            throw new Server.Failure("Программа не найдена");
        }
        JsonObject meals = new JsonObject();
        for (Map.Entry<String, JsonElement> meal : program.getAsJsonObject("meals").entrySet()) {
            JsonObject kinds = new JsonObject();
            for (Map.Entry<String, JsonElement> kind : meal.getValue().getAsJsonObject().entrySet()) {
                JsonArray dishes = new JsonArray();
                for (JsonElement element : kind.getValue().getAsJsonArray()) {
                    JsonObject dish = element.getAsJsonObject();
                    JsonObject entry = new JsonObject();
                    entry.addProperty("program", program.get("id").getAsString());
                    entry.add("product", product(server, user, dish.get("product").getAsString()));
                    entry.addProperty("typemeal", String.valueOf(java.util.Arrays.asList(Results.MEALS).indexOf(meal.getKey()) + 1));
                    entry.addProperty("typedish", kind.getKey());
                    entry.addProperty("amount", dish.get("amount").getAsInt());
                    dishes.add(entry);
                }
                kinds.add(kind.getKey(), dishes);
            }
            meals.add(meal.getKey(), kinds);
        }
        return Server.reply("programProducts", meals);
    }

    /** A catalogue product as the app lists it: per 100 g, native, with the user's favourite mark. */
    public static JsonObject product(Server server, User user, String id) {
        for (JsonElement element : server.catalogue.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("id").getAsString().equals(id)) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "title", "proteins", "fats", "carbohydrates", "kcal"}) {
                    item.add(field, product.get(field));
                }
                item.addProperty("native", 1);
                item.addProperty("extratext", product.has("recipe") || product.has("ingredients") ? 1 : 0);
                item.addProperty("favourite", user.favouriteProducts.contains(id) ? 1 : 0);
                return item;
            }
        }
        throw new Server.Failure("Продукт не найден");
    }
}
