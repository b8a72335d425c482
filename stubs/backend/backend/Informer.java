package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.Locale;

/** /informer/get: the body figures of the signed-in user, computed from what was stored at sign-up. */
public final class Informer {

    /** Activity factors by physlevel code, lowest to highest. */
    public static final String[] LEVELS = {"minimal", "low", "medium", "high", "very_high"};
    public static final double[] FACTORS = {1.2, 1.375, 1.55, 1.725, 1.9};
    /** Healthy loss or gain, kg a week, for the prediction. */
    public static final double KG_PER_WEEK = 0.5;

    public static void register(Server server) {
        server.handlers.put("/informer/get", Informer::get);
    }

    public static JsonObject get(Server.Call call) {
        User user = call.user();
        double weight = Double.parseDouble(user.weight);
        double height = Double.parseDouble(user.height) / 100;
        boolean male = "male".equals(user.sex);
        int age = Period.between(LocalDate.parse(user.birthday), LocalDate.now()).getYears();
        double bmi = weight / (height * height);
        double perfect = 22 * height * height;
        // Mifflin-St Jeor, then the activity factor of the user's level.
        double metabolism = 10 * weight + 625 * height - 5 * age + (male ? 5 : -161);
        int level = java.util.Arrays.asList(LEVELS).indexOf(user.physlevel);
        double kcal = metabolism * FACTORS[Math.max(level, 0)];
        // Deurenberg's estimate from BMI, age and sex.
        double fat = 1.2 * bmi + 0.23 * age - 10.8 * (male ? 1 : 0) - 5.4;
        double remain = perfect - weight;
        JsonObject informer = new JsonObject();
        informer.addProperty("weight", number(weight));
        informer.addProperty("firstweight", number(weight));
        informer.addProperty("perfectweight", number(perfect));
        informer.addProperty("remainweight", number(remain));
        informer.addProperty("prediction", String.valueOf(Math.round(Math.abs(remain) / KG_PER_WEEK * 7 * 24 * 3600)));
        informer.addProperty("bmi", number(bmi));
        informer.addProperty("basicmetabolism", String.valueOf(Math.round(metabolism)));
        informer.addProperty("fatpercentage", number(fat));
        informer.addProperty("leanbodymass", number(weight * (1 - fat / 100)));
        informer.addProperty("recommendedkcal", String.valueOf(Math.round(kcal)));
        informer.addProperty("minimumproteins", number(0.8 * weight));
        informer.addProperty("zenlarex", number(0.03 * weight));
        JsonObject score = new JsonObject();
        JsonArray recommendations = new JsonArray();
        grade(recommendations, "bmi", bmi, 18.5, 25, 16, 30);
        grade(recommendations, "fat", fat, male ? 10 : 18, male ? 20 : 28, male ? 6 : 14, male ? 25 : 33);
        grade(recommendations, "weight", weight, perfect * 0.9, perfect * 1.1, perfect * 0.8, perfect * 1.25);
        score.addProperty("value", String.valueOf(100 - 15 * recommendations.size()));
        score.add("recommendations", recommendations);
        informer.add("bodyscore", score);
        JsonObject reply = new JsonObject();
        reply.add("informer", informer);
        return reply;
    }

    /** Adds NAME_is_very_low ... NAME_is_very_high when value is outside [low, high]. */
    public static void grade(JsonArray recommendations, String name, double value, double low, double high, double veryLow, double veryHigh) {
        if (value < veryLow) {
            recommendations.add(name + "_is_very_low");
        } else if (value < low) {
            recommendations.add(name + "_is_slightly_low");
        } else if (value > veryHigh) {
            recommendations.add(name + "_is_very_high");
        } else if (value > high) {
            recommendations.add(name + "_is_slightly_high");
        }
    }

    public static String number(double value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
