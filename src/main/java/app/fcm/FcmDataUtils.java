package app.fcm;

import co.sylavik.shared.fcm.handlers.exception.MalformedFcmMessageException;

import java.util.Locale;
import java.util.Map;

/**
 * Reads the fields of a push message's data that its handlers cannot do without.
 */
public final class FcmDataUtils {
    private FcmDataUtils() {
    }

    /** The value under {@code key}; a message without it (or with a null value) is malformed. */
    public static String getRequired(String key, Map<String, String> data) throws MalformedFcmMessageException {
        String value = data != null ? data.get(key) : null;
        if (value == null) {
            throw new MalformedFcmMessageException(String.format(Locale.ROOT, "Missing required field: %s", key));
        }
        return value;
    }
}
