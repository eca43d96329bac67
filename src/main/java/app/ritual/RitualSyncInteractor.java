package app.ritual;

import app.repository.ChallengeRepository;
import app.storage.ExperimentStorage;

/**
 * Built by app.coaching2.ServiceProvider (with id 8) from the two dependencies it keeps.
 */
public final class RitualSyncInteractor {
    public final ExperimentStorage experimentStorage;
    public final ChallengeRepository challengeRepository;

    public RitualSyncInteractor(ExperimentStorage experimentStorage, ChallengeRepository challengeRepository) {
        this.experimentStorage = experimentStorage;
        this.challengeRepository = challengeRepository;
    }
}
