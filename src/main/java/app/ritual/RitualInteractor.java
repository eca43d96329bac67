package app.ritual;

import app.repository.RitualRepository;
import app.storage.ExperimentStorage;

/**
 * Built by app.coaching2.ServiceProvider (with id 6) from the two dependencies it keeps.
 */
public final class RitualInteractor {
    public final RitualRepository ritualRepository;
    public final ExperimentStorage experimentStorage;

    public RitualInteractor(RitualRepository ritualRepository, ExperimentStorage experimentStorage) {
        this.ritualRepository = ritualRepository;
        this.experimentStorage = experimentStorage;
    }
}
