package app.remote;

import app.task.Task;

import co.sylavik.shared.data.source.remote.GeolocationApi;
import co.sylavik.shared.data.source.remote.model.functionapi.Geolocation;

/**
 * Built by app.factories.MiscProviderFactory with the dependencies it keeps: the app's
 * GeolocationApi, looking the user up through the geolocation service in the background.
 */
public class GeolocationRepository implements GeolocationApi {
    public final co.sylavik.app.data.source.remote.GeolocationService geolocationService;

    public GeolocationRepository(co.sylavik.app.data.source.remote.GeolocationService geolocationService) {
        this.geolocationService = geolocationService;
    }

    @Override
    public Task<Geolocation> getGeolocation() {
        return Task.callInBackground(geolocationService::getGeolocation);
    }
}
