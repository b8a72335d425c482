/*
 * Turns a Gson JSON object into one of four model objects, chosen by the integer given at
 * construction: 0 builds a ProductInfo, 1 a MealEntry, 2 a DailyBalance, and any other value a
 * BodyParams. Each branch reads named members from the object and passes them straight to that
 * type's constructor. The MealEntry branch hands its nested product object to a separate Gson with
 * ApiDeserializer(1) registered for Product. Most members are required, and only the body
 * measurements may be absent or null.
 */
package app.model;

import app.json.ApiDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.meal.MealEntry;
import body.BodyParams;

import java.lang.reflect.Type;

public final class ModelDeserializer implements JsonDeserializer {
    /**
     * Picks the branch in deserialize and is fixed for the instance's lifetime, so each target
     * type needs its own instance.
     */
    public final int type;

    public ModelDeserializer(int type) {
        this.type = type;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // These locals are used only by the default BodyParams branch.
        String desiredweight;
        String neck;
        String belly;
        String gastrocnemius;
        String wrist;
        String arm;
        String height;
        String build;
        String physlevel;
        String weightintensity;
        String breast;
        String waist;
        String hips;
        String weight;

        // getAsJsonObject throws IllegalStateException for arrays, primitives or JSON null, so
        // such input fails here before any branch runs.
        JsonObject jsonObject = json.getAsJsonObject();

        switch (this.type) {
            //ProductInfo
            case 0:
                // All six members are required, because JsonObject.get returns null for a missing
                // key and the chained getAsString then throws NullPointerException.
                return new ProductInfo(jsonObject.get("ean").getAsString(), jsonObject.get("recipe").getAsString(), jsonObject.get("ingredients").getAsString(), jsonObject.get("description").getAsString(), jsonObject.get("manufacturer").getAsString(), jsonObject.get("country").getAsString());
            //MealEntry
            case 1:
                JsonObject product = jsonObject.get("product").getAsJsonObject();
                // A fresh Gson is built on each call so that the nested product is converted by
                // the registered ApiDeserializer(1) rather than by reflection.
                Gson gson = new GsonBuilder().registerTypeAdapter(Product.class, new ApiDeserializer(1)).create();
                return new MealEntry(jsonObject.get("program").getAsString(), gson.fromJson(product, Product.class), jsonObject.get("typemeal").getAsString(), jsonObject.get("typedish").getAsString(), jsonObject.get("amount").getAsInt());
            //DailyBalance
            case 2:
                JsonObject balance = jsonObject.get("balance").getAsJsonObject();
                JsonObject circles = jsonObject.get("circles").getAsJsonObject();
                JsonObject circletypemeal = jsonObject.get("circlestypemeal").getAsJsonObject();
                JsonObject typemeal = jsonObject.get("typemeal").getAsJsonObject();
                JsonObject protein = circles.get("proteins").getAsJsonObject();
                JsonObject fat = circles.get("fats").getAsJsonObject();
                JsonObject carb = circles.get("carbohydrates").getAsJsonObject();
                // Arguments are, in order: five scalars from balance, then four-element arrays
                // [proteins, fats, carbohydrates, kcal] for the meal slots bf, br, ln, as, dr,
                // then [percents, gramms] pairs for proteins, fats and carbohydrates, then one
                // five-element array of typemeal values in the same bf, br, ln, as, dr slot order.
                // For example, circles.fats {percents: 30, gramms: 50} becomes {30f, 50f}.
                return new DailyBalance(
                        balance.get("intake").getAsFloat(),
                        balance.get("burnedmain").getAsFloat(),
                        balance.get("burnedexercise").getAsFloat(),
                        balance.get("recommended").getAsFloat(),
                        balance.get("balance").getAsFloat(),
                        new float[]{circletypemeal.get("bf").getAsJsonObject().get("proteins").getAsFloat(), circletypemeal.get("bf").getAsJsonObject().get("fats").getAsFloat(), circletypemeal.get("bf").getAsJsonObject().get("carbohydrates").getAsFloat(), circletypemeal.get("bf").getAsJsonObject().get("kcal").getAsFloat()},
                        new float[]{circletypemeal.get("br").getAsJsonObject().get("proteins").getAsFloat(), circletypemeal.get("br").getAsJsonObject().get("fats").getAsFloat(), circletypemeal.get("br").getAsJsonObject().get("carbohydrates").getAsFloat(), circletypemeal.get("br").getAsJsonObject().get("kcal").getAsFloat()},
                        new float[]{circletypemeal.get("ln").getAsJsonObject().get("proteins").getAsFloat(), circletypemeal.get("ln").getAsJsonObject().get("fats").getAsFloat(), circletypemeal.get("ln").getAsJsonObject().get("carbohydrates").getAsFloat(), circletypemeal.get("ln").getAsJsonObject().get("kcal").getAsFloat()},
                        new float[]{circletypemeal.get("as").getAsJsonObject().get("proteins").getAsFloat(), circletypemeal.get("as").getAsJsonObject().get("fats").getAsFloat(), circletypemeal.get("as").getAsJsonObject().get("carbohydrates").getAsFloat(), circletypemeal.get("as").getAsJsonObject().get("kcal").getAsFloat()},
                        new float[]{circletypemeal.get("dr").getAsJsonObject().get("proteins").getAsFloat(), circletypemeal.get("dr").getAsJsonObject().get("fats").getAsFloat(), circletypemeal.get("dr").getAsJsonObject().get("carbohydrates").getAsFloat(), circletypemeal.get("dr").getAsJsonObject().get("kcal").getAsFloat()},
                        new float[]{protein.get("percents").getAsFloat(), protein.get("gramms").getAsFloat()},
                        new float[]{fat.get("percents").getAsFloat(), fat.get("gramms").getAsFloat()},
                        new float[]{carb.get("percents").getAsFloat(), carb.get("gramms").getAsFloat()},
                        new float[]{typemeal.get("bf").getAsFloat(), typemeal.get("br").getAsFloat(), typemeal.get("ln").getAsFloat(), typemeal.get("as").getAsFloat(), typemeal.get("dr").getAsFloat()}
                );
            //BodyParams
            default:
                // weight and height are required, and a missing key throws, unlike the optional
                // measurements below.
                weight = jsonObject.get("weight").getAsString();
                height = jsonObject.get("height").getAsString();
                // Optional pattern: a missing key or a JSON null gives null, while a present value
                // is read as text, so a number 72 becomes "72".
                desiredweight = (jsonObject.has("desiredweight") && !jsonObject.get("desiredweight").isJsonNull()) ? jsonObject.get("desiredweight").getAsString() : null;
                neck = (jsonObject.has("neck") && !jsonObject.get("neck").isJsonNull()) ? jsonObject.get("neck").getAsString() : null;
                arm = (jsonObject.has("arm") && !jsonObject.get("arm").isJsonNull()) ? jsonObject.get("arm").getAsString() : null;
                wrist = (jsonObject.has("wrist") && !jsonObject.get("wrist").isJsonNull()) ? jsonObject.get("wrist").getAsString() : null;
                belly = (jsonObject.has("belly") && !jsonObject.get("belly").isJsonNull()) ? jsonObject.get("belly").getAsString() : null;
                breast = (jsonObject.has("breast") && !jsonObject.get("breast").isJsonNull()) ? jsonObject.get("breast").getAsString() : null;
                waist = (jsonObject.has("waist") && !jsonObject.get("waist").isJsonNull()) ? jsonObject.get("waist").getAsString() : null;
                hips = (jsonObject.has("hips") && !jsonObject.get("hips").isJsonNull()) ? jsonObject.get("hips").getAsString() : null;
                gastrocnemius = (jsonObject.has("gastrocnemius") && !jsonObject.get("gastrocnemius").isJsonNull()) ? jsonObject.get("gastrocnemius").getAsString() : null;
                // build, physlevel and weightintensity are required, like weight and height.
                build = jsonObject.get("build").getAsString();
                physlevel = jsonObject.get("physlevel").getAsString();
                weightintensity = jsonObject.get("weightintensity").getAsString();
                // Arguments follow the constructor's parameter order, in which breast comes before
                // belly, not the order of the locals above.
                return new BodyParams(weight, height, desiredweight, neck, arm, wrist, breast, belly, waist, hips, gastrocnemius, build, physlevel, weightintensity);
        }
    }
}
