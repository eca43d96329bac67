package app.settings;

import app.notification.NotificationScheduler;
import app.repository.RitualRepository;

/**
 * Built by app.coaching2.ServiceProvider (with id 11) from the two dependencies it keeps.
 */
public final class SettingsInteractor {
    public final RitualRepository ritualRepository;
    public final NotificationScheduler notificationScheduler;

    public SettingsInteractor(RitualRepository ritualRepository, NotificationScheduler notificationScheduler) {
        this.ritualRepository = ritualRepository;
        this.notificationScheduler = notificationScheduler;
    }
}
