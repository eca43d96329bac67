package co.sylavik.shared.util;

import java.util.Map;

import org.json.JSONObject;

/**
 * Map helpers.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** The map as a JSON object; nested maps, collections and arrays become JSON values too. */
    public static JSONObject toJsonObject(Map<String, ?> map) {
        return new JSONObject(map);
    }
}
