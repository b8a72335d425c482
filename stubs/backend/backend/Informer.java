package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * /informer/get: the body figures of the signed-in user for a day, computed from the sign-up fields,
 * the saved body parameters (User.bodyparams) and the logged weights (User.weights).
 */
public final class Informer {

    /** Activity factors by physlevel code, lowest to highest. */
    public static final String[] LEVELS = {"minimal", "low", "medium", "high", "very_high"};
    public static final double[] FACTORS = {1.2, 1.375, 1.55, 1.725, 1.9};
    /** Ideal weight factor by build code (slim, normal, large) on 22 × height². */
    public static final double[] BUILD_FACTORS = {0.9, 1.0, 1.1};
    /** Planned loss or gain, kg a week, by weightintensity code (slow, moderate, fast). */
    public static final double[] KG_PER_WEEK = {0.25, 0.5, 0.75};
    /** kcal in a kilogram of body weight. */
    public static final double KCAL_PER_KG = 7700;

    public static void register(Server server) {
        server.handlers.put("/informer/get", Informer::get);
    }

    public static JsonObject get(Server.Call call) {
        User user = call.user();
        String date = BodyParams.date(call);
        double weight = BodyParams.weightOn(user, date);
        double heightCm = Double.parseDouble(BodyParams.param(user, "height"));
        double height = heightCm / 100;
        boolean male = "male".equals(user.sex);
        int age = Period.between(LocalDate.parse(user.birthday), LocalDate.parse(date)).getYears();
        double bmi = weight / (height * height);
        double perfect = 22 * height * height * BUILD_FACTORS[Math.max(java.util.Arrays.asList(BodyParams.BUILDS).indexOf(BodyParams.param(user, "build")), 0)];
        String desiredParam = BodyParams.param(user, "desiredweight");
        Double desired = desiredParam == null ? null : Double.parseDouble(desiredParam);
        double remain = (desired != null ? desired : perfect) - weight;
        // Mifflin-St Jeor, then the activity factor of the user's level, then the planned change.
        double metabolism = 10 * weight + 625 * height - 5 * age + (male ? 5 : -161);
        int level = Math.max(java.util.Arrays.asList(LEVELS).indexOf(BodyParams.param(user, "physlevel")), 0);
        double pace = KG_PER_WEEK[Math.max(java.util.Arrays.asList(BodyParams.INTENSITIES).indexOf(BodyParams.param(user, "weightintensity")), 0)];
        double kcal = metabolism * FACTORS[level] + (desired == null ? 0 : Math.signum(remain) * pace * KCAL_PER_KG / 7);
        Double fat = fat(male, heightCm, BodyParams.param(user, "neck"), BodyParams.param(user, "waist"), BodyParams.param(user, "hips"));
        JsonObject informer = new JsonObject();
        informer.addProperty("weight", number(weight));
        informer.addProperty("firstweight", number(Double.parseDouble(user.weight)));
        informer.addProperty("desiredweight", desired == null ? null : number(desired));
        informer.addProperty("perfectweight", number(perfect));
        informer.addProperty("remainweight", number(remain));
        informer.addProperty("prediction", desired == null ? null : prediction(user, date, weight, desired));
        informer.addProperty("bmi", number(bmi));
        informer.addProperty("basicmetabolism", String.valueOf(Math.round(metabolism)));
        informer.addProperty("fatpercentage", fat == null ? null : number(fat));
        informer.addProperty("leanbodymass", fat == null ? null : number(weight * (1 - fat / 100)));
        informer.addProperty("recommendedkcal", String.valueOf(Math.round(kcal)));
        informer.addProperty("minimumproteins", number(0.8 * weight));
        informer.addProperty("zenlarex", number(0.03 * weight + 0.25 * level));
        JsonObject score = new JsonObject();
        JsonArray recommendations = new JsonArray();
        int value = 100;
        value -= grade(recommendations, "bmi", bmi, 18.5, 25, 16, 30);
        if (fat != null) {
            value -= grade(recommendations, "fat", fat, male ? 10 : 18, male ? 20 : 28, male ? 6 : 14, male ? 25 : 33);
        }
        value -= grade(recommendations, "weight", weight, perfect * 0.9, perfect * 1.1, perfect * 0.8, perfect * 1.25);
        score.addProperty("value", String.valueOf(value));
        score.add("recommendations", recommendations);
        informer.add("bodyscore", score);
        return Server.reply("informer", informer);
    }

    /**
     * Body fat % from the girths (US Navy method: neck and waist, for women also hips, in cm); null
     * when a girth is missing.
     */
    public static Double fat(boolean male, double height, String neck, String waist, String hips) {
        if (neck == null || waist == null || (!male && hips == null)) {
            return null;
        }
        double n = Double.parseDouble(neck);
        double w = Double.parseDouble(waist);
        if (male) {
            return 495 / (1.0324 - 0.19077 * Math.log10(w - n) + 0.15456 * Math.log10(height)) - 450;
        }
        double h = Double.parseDouble(hips);
        return 495 / (1.29579 - 0.35004 * Math.log10(w + h - n) + 0.221 * Math.log10(height)) - 450;
    }

    /**
     * Seconds from now until the desired weight at the pace of the weights logged up to date (the
     * sign-up weight counts from the sign-up day); 0 when reached, null without two weights on
     * different days or when the weight moves away from the goal.
     */
    public static String prediction(User user, String date, double weight, double desired) {
        if (weight == desired) {
            return "0";
        }
        TreeMap<String, Double> logged = new TreeMap<>(user.weights.headMap(date, true));
        if (user.since != null && user.since.compareTo(date) <= 0) {
            logged.putIfAbsent(user.since, Double.parseDouble(user.weight));
        }
        if (logged.size() < 2) {
            return null;
        }
        Map.Entry<String, Double> first = logged.firstEntry();
        Map.Entry<String, Double> last = logged.lastEntry();
        double perDay = (last.getValue() - first.getValue())
                / ChronoUnit.DAYS.between(LocalDate.parse(first.getKey()), LocalDate.parse(last.getKey()));
        if (perDay == 0 || Math.signum(perDay) != Math.signum(desired - weight)) {
            return null;
        }
        return String.valueOf(Math.round((desired - weight) / perDay * 86400));
    }

    /**
     * Adds NAME_is_very_low ... NAME_is_very_high when value is outside [low, high]; returns the
     * score it costs (10 slightly, 25 very).
     */
    public static int grade(JsonArray recommendations, String name, double value, double low, double high, double veryLow, double veryHigh) {
        if (value < veryLow) {
            recommendations.add(name + "_is_very_low");
            return 25;
        } else if (value < low) {
            recommendations.add(name + "_is_slightly_low");
            return 10;
        } else if (value > veryHigh) {
            recommendations.add(name + "_is_very_high");
            return 25;
        } else if (value > high) {
            recommendations.add(name + "_is_slightly_high");
            return 10;
        }
        return 0;
    }

    public static String number(double value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
