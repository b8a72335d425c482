/*
 * Turns JSON from the server into app model objects, using one Gson deserializer class whose
 * integer code, fixed at construction, selects which object is built. The wrapper and history
 * codes build a nested Gson that registers a second instance with code 0 or 1, so the inner
 * exercise or product passes through the same switch. Products have two layouts: code 1 reads a
 * strict form with native, extratext and favourite counters, while other codes that reach
 * parseProduct read a form where id, ean, recipe and ingredients may be absent. Required keys are
 * read without checks, so a missing one throws a NullPointerException on the null that get
 * returns.
 */
package app.json;

import app.analytics.LabeledValue;
import favourite.FavouriteItem;
import app.diary.HistoryItem;
import app.model.Product;
import app.user.ProfileData;
import app.model.ProgramData;
import app.favourites.Favourite;
import chart.WaterTotals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The type given at construction picks which object deserialize builds; any value not listed below
 * falls through to WaterTotals.
 */
public final class ApiDeserializer implements JsonDeserializer {

    /**
     * Selects the branch in both deserialize and parseProduct; because it is final, one instance
     * always builds the same kind of object, so each target type needs its own registered
     * instance.
     */
    public final int type;

    public ApiDeserializer(final int type) {
        this.type = type;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        switch (type) {
            case 0: {
                JsonObject jsonObject = json.getAsJsonObject();
                // Every key is required; native, extratext and favourite are read as ints, so a
                // non-numeric value there throws from getAsInt.
                Exercise exercise = new Exercise(
                        jsonObject.get("id").getAsInt(),
                        jsonObject.get("title").getAsString(),
                        jsonObject.get("kcal").getAsFloat(),
                        jsonObject.get("weight").getAsFloat(),
                        jsonObject.get("native").getAsInt(),
                        jsonObject.get("extratext").getAsInt(),
                        jsonObject.get("favourite").getAsInt()
                );
                return exercise;
            }
            // Codes 1 and 5 both route to parseProduct, which switches on type again: 1 reads the
            // strict layout and 5 the lenient one.
            case 1:
                return parseProduct(json);
            case 2: {
                JsonObject jsonObject = json.getAsJsonObject();
                // New instances on each call avoid sharing SimpleDateFormat, which is not
                // thread-safe; the label keeps only day and month in dd.MM form and drops the
                // year.
                SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                SimpleDateFormat chartDateFormat = new SimpleDateFormat("dd.MM", Locale.getDefault());
                String value = "";
                // A missing or unparsable date leaves the label empty instead of failing, because
                // the null from a missing key throws inside the try and is caught; the value key
                // is still required.
                try {
                    Date date = apiDateFormat.parse(jsonObject.get("date").getAsString());
                    value = chartDateFormat.format(date);
                } catch (Exception e) {
                    value = "";
                }
                return new LabeledValue(value, jsonObject.get("value").getAsFloat());
            }
            case 3: {
                // A nested Gson with code 0 parses the same element, so the favourite wraps an
                // Exercise built by the case 0 branch.
                final Gson deserializer = new GsonBuilder()
                        .registerTypeAdapter(Exercise.class, new ApiDeserializer(0))
                        .create();
                return new FavouriteItem(deserializer.fromJson(json, Exercise.class));
            }
            case 4: {
                // Same pattern with code 1, so the product must carry the strict layout's fields.
                final Gson deserializer = new GsonBuilder()
                        .registerTypeAdapter(Product.class, new ApiDeserializer(1))
                        .create();
                return new Favourite(deserializer.fromJson(json, Product.class));
            }
            case 5:
                return parseProduct(json);
            case 6: {
                JsonObject jsonObject = json.getAsJsonObject();
                // Only the product sub-object goes to the nested code 1 parser; id, amount and
                // typemeal are read from the outer object, and amount must be an integer.
                final Gson deserializer = new GsonBuilder()
                        .registerTypeAdapter(Product.class, new ApiDeserializer(1))
                        .create();
                return new HistoryItem(
                        jsonObject.get("id").getAsInt(),
                        jsonObject.get("amount").getAsInt(),
                        jsonObject.get("typemeal").getAsString(),
                        deserializer.fromJson(jsonObject.get("product").getAsJsonObject(), Product.class)
                );
            }
            case 7: {
                JsonObject jsonObject = json.getAsJsonObject();
                return new ProgramData(
                        jsonObject.get("id").getAsString(),
                        jsonObject.get("name").getAsString(),
                        jsonObject.get("description").getAsString()
                );
            }
            case 8: {
                JsonObject jsonObject = json.getAsJsonObject();
                // Every profile field is optional: an absent key or a JSON null yields null, and
                // emailchangeable defaults to false.
                return new ProfileData(
                        jsonObject.get("sex") != null && !jsonObject.get("sex").isJsonNull() ? jsonObject.get("sex").getAsString() : null,
                        jsonObject.get("birthday") != null && !jsonObject.get("birthday").isJsonNull() ? jsonObject.get("birthday").getAsString() : null,
                        jsonObject.get("city") != null && !jsonObject.get("city").isJsonNull() ? jsonObject.get("city").getAsString() : null,
                        jsonObject.get("fullname") != null && !jsonObject.get("fullname").isJsonNull() ? jsonObject.get("fullname").getAsString() : null,
                        jsonObject.get("email") != null && !jsonObject.get("email").isJsonNull() ? jsonObject.get("email").getAsString() : null,
                        jsonObject.get("emailchangeable") != null && !jsonObject.get("emailchangeable").isJsonNull() ? jsonObject.get("emailchangeable").getAsBoolean() : false
                );
            }
            default: {
                JsonObject jsonObject = json.getAsJsonObject();
                // All four keys are required; percents is read as a float and the others as ints.
                return new WaterTotals(
                        jsonObject.get("need").getAsInt(),
                        jsonObject.get("drunk").getAsInt(),
                        jsonObject.get("remain").getAsInt(),
                        jsonObject.get("percents").getAsFloat()
                );
            }
        }
    }

    /**
     * Within deserialize it serves codes 1 and 5; the instance's code, not an argument, picks the
     * layout, and any code other than 1 gets the lenient one.
     */
    public Product parseProduct(JsonElement json) {
        switch (type) {
            case 1: {
                JsonObject jsonObject = json.getAsJsonObject();
                return new Product(
                        jsonObject.get("id").getAsInt(),
                        jsonObject.get("title").getAsString(),
                        jsonObject.get("proteins").getAsFloat(),
                        jsonObject.get("fats").getAsFloat(),
                        jsonObject.get("carbohydrates").getAsFloat(),
                        jsonObject.get("kcal").getAsFloat(),
                        jsonObject.get("native").getAsInt(),
                        jsonObject.get("extratext").getAsInt(),
                        jsonObject.get("favourite").getAsInt()
                );
            }
            default: {
                JsonObject jsonObject = json.getAsJsonObject();
                return new Product(
                        jsonObject.get("id") != null && !jsonObject.get("id").isJsonNull() ? jsonObject.get("id").getAsInt() : null,
                        jsonObject.get("title").getAsString(),
                        jsonObject.get("proteins").getAsFloat(),
                        jsonObject.get("fats").getAsFloat(),
                        jsonObject.get("carbohydrates").getAsFloat(),
                        jsonObject.get("kcal").getAsFloat(),
                        jsonObject.get("ean") != null && !jsonObject.get("ean").isJsonNull() ? jsonObject.get("ean").getAsString() : null,
                        jsonObject.get("recipe") != null && !jsonObject.get("recipe").isJsonNull() ? jsonObject.get("recipe").getAsString() : null,
                        jsonObject.get("ingredients") != null && !jsonObject.get("ingredients").isJsonNull() ? jsonObject.get("ingredients").getAsString() : null
                );
            }
        }
    }
}
