package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

/**
 * /settings/bodyparams/get and /settings/bodyparams/save: the user's body parameters. The weight is
 * the day's one from User.weights (the sign-up weight before any was logged); the others are the
 * last saved ones in User.bodyparams, else the sign-up fields.
 */
public final class BodyParams {

    /** The fields the app sends, numbers first. */
    public static final String[] NUMBERS = {"weight", "height", "desiredweight", "neck", "arm", "wrist", "breast",
            "waist", "belly", "hips", "gastrocnemius"};
    public static final String[] BUILDS = {"slim", "normal", "large"};
    public static final String[] INTENSITIES = {"slow", "moderate", "fast"};

    public static void register(Server server) {
        server.handlers.put("/settings/bodyparams/get", BodyParams::get);
        server.handlers.put("/settings/bodyparams/save", BodyParams::save);
    }

    /** {"settingsbodyparams": {...}} for the date sent; numbers with one decimal, unset measurements null. */
    public static JsonObject get(Server.Call call) {
        User user = call.user();
        String date = date(call);
        JsonObject params = new JsonObject();
        params.addProperty("weight", Informer.number(weightOn(user, date)));
        for (String name : Arrays.copyOfRange(NUMBERS, 1, NUMBERS.length)) {
            String value = param(user, name);
            params.addProperty(name, value == null ? null : Informer.number(Double.parseDouble(value)));
        }
        for (String name : new String[]{"build", "physlevel", "weightintensity"}) {
            params.addProperty(name, param(user, name));
        }
        return Server.reply("settingsbodyparams", params);
    }

    /** Stores all fourteen values; a weight other than today's is logged for today. */
    public static JsonObject save(Server.Call call) {
        User user = call.user();
        for (String name : NUMBERS) {
            String value = call.get(name);
            if (value.isEmpty() && (name.equals("weight") || name.equals("height"))) {
                throw new Server.Failure("Укажите вес и рост");
            }
            if (!value.isEmpty() && !value.matches("[0-9]+(\\.[0-9]+)?")) {
                throw new Server.Failure("Неверное значение параметра тела");
            }
        }
        if (!Arrays.asList(BUILDS).contains(call.get("build")) || !Arrays.asList(Informer.LEVELS).contains(call.get("physlevel"))
                || !Arrays.asList(INTENSITIES).contains(call.get("weightintensity"))) {
            throw new Server.Failure("Неверное значение параметра тела");
        }
        String today = LocalDate.now().toString();
        double weight = Double.parseDouble(call.get("weight"));
        if (weight != weightOn(user, today)) {
            user.weights.put(today, weight);
        }
        for (String name : new String[]{"height", "desiredweight", "neck", "arm", "wrist", "breast", "waist", "belly",
                "hips", "gastrocnemius", "build", "physlevel", "weightintensity"}) {
            user.bodyparams.put(name, call.get(name).isEmpty() ? null : call.get(name));
        }
        return Server.message(new JsonObject(), "info", "Параметры тела сохранены");
    }

    /** The date sent (yyyy-MM-dd), today when none. */
    public static String date(Server.Call call) {
        return call.get("date").isEmpty() ? LocalDate.now().toString() : call.get("date");
    }

    /** The weight logged last on or before date, else the sign-up weight. */
    public static double weightOn(User user, String date) {
        Map.Entry<String, Double> logged = user.weights.floorEntry(date);
        return logged != null ? logged.getValue() : Double.parseDouble(user.weight);
    }

    /** A saved body parameter, else its sign-up field (weightintensity: moderate); null when unset. */
    public static String param(User user, String name) {
        if (user.bodyparams.containsKey(name)) {
            return user.bodyparams.get(name);
        }
        switch (name) {
            case "height":
                return user.height;
            case "build":
                return user.build;
            case "physlevel":
                return user.physlevel;
            case "weightintensity":
                return "moderate";
            default:
                return null;
        }
    }
}
