/*
 * A Gson deserializer whose kind, fixed at construction, picks which model to build from a JSON
 * element. Kinds 0 to 4 build an ErrorInfo, InformerKcal, ExerciseEntry, InformerData and
 * Favourite, and any other kind builds WaterAmounts. Nested exercise and product objects go to
 * fresh Gson instances that register ApiDeserializer with kind 0 or 1. Required fields are read
 * directly, so a missing one throws a NullPointerException. Only the InformerData case tolerates
 * absent or JSON-null fields.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.geometry.InformerKcal;
import app.json.ApiDeserializer;
import app.json.Exercise;
import app.model.Product;
import chart.WaterAmounts;
import informer.InformerData;
import app.favourites.Favourite;
import app.exercise.ExerciseEntry;

import java.lang.reflect.Type;
import java.util.ArrayList;

final public  class ModelDeserializer implements JsonDeserializer {
    /**
     * Selects the branch of deserialize; because it is final, one instance always yields the same
     * model type regardless of typeOfT.
     */
    public final int kind;

    public ModelDeserializer(int kind) {
        this.kind = kind;
    }


    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        switch (kind) {
            case 0: {
                JsonObject object = json.getAsJsonObject();
                // The constructor takes type first, so {"type":"error","message":"X"} gives type
                // "error" and message "X"; both keys must be present and non-null.
                return new ErrorInfo(object.get("type").getAsString(), object.get("message").getAsString());
            }
            case 1: {
                JsonObject object = json.getAsJsonObject();
                // All five kcal fields are required and are passed in the order the InformerKcal
                // constructor takes them.
                return new InformerKcal(object.get("absoluteMinimumKcal").getAsFloat(), object.get("basicMetabolismKcal").getAsFloat(), object.get("recommendedKcal").getAsFloat(), object.get("intakeKcal").getAsFloat(), object.get("burnedKcal").getAsFloat());
            }
            case 2: {

                JsonObject object = json.getAsJsonObject();
                // A new Gson is built on each call so the nested exercise object is parsed by
                // ApiDeserializer kind 0, not by default field mapping.
                Gson gson = new GsonBuilder().registerTypeAdapter(Exercise.class, new ApiDeserializer(0)).create();

                // id and amount are read as ints, and exercise must be a JSON object, or
                // getAsJsonObject throws.
                return new ExerciseEntry(object.get("id").getAsInt(), object.get("amount").getAsInt(), gson.fromJson(object.get("exercise").getAsJsonObject(),Exercise.class));
            }
            case 3: {

                JsonObject object = json.getAsJsonObject();
                ArrayList<String> recommendations = new ArrayList<>();
                // Each optional field becomes null when its key is absent or holds JSON null, and
                // otherwise its string form, so numbers arrive as text, e.g. "weight": 72.5 gives
                // "72.5".
                String weight = object.get("weight")!=null && !object.get("weight").isJsonNull()?object.get("weight").getAsString():null,
                        firstweight = object.get("firstweight") != null && !object.get("firstweight").isJsonNull()?object.get("firstweight").getAsString():null,
                        desiredweight = object.get("desiredweight") != null && !object.get("desiredweight").isJsonNull() ?object.get("desiredweight").getAsString():null,
                        prediction = object.get("prediction") != null && !object.get("prediction").isJsonNull()?object.get("prediction").getAsString():null,
                        perfectweight = object.get("perfectweight") != null && !object.get("perfectweight").isJsonNull()?object.get("perfectweight").getAsString():null,
                        remainweight = object.get("remainweight") != null && !object.get("remainweight").isJsonNull() ?object.get("remainweight").getAsString():null,
                        bmi = (object.get("bmi") != null && !object.get("bmi").isJsonNull()) ?object.get("bmi").getAsString():null,
                        basicmetabolism = object.get("basicmetabolism") != null && !object.get("basicmetabolism").isJsonNull()?object.get("basicmetabolism").getAsString():null,
                        fatpercentage = object.get("fatpercentage") != null && !object.get("fatpercentage").isJsonNull()?object.get("fatpercentage").getAsString():null,
                        leanbodymass = object.get("leanbodymass") != null && !object.get("leanbodymass").isJsonNull()?object.get("leanbodymass").getAsString():null,
                        recommendedkcal = object.get("recommendedkcal") != null && !object.get("recommendedkcal").isJsonNull() ?object.get("recommendedkcal").getAsString():null,
                        minimumproteins = object.get("minimumproteins") != null && !object.get("minimumproteins").isJsonNull()?object.get("minimumproteins").getAsString():null,
                        zenlarex = object.get("zenlarex") != null && !object.get("zenlarex").isJsonNull() ?object.get("zenlarex").getAsString():null,
                        score = null;

                // score and recommendations come only from a nested bodyscore object; without it
                // score stays null and recommendations stays an empty list, never null.
                if (object.get("bodyscore") != null && !object.get("bodyscore").isJsonNull()) {
                    // object now points at bodyscore, which works only because every top-level
                    // field was read above; a top-level key read after this line would be looked
                    // up inside bodyscore instead.
                    object = object.get("bodyscore").getAsJsonObject();
                    if (object.get("value") != null && !object.get("value").isJsonNull()) {
                        score = object.get("value").getAsString();
                    }
                    if (object.get("recommendations") != null && !object.get("recommendations").isJsonNull()) {
                        JsonArray array = object.get("recommendations").getAsJsonArray();
                        for (int i = 0; i < array.size(); i++) {
                            // Each element goes through getAsString, so every entry must be a
                            // primitive; a nested object, array or JSON null throws.
                            recommendations.add(array.get(i).getAsString());
                        }
                    }
                }
                // Arguments follow the InformerData constructor order, with score and the
                // recommendations list last.
                return new InformerData(weight, firstweight, desiredweight, prediction, perfectweight, remainweight, bmi, basicmetabolism, fatpercentage, leanbodymass, recommendedkcal, minimumproteins, zenlarex, score, recommendations);
            }
            case 4: {
                // Unlike the other kinds, the whole element, not one of its fields, is parsed as a
                // Product by ApiDeserializer kind 1 and wrapped in a Favourite.
                Gson gson = new GsonBuilder().registerTypeAdapter(Product.class, new ApiDeserializer(1)).create();
                return new Favourite(gson.fromJson(json, Product.class));
            }

            default: {

                JsonObject object = json.getAsJsonObject();
                // Any kind outside 0 to 4, negative ones included, lands here, e.g. kind 5 with
                // {"id":1,"volume":250,"time":900} gives WaterAmounts(1, 250, 900).
                return new WaterAmounts(object.get("id").getAsInt(), object.get("volume").getAsInt(), object.get("time").getAsInt());
            }

        }

    }
}
