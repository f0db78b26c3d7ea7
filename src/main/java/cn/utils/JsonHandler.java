/*
 * Wraps the optional getters of org.json so that a missing or wrongly typed key falls back to a
 * default given as JSON text.
 */
package cn.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads values from the server's JSON answers and the built-in melodies. Each getter takes the
 * JSON text or value to use when the key is missing ("" meaning an empty object or array).
 */
public class JsonHandler {

    public static String getJsonString(JSONObject object, String key, String defaultValue) {
        return object.optString(key, defaultValue);
    }

    public static JSONObject getJsonObject(JSONObject object, String key, String defaultValue) throws JSONException {
        JSONObject value = object.optJSONObject(key);
        // A value of another type, such as a string, also counts as missing. A default that is not
        // valid JSON throws JSONException.
        return value != null ? value : new JSONObject(defaultValue.isEmpty() ? "{}" : defaultValue);
    }

    public static JSONArray getJsonArray(JSONObject object, String key, String defaultValue) throws JSONException {
        JSONArray value = object.optJSONArray(key);
        // Example: an absent key with default "" returns [].
        return value != null ? value : new JSONArray(defaultValue.isEmpty() ? "[]" : defaultValue);
    }
}
