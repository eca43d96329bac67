/*
 * Extends the base tracker, forwarding the traits builder, muted-events holder and value holder,
 * and supplying a client source made by pd0.c_2.a from an AnalyticsTrackerProvider for the same
 * application and config. Every override returns a constant or throws, so the tree's behaviour
 * never depends on its state.
 */
package app.factories2;

import android.app.Application;

import app.analytics.MutedEventsHolder;
import app.analytics.UserTraitsBuilder;
import app.analytics.AnalyticsConfig;
import app.holder.ValueHolder;

/**
 * Neither strips personal traits nor chunks list traits, while still accepting dev events.
 * putStringArray and clearChunkedTraits always throw, so it must only receive dev events.
 */
public final class DevAnalyticsTree extends BaseAmplitudeTracker {
    public DevAnalyticsTree(Application application, UserTraitsBuilder userTraitsBuilder,
            MutedEventsHolder mutedEventsHolder, AnalyticsConfig analyticsConfig, ValueHolder valueHolder) {
        super(userTraitsBuilder, mutedEventsHolder,
                pd0.c_2.a(new AnalyticsTrackerProvider(application, analyticsConfig)), valueHolder);
    }

    @Override
    public final boolean shouldRemovePii() {
        return false;
    }

    /**
     * Throws for every input, even an empty array, so string-array traits must be routed to some
     * other tree.
     */
    @Override
    public final void putStringArray(String event, String[] contextValues) {
        throw new UnsupportedOperationException("Not supported in FabulousTree");
    }

    @Override
    public final void clearChunkedTraits() {
        throw new UnsupportedOperationException("Not supported in FabulousTree");
    }

    @Override
    public final boolean canHandleDevEvents() {
        return true;
    }

    @Override
    public final boolean shouldChunkTraits() {
        return false;
    }

    @Override
    public final String toString() {
        return "FabulousTree";
    }
}
