package ringsettings;

import app.sync.SyncMode;

import java.util.List;

/**
 * Hands the loaded ring settings to the scheduler that sets them up for the sync mode.
 */
public final class RingSettingsUpdater {
    /** Sets up the given rings; the token, when not null, cancels the work. */
    public interface Scheduler {
        void schedule(List rings, SyncMode mode, Object cancellationToken);
    }

    public final Scheduler scheduler;

    public RingSettingsUpdater(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
