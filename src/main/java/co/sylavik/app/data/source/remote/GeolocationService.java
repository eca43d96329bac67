package co.sylavik.app.data.source.remote;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.BackendClient;
import co.sylavik.shared.data.source.remote.model.functionapi.Geolocation;

/**
 * The backend's geolocation lookup (the user's country and region), over the app's backend client.
 */
public class GeolocationService {
    public final BackendClient client;

    public GeolocationService(BackendClient client) {
        this.client = client;
    }

    public Geolocation getGeolocation() throws ApiException {
        return client.get("geolocation", Geolocation.class);
    }
}
