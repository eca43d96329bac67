package app.content;

import java.util.HashMap;
import java.util.Map;

/**
 * A type that app.factories.ManagerFactory uses. As the first of a ContentPair it keeps the stored
 * progress values that go with each skill-track fetch (app.dravovio.ContentRequestMapper).
 */
public class ContentSource {
    private final Map<String, String> progress = new HashMap<>();

    /** The kept progress map itself, not a copy; a caller that adds to it copies it first. */
    public Map<String, String> toMap() {
        return progress;
    }
}
