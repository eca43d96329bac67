package co.sylavik.shared.data.source.remote.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's answer to a request for the user's pending events; no events reads as an empty
 * list.
 */
public class RefreshBackendEventsResponseJson {

    private List<BackendEventJson> events;

    public List<BackendEventJson> getEvents() {
        return events != null ? events : new ArrayList<>();
    }
}
