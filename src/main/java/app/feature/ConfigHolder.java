/*
 * Holds one AppDateTime, set once at construction.
 */
package app.feature;

import app.time.AppDateTime;

public final class ConfigHolder {
    public final AppDateTime source;

    public ConfigHolder(AppDateTime appDateTime) {
        this.source = appDateTime;
    }
}
