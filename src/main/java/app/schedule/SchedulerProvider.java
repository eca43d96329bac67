/*
 * Provider whose get builds a new ScheduleSkipper on every call; InstanceHolder holds one shared
 * provider, created when that holder class is first used.
 */
package app.schedule;

import dagger.internal.Provider;

public final class SchedulerProvider implements Provider {
    public static final class InstanceHolder {
        public static final SchedulerProvider INSTANCE = new SchedulerProvider();
    }

    @Override
    public final Object get() {
        return new ScheduleSkipper();
    }
}
