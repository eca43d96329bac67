/*
 * A single remote call that returns a Geolocation as a Task.
 */
package co.sylavik.shared.data.source.remote;

import app.task.Task;

import co.sylavik.shared.data.source.remote.model.functionapi.Geolocation;

public interface GeolocationApi {
    Task<Geolocation> getGeolocation();
}
