package scheduling;

import app.work.scheduling.WorkScheduler;

import co.sylavik.shared.util.JsonMapper;

/**
 * What scheduling a push notification for later needs: the work scheduler that runs it at its
 * date, and the JSON mapper that stores its config with the work.
 */
public final class ScheduledNotificationManager {
    public final WorkScheduler scheduler;
    public final JsonMapper serializer;

    public ScheduledNotificationManager(WorkScheduler scheduler, JsonMapper serializer) {
        this.scheduler = scheduler;
        this.serializer = serializer;
    }
}
