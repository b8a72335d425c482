package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.Locale;

/** /results/get: the balance of one day, computed from the food and exercises logged on it. */
public final class Results {

    /** The meal keys of the reply, in the order of typemeal "1".."5". */
    public static final String[] MEALS = {"bf", "br", "ln", "as", "dr"};
    /** kcal in a gram of proteins, fats, carbohydrates. */
    public static final double[] KCAL_PER_GRAM = {4, 9, 4};
    public static final String[] NUTRIENTS = {"proteins", "fats", "carbohydrates"};

    public static void register(Server server) {
        server.handlers.put("/results/get", Results::get);
    }

    /** What was logged on one day: kcal and nutrients by meal (index 0..4), and exercise kcal. */
    public static class Day {
        public final double[] kcal = new double[5];
        public final double[][] nutrients = new double[5][3];
        public double exercise;
        /** Whether anything was logged on the day. */
        public boolean logged;

        public double intake() {
            double sum = 0;
            for (double k : kcal) {
                sum += k;
            }
            return sum;
        }

        /** Grams of nutrient n (0 proteins, 1 fats, 2 carbohydrates) over the day. */
        public double grams(int n) {
            double sum = 0;
            for (double[] meal : nutrients) {
                sum += meal[n];
            }
            return sum;
        }

        /** Percent of the nutrients' kcal that nutrient n gives; 0 with nothing eaten. */
        public double percents(int n) {
            double total = 0;
            for (int i = 0; i < 3; i++) {
                total += grams(i) * KCAL_PER_GRAM[i];
            }
            return total == 0 ? 0 : grams(n) * KCAL_PER_GRAM[n] * 100 / total;
        }
    }

    /** Sums the user's food and exercises of date (yyyy-MM-dd). */
    public static Day day(User user, String date) {
        Day day = new Day();
        for (JsonObject food : User.on(user.foods, date)) {
            int meal = Math.max(0, Math.min(4, food.get("typemeal").getAsInt() - 1));
            day.kcal[meal] += food.get("kcal").getAsDouble();
            for (int n = 0; n < 3; n++) {
                day.nutrients[meal][n] += food.get(NUTRIENTS[n]).getAsDouble();
            }
            day.logged = true;
        }
        for (JsonObject exercise : User.on(user.exercises, date)) {
            day.exercise += exercise.get("kcal").getAsDouble();
            day.logged = true;
        }
        return day;
    }

    /** Basic metabolism on date (Mifflin-St Jeor, as the informer computes it). */
    public static double metabolism(User user, String date) {
        double height = Double.parseDouble(user.height);
        int age = Period.between(LocalDate.parse(user.birthday), LocalDate.parse(date)).getYears();
        return 10 * BodyParams.weightOn(user, date) + 6.25 * height - 5 * age + ("male".equals(user.sex) ? 5 : -161);
    }

    public static JsonObject get(Server.Call call) {
        User user = call.user();
        String date = call.get("date");
        Day day = day(user, date);
        double main = metabolism(user, date);
        int level = java.util.Arrays.asList(Informer.LEVELS).indexOf(user.physlevel);
        JsonObject balance = new JsonObject();
        balance.addProperty("intake", round(day.intake()));
        balance.addProperty("burnedmain", round(main));
        balance.addProperty("burnedexercise", round(day.exercise));
        balance.addProperty("recommended", round(main * Informer.FACTORS[Math.max(level, 0)]));
        balance.addProperty("balance", round(day.intake() - main - day.exercise));
        JsonObject circles = new JsonObject();
        for (int n = 0; n < 3; n++) {
            JsonObject circle = new JsonObject();
            circle.addProperty("percents", Informer.number(day.percents(n)));
            circle.addProperty("gramms", Informer.number(day.grams(n)));
            circles.add(NUTRIENTS[n], circle);
        }
        JsonObject byMeal = new JsonObject();
        JsonObject typemeal = new JsonObject();
        for (int m = 0; m < 5; m++) {
            JsonObject meal = new JsonObject();
            for (int n = 0; n < 3; n++) {
                meal.addProperty(NUTRIENTS[n], Informer.number(day.nutrients[m][n]));
            }
            meal.addProperty("kcal", round(day.kcal[m]));
            byMeal.add(MEALS[m], meal);
            typemeal.addProperty(MEALS[m], Informer.number(day.intake() == 0 ? 0 : day.kcal[m] * 100 / day.intake()));
        }
        JsonObject results = new JsonObject();
        results.add("balance", balance);
        results.add("circles", circles);
        results.add("circlestypemeal", byMeal);
        results.add("typemeal", typemeal);
        return Server.reply("results", results);
    }

    public static String round(double value) {
        return String.format(Locale.US, "%d", Math.round(value));
    }
}
