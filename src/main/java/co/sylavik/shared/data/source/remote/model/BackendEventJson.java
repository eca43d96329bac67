package co.sylavik.shared.data.source.remote.model;

import java.util.Map;

/**
 * An analytics event the backend recorded for the user, to be tracked on the device and then
 * deleted from the backend by its id.
 */
public class BackendEventJson {

    private long id;
    private String name;
    private Map<String, Object> eventProperties;
    private long createdAt;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getEventProperties() {
        return eventProperties;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
