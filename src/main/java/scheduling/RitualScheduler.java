package scheduling;

import app.dailycheck2.ReminderManager;
import app.repository.RitualRepository;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;

/**
 * Schedules the reminders of the ritual of one system type (congrat.scenes.MultiTaskHandler 5
 * does morning, afternoon and evening in turn). A type without a stored ritual is skipped.
 * Must run in the background: it reads the local database.
 */
public final class RitualScheduler {
    public final RitualRepository ritualRepository;
    public final ReminderManager reminderManager;

    public RitualScheduler(RitualRepository ritualRepository, ReminderManager reminderManager) {
        this.ritualRepository = ritualRepository;
        this.reminderManager = reminderManager;
    }

    public void schedule(RitualType type) {
        Ritual ritual = ritualRepository.findForType(type);
        if (ritual != null) {
            reminderManager.rescheduleReminders(ritual);
        }
    }
}
