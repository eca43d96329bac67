package app.ritual;

import app.repository.HabitRepository;

/**
 * Built by app.coaching2.ServiceProvider (with id 7) from the two dependencies it keeps.
 */
public final class RitualListInteractor {
    public final HabitRepository habitRepository;
    public final RitualMapper ritualMapper;

    public RitualListInteractor(HabitRepository habitRepository, RitualMapper ritualMapper) {
        this.habitRepository = habitRepository;
        this.ritualMapper = ritualMapper;
    }
}
