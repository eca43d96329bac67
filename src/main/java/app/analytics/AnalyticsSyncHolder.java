/*
 * Pairs a Clock, kept in the field named prefs, with a RemoteConfig and a raw HashMap of pending
 * values that starts empty.
 */
package app.analytics;

import java.util.HashMap;

import app.time.Clock;

import remoteconfig.RemoteConfig;

public final class AnalyticsSyncHolder {
    public final RemoteConfig remoteConfig;
    public final HashMap pendingValues = new HashMap();
    public final Clock prefs;

    public AnalyticsSyncHolder(Clock clock, RemoteConfig remoteConfig) {
        this.prefs = clock;
        this.remoteConfig = remoteConfig;
    }
}
