/*
 * Holds four collaborators in final fields: a SphereCardTypes store, the AppComponent,
 * RemoteConfig and a Clock. They are passed around together as one object.
 */
package app.dailycheck2;

import remoteconfig.RemoteConfig;
import app.time.Clock;
import app.repository.AppComponent;

public final class HabitDependencies {
    public final SphereCardTypes dataStore;

    public final AppComponent notifier;

    public final RemoteConfig sessionTracker;

    public final Clock clock;

    public HabitDependencies(SphereCardTypes dataStore, AppComponent notifier, RemoteConfig sessionTracker, Clock clock) {
        this.dataStore = dataStore;
        this.notifier = notifier;
        this.sessionTracker = sessionTracker;
        this.clock = clock;
    }
}
