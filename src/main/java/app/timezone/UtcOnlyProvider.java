/*
 * Recognizes only the id UTC, matched case-insensitively, and returns dj0.h_2.d for it; any other
 * id gives null.
 */
package app.timezone;

import java.util.Collections;
import java.util.Set;

final public class UtcOnlyProvider implements TimeZoneProvider {
    public static final Set<String> UTC_IDS = Collections.singleton("UTC");

    @Override
    public final dj0.h_2 getZone(String id) {
        if("UTC".equalsIgnoreCase(id)) {
            return dj0.h_2.d;
        } else {
            return null;
        }
    }

    @Override
    public final Set<String> getAvailableIds() {
        // Returns a shared immutable singleton set, so callers cannot add ids.
        return UTC_IDS;
    }
}
