package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** A user of the server stand-in, known by social network (socialtype) and account id (socialid). */
public class User {

    public String socialtype;
    public String socialid;
    public String socialtoken;
    public String email;
    public String fullName;
    /** The e-mail the social account gave at sign-up; while set, the profile's e-mail can't be changed. */
    public String socialemail;
    public String city;
    public String sex;
    public String birthday;
    public String build;
    public String physlevel;
    public String weight;
    public String height;
    /** The day the sign-up was completed (yyyy-MM-dd). */
    public String since;
    /** Sent back by the app as its token field. */
    public String token;
    public boolean premium;
    /** Body parameters as last saved, by the app's field names. */
    public final Map<String, String> bodyparams = new LinkedHashMap<>();
    /** Weights by day (yyyy-MM-dd). */
    public final TreeMap<String, Double> weights = new TreeMap<>();
    /** Logged food, exercises and drinks: one object each, with its "id" and "date". */
    public final List<JsonObject> foods = new ArrayList<>();
    public final List<JsonObject> exercises = new ArrayList<>();
    public final List<JsonObject> drinks = new ArrayList<>();
    /** Favourite product and exercise ids. */
    public final Set<String> favouriteProducts = new LinkedHashSet<>();
    public final Set<String> favouriteExercises = new LinkedHashSet<>();
    /** Products the user created, catalogue-shaped. */
    public final List<JsonObject> products = new ArrayList<>();
    /** Purchases sent by /payment/google/put. */
    public final List<JsonObject> purchases = new ArrayList<>();

    /** The entries of a store (foods, exercises, drinks) logged on date (yyyy-MM-dd). */
    public static List<JsonObject> on(List<JsonObject> store, String date) {
        List<JsonObject> day = new ArrayList<>();
        for (JsonObject entry : store) {
            if (date.equals(entry.get("date").getAsString())) {
                day.add(entry);
            }
        }
        return day;
    }

    /** The entry of a store with id; a failure when there is none. */
    public static JsonObject byId(List<JsonObject> store, String id) {
        for (JsonObject entry : store) {
            if (entry.get("id").getAsString().equals(id)) {
                return entry;
            }
        }
        throw new Server.Failure("Запись не найдена");
    }

    /** The line under the logo in the app's menu: the name, else the e-mail. */
    public String headerLine() {
        return fullName != null && !fullName.isEmpty() ? fullName : email == null ? "" : email;
    }
}
