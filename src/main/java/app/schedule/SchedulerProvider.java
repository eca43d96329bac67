package app.schedule;

import pd0.d_2;

public final class SchedulerProvider implements d_2 {
    public static final class InstanceHolder {
        public static final SchedulerProvider INSTANCE = new SchedulerProvider();
    }

    /**
     * Each call builds a new ScheduleSkipper; only the provider is shared through InstanceHolder.
     */
    @Override
    public final Object get() {
        return new ScheduleSkipper();
    }
}
