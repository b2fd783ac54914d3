/*
 * Turns any object into JSON with one shared Gson, using field names as keys.
 */
package app.lib.core;

import com.google.gson.Gson;

public class MessageSerializer {
    public static final Gson gson = new Gson();

    /**
     * The object as JSON, e.g. a video message as {"id":"r1","result":1}.
     */
    public static String serialize(Object message) {
        return gson.toJson(message);
    }
}
