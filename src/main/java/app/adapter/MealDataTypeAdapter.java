/*
 * Gson deserializer that turns a meal object into DayMealData by reading six fixed keys. Each key
 * goes through dishes, which parses one array with a Gson that uses ModelDeserializer(1) for each
 * MealEntry.
 */
package app.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.meal.MealEntry;
import app.model.DayMealData;
import app.model.ModelDeserializer;

/**
 * Reads one meal of a program: {"firstdish": [..], "seconddish": [..], "salad": [..],
 * "desert": [..], "drink": [..], "snack": [..]}, each an array of dishes; absent kinds stay null.
 */
public final class MealDataTypeAdapter implements JsonDeserializer<DayMealData> {

    @Override
    public DayMealData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The element must be a JSON object; getAsJsonObject throws for an array, a primitive or
        // null.
        JsonObject object = json.getAsJsonObject();
        DayMealData data = new DayMealData();
        data.firstDish = dishes(object, "firstdish");
        data.secondDish = dishes(object, "seconddish");
        data.salad = dishes(object, "salad");
        data.desert = dishes(object, "desert");
        data.drink = dishes(object, "drink");
        data.snack = dishes(object, "snack");
        return data;
    }

    /** The dishes under key, or null when there are none. */
    public static List<MealEntry> dishes(JsonObject object, String key) {
        JsonElement array = object.get(key);
        // A missing key or a non-array value, such as "salad": {}, gives null, while an empty
        // array gives an empty list.
        if (array == null || !array.isJsonArray()) {
            return null;
        }
        // A fresh Gson is built for every key, six per meal.
        Gson gson = new GsonBuilder().registerTypeAdapter(MealEntry.class, new ModelDeserializer(1)).create();
        return gson.fromJson(array, new TypeToken<List<MealEntry>>() {}.getType());
    }
}
