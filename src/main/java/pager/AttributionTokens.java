package pager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attribution tokens of the app: the app's token, then pairs of an event's label and the
 * token it is reported under.
 */
public final class AttributionTokens {
    public final String appToken;
    public final Map<String, String> eventTokens;

    public AttributionTokens(String appToken, String... labelsAndTokens) {
        if (labelsAndTokens.length % 2 != 0) {
            throw new IllegalArgumentException("Each event label needs its token");
        }
        this.appToken = appToken;
        Map<String, String> tokens = new LinkedHashMap<>();
        for (int i = 0; i < labelsAndTokens.length; i += 2) {
            tokens.put(labelsAndTokens[i], labelsAndTokens[i + 1]);
        }
        this.eventTokens = Collections.unmodifiableMap(tokens);
    }
}
