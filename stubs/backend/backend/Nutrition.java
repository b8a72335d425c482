package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The food paths: search (by title or EAN), the day's diary with its informer, logging, editing and
 * deleting food, product details, favourites and the user's own products.
 * Each logged food in {@link User#foods} is {"id", "date" (yyyy-MM-dd), "typemeal", "productid",
 * "title", "amount" (grams), "kcal", "proteins", "fats", "carbohydrates" (totals for the amount)}.
 */
public final class Nutrition {

    /** The fields of a product that only its details show. */
    public static final String[] EXTRA = {"ean", "recipe", "ingredients", "description", "manufacturer", "country"};

    public static void register(Server server) {
        server.handlers.put("/nutrition/autocomplete", call -> search(server, call));
        server.handlers.put("/nutrition/history/get", call -> history(server, call));
        server.handlers.put("/nutrition/add", call -> add(server, call));
        server.handlers.put("/nutrition/edit", call -> edit(server, call));
        server.handlers.put("/nutrition/delete", Nutrition::delete);
        server.handlers.put("/nutrition/extra", call -> extra(server, call));
        server.handlers.put("/nutrition/favourite/add", call -> favourite(server, call, true));
        server.handlers.put("/nutrition/favourite/delete", call -> favourite(server, call, false));
        server.handlers.put("/nutrition/favourite/get", call -> favourites(server, call));
        server.handlers.put("/nutrition/product/new", call -> save(server, call, null));
        server.handlers.put("/nutrition/product/save", call -> save(server, call, own(call, call.get("id"))));
        server.handlers.put("/nutrition/product/get", Nutrition::get);
        server.handlers.put("/nutrition/myproducts/get", call -> myProducts(server, call));
    }

    /** Catalogue products whose title holds the query, or whose EAN is the query, then the user's own. */
    public static JsonObject search(Server server, Server.Call call) {
        User user = call.user();
        String query = call.get("query").trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject product : products(server, user)) {
            String ean = text(product, "ean");
            if (product.get("title").getAsString().toLowerCase(Locale.ROOT).contains(query) || ean.equals(query)) {
                found.add(listed(user, product));
            }
        }
        return Server.reply("suggestions", found);
    }

    /** The day's logged food with each product, and the informer: intake against basal and recommended kcal. */
    public static JsonObject history(Server server, Server.Call call) {
        User user = call.user();
        String date = call.get("date");
        JsonArray history = new JsonArray();
        double intake = 0;
        for (JsonObject food : User.on(user.foods, date)) {
            JsonObject product = product(server, user, food.get("productid").getAsString());
            JsonObject item = new JsonObject();
            item.add("id", food.get("id"));
            item.add("amount", food.get("amount"));
            item.add("typemeal", food.get("typemeal"));
            item.add("product", listed(user, product));
            history.add(item);
            intake += food.get("kcal").getAsDouble();
        }
        double burned = 0;
        for (JsonObject exercise : user.exercises) {
            if (date.equals(text(exercise, "date")) && exercise.has("kcal")) {
                burned += exercise.get("kcal").getAsDouble();
            }
        }
        JsonObject body = Informer.get(call).getAsJsonObject("informer");
        double basal = body.get("basicmetabolism").getAsDouble();
        JsonObject informer = new JsonObject();
        informer.addProperty("absoluteMinimumKcal", "male".equals(call.user().sex) ? 1500 : 1200);
        informer.addProperty("basicMetabolismKcal", basal);
        informer.addProperty("recommendedKcal", body.get("recommendedkcal").getAsDouble());
        informer.addProperty("intakeKcal", Math.round(intake));
        informer.addProperty("burnedKcal", Math.round(burned));
        JsonObject reply = Server.reply("history", history);
        reply.add("nutrExerInformer", informer);
        return reply;
    }

    /** Logs amount grams of a product at a meal on a day. */
    public static JsonObject add(Server server, Server.Call call) {
        User user = call.user();
        JsonObject product = product(server, user, call.get("product"));
        JsonObject food = new JsonObject();
        food.addProperty("id", server.newId());
        food.addProperty("date", call.get("date"));
        food.addProperty("typemeal", call.get("typemeal"));
        food.addProperty("productid", call.get("product"));
        food.add("title", product.get("title"));
        totals(food, product, amount(call));
        user.foods.add(food);
        return Server.message(new JsonObject(), "info", "Продукт добавлен в дневник");
    }

    /** Changes the amount of a logged food; its totals follow. */
    public static JsonObject edit(Server server, Server.Call call) {
        JsonObject food = User.byId(call.user().foods, call.get("product"));
        totals(food, product(server, call.user(), food.get("productid").getAsString()), amount(call));
        return new JsonObject();
    }

    public static JsonObject delete(Server.Call call) {
        User user = call.user();
        user.foods.remove(User.byId(user.foods, call.get("product")));
        return Server.message(new JsonObject(), "info", "Запись удалена");
    }

    /** The product's details: each is a string, empty when unknown. */
    public static JsonObject extra(Server server, Server.Call call) {
        JsonObject product = product(server, call.user(), call.get("product"));
        JsonObject extra = new JsonObject();
        for (String name : EXTRA) {
            extra.addProperty(name, text(product, name));
        }
        return Server.reply("extra", extra);
    }

    /** Adds a product to the user's favourites, or takes it out. */
    public static JsonObject favourite(Server server, Server.Call call, boolean add) {
        User user = call.user();
        String id = product(server, user, call.get("product")).get("id").getAsString();
        if (add) {
            user.favouriteProducts.add(id);
        } else if (!user.favouriteProducts.remove(id)) {
            throw new Server.Failure("Продукта нет в избранном");
        }
        return new JsonObject();
    }

    public static JsonObject favourites(Server server, Server.Call call) {
        User user = call.user();
        JsonArray list = new JsonArray();
        for (String id : user.favouriteProducts) {
            list.add(listed(user, product(server, user, id)));
        }
        return Server.reply("favourites", list);
    }

    /** Creates an own product (product null) or changes one; the reply carries it as listed. */
    public static JsonObject save(Server server, Server.Call call, JsonObject product) {
        User user = call.user();
        if (call.get("title").trim().length() < 3) {
            throw new Server.Failure("Название продукта должно быть не короче трёх букв");
        }
        if (product == null) {
            product = new JsonObject();
            product.addProperty("id", Integer.parseInt(server.newId()));
            user.products.add(product);
        }
        product.addProperty("title", call.get("title").trim());
        for (String name : new String[] {"proteins", "fats", "carbohydrates", "kcal"}) {
            product.addProperty(name, number(call, name));
        }
        for (String name : new String[] {"ean", "recipe", "ingredients"}) {
            product.addProperty(name, call.get(name));
        }
        return Server.message(Server.reply("product", listed(user, product)), "info", "Продукт сохранён");
    }

    /** One of the user's own products, with its barcode, recipe and ingredients. */
    public static JsonObject get(Server.Call call) {
        return Server.reply("product", own(call, call.get("product")).deepCopy());
    }

    public static JsonObject myProducts(Server server, Server.Call call) {
        User user = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject product : user.products) {
            list.add(listed(user, product));
        }
        return Server.reply("myproducts", list);
    }

    /** The catalogue's products, then the user's own. */
    public static java.util.List<JsonObject> products(Server server, User user) {
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement product : server.catalogue.getAsJsonArray("products")) {
            all.add(product.getAsJsonObject());
        }
        all.addAll(user.products);
        return all;
    }

    public static JsonObject product(Server server, User user, String id) {
        for (JsonObject product : products(server, user)) {
            if (product.get("id").getAsString().equals(id)) {
                return product;
            }
        }
        throw new Server.Failure("Продукт не найден");
    }

    public static JsonObject own(Server.Call call, String id) {
        for (JsonObject product : call.user().products) {
            if (product.get("id").getAsString().equals(id)) {
                return product;
            }
        }
        throw new Server.Failure("Это не ваш продукт");
    }

    /** A product as lists show it: per 100 g, native 1 for the catalogue's, extratext 1 when it has details. */
    public static JsonObject listed(User user, JsonObject product) {
        JsonObject listed = new JsonObject();
        for (String name : new String[] {"id", "title", "proteins", "fats", "carbohydrates", "kcal"}) {
            listed.add(name, product.get(name));
        }
        listed.addProperty("native", user.products.contains(product) ? 0 : 1);
        int extra = 0;
        for (String name : EXTRA) {
            extra |= text(product, name).isEmpty() ? 0 : 1;
        }
        listed.addProperty("extratext", extra);
        listed.addProperty("favourite", user.favouriteProducts.contains(product.get("id").getAsString()) ? 1 : 0);
        return listed;
    }

    /** Sets a food's amount and its totals from the product's values per 100 g. */
    public static void totals(JsonObject food, JsonObject product, int amount) {
        food.addProperty("amount", amount);
        for (String name : new String[] {"kcal", "proteins", "fats", "carbohydrates"}) {
            food.addProperty(name, Math.round(product.get(name).getAsDouble() * amount) / 100.0);
        }
    }

    /** The amount sent, in whole grams; more than none. */
    public static int amount(Server.Call call) {
        int amount = (int) Math.round(number(call, "amount"));
        if (amount <= 0) {
            throw new Server.Failure("Укажите количество");
        }
        return amount;
    }

    public static double number(Server.Call call, String name) {
        try {
            return call.get(name).isEmpty() ? 0 : Double.parseDouble(call.get(name).replace(',', '.'));
        } catch (NumberFormatException e) {
            throw new Server.Failure("Неверное число: " + call.get(name));
        }
    }

    public static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }
}
