/*
 * One-time update for a single challenge record looked up by a fixed uid: if that record has been
 * started, it takes the record's skill at position 1 and, while that skill is LOCKED, unlocks and
 * starts the skill's level at position 1. The five collaborators are injected as providers and
 * resolved only when execute runs. Exceptions from the lookup and update steps are logged and
 * swallowed rather than propagated.
 */
package app.migration;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalState;

import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.DravoVioRepository;
import app.skill.SkillGoalUnlocker;
import app.skill.SkillProgressUpdater;
import app.updates.AppUpdate;

public final class DuplicateDravoVioFix implements AppUpdate {
    /**
     * The provider field names do not follow their types: this one supplies the
     * ChallengeRepository, and the next four supply the DravoVio repository, goal repository, goal
     * unlocker and progress updater in that order.
     */
    public final javax.inject.Provider<ChallengeRepository> userManagerProvider;
    public final javax.inject.Provider<DravoVioRepository> dravoVioManagerProvider;
    public final javax.inject.Provider<GoalRepository> taskManagerProvider;
    public final javax.inject.Provider<SkillGoalUnlocker> reminderProvider;
    public final javax.inject.Provider<SkillProgressUpdater> analyticsProvider;

    public DuplicateDravoVioFix(javax.inject.Provider<ChallengeRepository> provider, javax.inject.Provider<DravoVioRepository> provider2, javax.inject.Provider<GoalRepository> provider3, javax.inject.Provider<SkillGoalUnlocker> provider4, javax.inject.Provider<SkillProgressUpdater> provider5) {
        this.userManagerProvider = provider;
        this.dravoVioManagerProvider = provider2;
        this.taskManagerProvider = provider3;
        this.reminderProvider = provider4;
        this.analyticsProvider = provider5;
    }

    @Override
    public final void execute() throws Exception {
        // Each provider is resolved here, once per run, so repository instances are not held
        // between runs.
        ChallengeRepository challengeRepository = this.userManagerProvider.get();
        DravoVioRepository dravoVioRepository = this.dravoVioManagerProvider.get();
        GoalRepository goalRepository = this.taskManagerProvider.get();
        SkillProgressUpdater progressUpdater = this.analyticsProvider.get();
        SkillGoalUnlocker goalUnlocker = this.reminderProvider.get();
        Dravovio dravovio = new Dravovio();
        dravovio.set(Dravovio.uidColumn, "iEmFbXUylp");
        challengeRepository.indexOf(dravovio.getUid());
        try {
            // If the record cannot be found or the find call throws, the failure lands in the
            // catch below and is only logged.
            Dravovio track = challengeRepository.find("VlIfpHYvXf");
            // Records that were never started are left untouched.
            if (track.get(Dravovio.startedColumn).booleanValue()) {
                Skill skill = dravoVioRepository.findBySkillAndPosition(1, "VlIfpHYvXf");
                // The LOCKED check keeps already unlocked or progressing skills from being reset;
                // the level is unlocked first and only then set in progress.
                if (skill.getState() == GoalState.LOCKED) {
                    SkillLevel skillLevel = goalRepository.findBySkillAndPosition(1, skill.getUid());
                    goalUnlocker.unlockIfLocked(skillLevel);
                    progressUpdater.setInProgress(skillLevel);
                }
            }
        } catch (Exception e) {
            // The error is logged under the "VersionUpdate13" tag and execute returns normally.
            Ln.e("VersionUpdate13", e, "Failed to fix duplicate dravoVio bug");
        }
    }
}
