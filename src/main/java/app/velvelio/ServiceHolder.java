package app.velvelio;

import app.coaching.strings.StringProvider;
import app.time.Clock;

/**
 * Plain holder for a StringProvider and a Clock.
 */
public final class ServiceHolder {

    public final StringProvider repository;
    public final Clock api;

    public ServiceHolder(StringProvider velveLioStore, Clock service) {
        this.repository = velveLioStore;
        this.api = service;
    }

}
