package requests;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests still running, by key, so a second ask for the same key joins the first. A finished
 * request is dropped from byKey under the store's own lock (app.callbacks.TaskCallback 2).
 */
public final class PendingRequests {
    public final Map<String, Object> byKey = new HashMap<>();
}
