/*
 * Reads a JSON string field, returning null when the key is absent or JSON null.
 */
package app.util3;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static String optStringOrNull(JSONObject jsonObject, String key) throws JSONException {
        return jsonObject.has(key) && !jsonObject.isNull(key) ? jsonObject.getString(key) : null;
    }
}
