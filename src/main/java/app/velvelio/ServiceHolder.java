/*
 * Pairs a StringProvider with a Clock; the constructor's velveLioStore and service become
 * stringProvider and clock.
 */
package app.velvelio;

import app.coaching.strings.StringProvider;
import app.time.Clock;

public final class ServiceHolder {

    public final StringProvider stringProvider;
    public final Clock clock;

    public ServiceHolder(StringProvider velveLioStore, Clock service) {
        this.stringProvider = velveLioStore;
        this.clock = service;
    }

}
