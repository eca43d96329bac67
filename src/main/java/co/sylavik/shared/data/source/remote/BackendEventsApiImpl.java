package co.sylavik.shared.data.source.remote;

import app.functional.GarviDexModel;
import app.task.Task;
import app.task.Task2;

import co.sylavik.shared.data.source.remote.model.RefreshBackendEventsResponseJson;

/**
 * The user's pending backend events (GET events) and the removal of one series of them
 * (DELETE events/{seriesId}), each call in the background.
 */
public final class BackendEventsApiImpl implements BackendEventsApi {
    public final BackendClient client;

    public BackendEventsApiImpl(BackendClient client) {
        this.client = client;
    }

    @Override
    public Task<RefreshBackendEventsResponseJson> getEvents() {
        return Task2.callInBackground(() -> client.get("events", RefreshBackendEventsResponseJson.class));
    }

    @Override
    public Task<GarviDexModel> deleteEvents(String seriesId) {
        return Task2.callInBackground(() -> {
            client.delete("events/" + seriesId);
            return GarviDexModel.INSTANCE;
        });
    }
}
