package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/** /analytics/get: one parameter a day over a period ending on the date, from what the user logged. */
public final class Analytics {

    public static void register(Server server) {
        server.handlers.put("/analytics/get", Analytics::get);
    }

    /** The first day of the period that ends on date. */
    public static LocalDate start(LocalDate date, String period) {
        switch (period) {
            case "analytics_month":
                return date.minusMonths(1).plusDays(1);
            case "analytics_2months":
                return date.minusMonths(2).plusDays(1);
            case "analytics_3months":
                return date.minusMonths(3).plusDays(1);
            default:
                return date.minusWeeks(2).plusDays(1);
        }
    }

    /** Points {date, value} for each day of the period that has the parameter: weights logged, or food / exercise logged. */
    public static JsonObject get(Server.Call call) {
        User user = call.user();
        String parameter = call.get("analyticsparameter");
        LocalDate end = LocalDate.parse(call.get("date"));
        JsonArray data = new JsonArray();
        for (LocalDate d = start(end, call.get("analyticsperiod")); !d.isAfter(end); d = d.plusDays(1)) {
            String date = d.toString();
            Results.Day day = Results.day(user, date);
            Double value;
            switch (parameter) {
                case "analytics_kcal":
                    value = day.intake() > 0 ? day.intake() : null;
                    break;
                case "analytics_kcal_burned":
                    value = day.logged ? Results.metabolism(user, date) + day.exercise : null;
                    break;
                case "analytics_kcal_balance":
                    value = day.logged ? day.intake() - Results.metabolism(user, date) - day.exercise : null;
                    break;
                case "analytics_proteins":
                    value = day.intake() > 0 ? day.percents(0) : null;
                    break;
                case "analytics_fats":
                    value = day.intake() > 0 ? day.percents(1) : null;
                    break;
                case "analytics_carbohydrates":
                    value = day.intake() > 0 ? day.percents(2) : null;
                    break;
                default:
                    value = user.weights.get(date);
                    break;
            }
            if (value != null) {
                JsonObject point = new JsonObject();
                point.addProperty("date", date);
                point.addProperty("value", Informer.number(value));
                data.add(point);
            }
        }
        JsonObject analytics = new JsonObject();
        analytics.add("data", data);
        analytics.addProperty("analyticsparameter", parameter);
        return Server.reply("analytics", analytics);
    }
}
