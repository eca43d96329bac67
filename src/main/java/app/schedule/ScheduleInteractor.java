package app.schedule;

import app.repository.RitualRepository;
import app.storage.UserStorage;

/**
 * Built by app.coaching2.ServiceProvider (with id 22) from the two dependencies it keeps.
 */
public final class ScheduleInteractor {
    public final RitualRepository ritualRepository;
    public final UserStorage userStorage;

    public ScheduleInteractor(RitualRepository ritualRepository, UserStorage userStorage) {
        this.ritualRepository = ritualRepository;
        this.userStorage = userStorage;
    }
}
