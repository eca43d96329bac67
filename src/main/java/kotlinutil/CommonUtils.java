package kotlinutil;

import java.util.LinkedHashMap;
import java.util.Map;

import tuple.Pair;

/**
 * Small checks and builders the notification code uses.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * A resource id of 0 names no resource.
     */
    public static boolean isValidResource(int resId) {
        return resId != 0;
    }

    public static void checkStringResource(int resId) {
        if (!isValidResource(resId)) {
            throw new IllegalArgumentException("Invalid string resource");
        }
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<K, V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<K, V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
