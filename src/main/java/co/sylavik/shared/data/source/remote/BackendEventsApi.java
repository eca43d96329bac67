/*
 * Remote calls for backend events, each returned as a Task: fetching the events response and
 * deleting the events of one series.
 */
package co.sylavik.shared.data.source.remote;

import app.functional.GarviDexModel;

import app.task.Task;

import co.sylavik.shared.data.source.remote.model.RefreshBackendEventsResponseJson;

public interface BackendEventsApi {
    Task<RefreshBackendEventsResponseJson> getEvents();

    Task<GarviDexModel> deleteEvents(String seriesId);

}
