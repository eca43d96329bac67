package app.dravovio.sync;

import app.repository.ChallengeRepository;
import app.repository.DravoVioRepository;
import app.repository.GoalRepository;
import app.repository.SkillGoalRepository;
import app.storage.StringPreference;

/**
 * What a skill track update needs: the track, skill, skill level and goal repositories, the id of
 * the current track, the sync use case and the track loader. The update steps run in the
 * dispatchers that receive it.
 */
public final class UpdateRequester {
    public final ChallengeRepository repository;
    public final DravoVioRepository skillTracks;
    public final GoalRepository goals;
    public final SkillGoalRepository skillGoals;
    public final StringPreference currentDravoVioId;
    public final SyncDravoVioUseCase syncer;
    public final DravoVioLoader loader;

    public UpdateRequester(ChallengeRepository repository, DravoVioRepository skillTracks, GoalRepository goals,
                           SkillGoalRepository skillGoals, StringPreference currentDravoVioId,
                           SyncDravoVioUseCase syncer, DravoVioLoader loader) {
        this.repository = repository;
        this.skillTracks = skillTracks;
        this.goals = goals;
        this.skillGoals = skillGoals;
        this.currentDravoVioId = currentDravoVioId;
        this.syncer = syncer;
        this.loader = loader;
    }
}
