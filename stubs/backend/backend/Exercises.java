package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The exercise paths: search the catalogue, log minutes, the day's diary with its informer card,
 * edit and delete a logged exercise, and the favourite exercises. A catalogue exercise's "kcal" is
 * burned per kilogram of body weight and minute. Each logged exercise in User.exercises is
 * {id, date (yyyy-MM-dd), exerciseid, title, minutes, kcal, rate, weight}: kcal = rate × weight × minutes.
 */
public final class Exercises {

    public static void register(Server server) {
        server.handlers.put("/exercises/autocomplete", call -> autocomplete(server, call));
        server.handlers.put("/exercises/add", call -> add(server, call));
        server.handlers.put("/exercises/history/get", call -> history(call));
        server.handlers.put("/exercises/edit", call -> edit(call));
        server.handlers.put("/exercises/delete", call -> delete(call));
        server.handlers.put("/exercises/favourite/add", call -> favouriteAdd(server, call));
        server.handlers.put("/exercises/favourite/delete", call -> favouriteDelete(call));
        server.handlers.put("/exercises/favourite/get", call -> favourites(server, call));
    }

    /** Catalogue exercises whose title contains the query, ignoring case. */
    public static JsonObject autocomplete(Server server, Server.Call call) {
        User user = call.user();
        String query = call.get("query").toLowerCase(Locale.ROOT);
        JsonArray suggestions = new JsonArray();
        for (JsonElement e : server.catalogue.getAsJsonArray("exercises")) {
            if (e.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                suggestions.add(exercise(user, e.getAsJsonObject(), BodyParams.weightOn(user, today())));
            }
        }
        return Server.reply("suggestions", suggestions);
    }

    /** Logs amount minutes of the catalogue exercise "activity" on date, at the user's weight of that day. */
    public static JsonObject add(Server server, Server.Call call) {
        User user = call.user();
        JsonObject exercise = catalogued(server, call.get("activity"));
        int minutes = minutes(call);
        double weight = BodyParams.weightOn(user, call.get("date"));
        JsonObject logged = new JsonObject();
        logged.addProperty("id", server.newId());
        logged.addProperty("date", call.get("date"));
        logged.addProperty("exerciseid", exercise.get("id").getAsString());
        logged.addProperty("title", exercise.get("title").getAsString());
        logged.addProperty("rate", exercise.get("kcal").getAsDouble());
        logged.addProperty("weight", weight);
        logged.addProperty("minutes", minutes);
        logged.addProperty("kcal", kcal(logged));
        user.exercises.add(logged);
        return Server.message(new JsonObject(), "info", "Упражнение добавлено в дневник");
    }

    /** The day's logged exercises and the informer card: burned against basal, recommended and eaten. */
    public static JsonObject history(Server.Call call) {
        User user = call.user();
        String date = call.get("date");
        JsonArray history = new JsonArray();
        double burned = 0;
        for (JsonObject logged : User.on(user.exercises, date)) {
            JsonObject exercise = new JsonObject();
            exercise.addProperty("id", logged.get("exerciseid").getAsInt());
            exercise.addProperty("title", logged.get("title").getAsString());
            exercise.addProperty("kcal", logged.get("rate").getAsDouble());
            exercise.addProperty("weight", logged.get("weight").getAsDouble());
            exercise.addProperty("native", 1);
            exercise.addProperty("extratext", 0);
            exercise.addProperty("favourite", user.favouriteExercises.contains(logged.get("exerciseid").getAsString()) ? 1 : 0);
            JsonObject entry = new JsonObject();
            entry.addProperty("id", logged.get("id").getAsInt());
            entry.addProperty("amount", logged.get("minutes").getAsInt());
            entry.add("exercise", exercise);
            history.add(entry);
            burned += logged.get("kcal").getAsDouble();
        }
        double intake = 0;
        for (JsonObject food : User.on(user.foods, date)) {
            intake += food.get("kcal").getAsDouble();
        }
        JsonObject figures = Informer.get(call).getAsJsonObject("informer");
        JsonObject informer = new JsonObject();
        informer.addProperty("absoluteMinimumKcal", "male".equals(user.sex) ? 1500 : 1200);
        informer.addProperty("basicMetabolismKcal", figures.get("basicmetabolism").getAsDouble());
        informer.addProperty("recommendedKcal", figures.get("recommendedkcal").getAsDouble());
        informer.addProperty("intakeKcal", Math.round(intake * 10) / 10.0);
        informer.addProperty("burnedKcal", Math.round(burned * 10) / 10.0);
        JsonObject reply = Server.reply("history", history);
        reply.add("nutrExerInformer", informer);
        return reply;
    }

    /** Sets the minutes of the logged exercise "activity" and counts its kcal again. */
    public static JsonObject edit(Server.Call call) {
        JsonObject logged = User.byId(call.user().exercises, call.get("activity"));
        int minutes = minutes(call);
        logged.addProperty("minutes", minutes);
        logged.addProperty("kcal", kcal(logged));
        return Server.message(new JsonObject(), "info", "Длительность изменена");
    }

    /** Removes the logged exercise "activity" from the diary. */
    public static JsonObject delete(Server.Call call) {
        User user = call.user();
        user.exercises.remove(User.byId(user.exercises, call.get("activity")));
        return Server.message(new JsonObject(), "info", "Упражнение удалено из дневника");
    }

    public static JsonObject favouriteAdd(Server server, Server.Call call) {
        call.user().favouriteExercises.add(catalogued(server, call.get("activity")).get("id").getAsString());
        return Server.message(new JsonObject(), "info", "Упражнение добавлено в избранное");
    }

    public static JsonObject favouriteDelete(Server.Call call) {
        if (!call.user().favouriteExercises.remove(call.get("activity"))) {
            throw new Server.Failure("Этого упражнения нет в избранном");
        }
        return Server.message(new JsonObject(), "info", "Упражнение удалено из избранного");
    }

    /** The favourite exercises in the order they were added, at the user's weight on date. */
    public static JsonObject favourites(Server server, Server.Call call) {
        User user = call.user();
        JsonArray favourites = new JsonArray();
        for (String id : user.favouriteExercises) {
            favourites.add(exercise(user, catalogued(server, id), BodyParams.weightOn(user, call.get("date"))));
        }
        return Server.reply("favourites", favourites);
    }

    /** A catalogue exercise as the app reads it: kcal per kg and minute, and the body weight. */
    public static JsonObject exercise(User user, JsonObject catalogued, double weight) {
        JsonObject exercise = new JsonObject();
        exercise.addProperty("id", catalogued.get("id").getAsInt());
        exercise.addProperty("title", catalogued.get("title").getAsString());
        exercise.addProperty("kcal", catalogued.get("kcal").getAsDouble());
        exercise.addProperty("weight", weight);
        exercise.addProperty("native", 1);
        exercise.addProperty("extratext", 0);
        exercise.addProperty("favourite", user.favouriteExercises.contains(catalogued.get("id").getAsString()) ? 1 : 0);
        return exercise;
    }

    public static JsonObject catalogued(Server server, String id) {
        for (JsonElement e : server.catalogue.getAsJsonArray("exercises")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Server.Failure("Упражнение не найдено");
    }

    /** rate × weight × minutes of a logged exercise, to a tenth of a kcal. */
    public static double kcal(JsonObject logged) {
        return Math.round(logged.get("rate").getAsDouble() * logged.get("weight").getAsDouble() * logged.get("minutes").getAsInt() * 10) / 10.0;
    }

    /** The "amount" field: whole minutes, more than none. */
    public static int minutes(Server.Call call) {
        try {
            int minutes = Integer.parseInt(call.get("amount").trim());
            if (minutes > 0) {
                return minutes;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Server.Failure("Укажите длительность в минутах");
    }

    public static String today() {
        return java.time.LocalDate.now().toString();
    }
}
