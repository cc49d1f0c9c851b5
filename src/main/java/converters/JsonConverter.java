package converters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room type conversion of the JSON "object" column; a null or unreadable value reads as null.
 */
public class JsonConverter {

    /**
     * A null value and unparseable text both give null, so callers cannot tell them apart.
     */
    public static JSONObject toJsonObject(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject fromString(String value) {
        return toJsonObject(value);
    }
}
