/*
 * A plain holder that bundles the geolocation API, user storage and events source as public final
 * fields so they travel together; it has no behaviour of its own.
 */
package co.sylavik.shared.data.source.remote;

import app.storage.UserStorage;

import events.EventsSource;

public final class RemoteSources {

    public final GeolocationApi geolocationApi;
    public final UserStorage settings;
    public final EventsSource eventsSource;

    public RemoteSources(
            GeolocationApi geolocationApi,
            UserStorage settings,
            EventsSource eventsSource) {
        this.geolocationApi = geolocationApi;
        this.settings = settings;
        this.eventsSource = eventsSource;
    }

}
