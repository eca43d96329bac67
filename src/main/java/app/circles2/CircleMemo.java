package app.circles2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values the circles repository remembers between calls, by key.
 */
public final class CircleMemo {

    public final Map<String, Object> values = new ConcurrentHashMap<>();
}
