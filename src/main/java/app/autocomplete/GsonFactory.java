/*
 * Builds a Gson that deserializes the given class with an ApiDeserializer made for the type code,
 * using the builder the caller passes in.
 */
package app.autocomplete;

import app.json.ApiDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonFactory
{
    public static Gson create(int type, GsonBuilder gson, Class clazz)
    {
        ApiDeserializer deserializer = new ApiDeserializer(type);

        return gson.registerTypeAdapter(clazz, deserializer).create();
    }
}
