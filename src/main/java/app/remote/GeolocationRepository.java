package app.remote;

/**
 * Built by app.factories.MiscProviderFactory with the dependencies it keeps.
 */
public class GeolocationRepository {
    public final co.sylavik.app.data.source.remote.GeolocationService geolocationService;

    public GeolocationRepository(co.sylavik.app.data.source.remote.GeolocationService geolocationService) {
        this.geolocationService = geolocationService;
    }
}
