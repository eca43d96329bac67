/*
 * Schedules a journey started from a challenge. The ritual is a custom one built from the config,
 * and the journey skill is looked up by the config's challenge id. A track the user had already
 * started is fully reset and relocked before it is started again with challenge ids. After the
 * base flow, the goal level is completed and its skill is unlocked.
 */
package app.ritual4;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.ChallengeRitualConfig;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.enums.RitualType;

import challenge.ChallengeTracker;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.onboarding2.OnboardingContent;
import app.repository.AppComponent;
import app.skill.SkillLevelCompleter;
import app.skill.SkillGoalUnlocker;
import app.skill.SkillLevelActivator;
import app.skill.SkillProgressUpdater;
import app.skill.SkillUnlocker;
import app.skill.StartDravoVioUseCase;
import app.storage.BooleanPreference;
import app.storage.UserStorage;

import livefeed.LiveFeed;
import app.time.Clock;

import java.util.Optional;

import org.joda.time.DateTime;

/**
 * Ritual scheduler for a challenge, which gets a custom ritual built from its config.
 */
public final class ChallengeRitualScheduler extends BaseRitualScheduler {
    /**
     * May be null; applyGoalState then starts the track with no challenge id.
     */
    public final LiveFeed challenge;
    public final ChallengeRitualConfig ritualConfig;
    public final String ritualId;

    public final ChallengeTracker challengeTracker;
    public final SkillLevelCompleter goalCompleter;
    public final StartDravoVioUseCase skillHandler;
    public final SkillUnlocker goalHandler;

    public ChallengeRitualScheduler(AppComponent storage,
                                    UserStorage settings,
                                    Feature feature,
                                    ReminderManager alarmScheduler,
                                    RitualManager ritualProvider,
                                    Clock clock,
                                    OnboardingContent ritualFormatter,
                                    BooleanPreference onboardingFlag,
                                    BooleanPreference tutorialFlag,
                                    String journeyId,
                                    UserHabitInitializer userHabitInitializer,
                                    LiveFeed challenge,
                                    ChallengeRitualConfig ritualConfig,
                                    String ritualId,
                                    StartDravoVioUseCase skillHandler,
                                    SkillUnlocker goalHandler,
                                    SkillProgressUpdater habitTracker,
                                    SkillLevelCompleter goalCompleter,
                                    ChallengeTracker challengeTracker,
                                    SkillGoalUnlocker goalSkillHandler,
                                    SkillLevelActivator ritualResolver) {
        super(storage, settings, feature, alarmScheduler, ritualProvider, clock, ritualFormatter, onboardingFlag, tutorialFlag, journeyId, userHabitInitializer, habitTracker, goalSkillHandler, ritualResolver);
        this.challenge = challenge;
        this.ritualConfig = ritualConfig;
        this.ritualId = ritualId;
        this.goalCompleter = goalCompleter;
        this.skillHandler = skillHandler;
        this.goalHandler = goalHandler;
        this.challengeTracker = challengeTracker;
    }

    @Override
    public final void onScheduled(DateTime goalDeadline, SkillLevel goalSkillLevel) {
        // The goal is completed before unlockSkill runs. The journeyId field is passed here, not
        // getJourneyId().
        goalCompleter.complete(goalSkillLevel);
        goalHandler.unlockSkill(goalSkillLevel, goalDeadline, journeyId);
    }

    @Override
    public final void applyGoalState(SkillLevel goalSkillLevel) {
        Dravovio skill = goalSkillLevel.getSkillLevelGoal();

        // The two ids form a chain. challengeId is present only for a non-null challenge with a
        // non-null id, and fromChallenge only then and with a non-null ritualId. Example: a
        // challenge whose id is null gives two empty values.
        Optional<String> challengeId = Optional.empty();
        if (challenge != null) {
            challengeId = Optional.ofNullable(challenge.getId());
        }
        Optional<String> fromChallenge = Optional.empty();
        if (challengeId.isPresent()) {
            fromChallenge = Optional.ofNullable(ritualId);
        }

        // A track the user had already started is reset before the challenge starts it again.
        if (skill.get(Dravovio.startedColumn)) {
            // Reset every skill of the track and lock it again
            challengeTracker.reset(skill.getUid());
            // Every skill under the track is relocked, and each of its levels is reset and
            // persisted. GOAL levels are completed first, before their reset.
            for (Skill skill2 : appComponent.getDravoVioRepository().listBySkill(skill.getUid())) {
                for (SkillLevel skillLevel : appComponent.getGoalRepository().listBySkill(skill2.getUid())) {
                    if (skillLevel.getType() == GoalType.GOAL) {
                        goalCompleter.complete(skillLevel);
                    }
                    skillLevel.reset();
                    appComponent.getGoalRepository().database.persist(skillLevel, 0);
                }
                skill2.setState(GoalState.LOCKED);
                appComponent.getDravoVioRepository().database.persist(skill2, 0);
            }
            // The level at position 1 of the goal's skill. When that level is the goal itself
            // nothing more is done here, since the base flow unlocks the goal afterwards.
            final SkillLevel learnQuiz = appComponent.getGoalRepository().findBySkillAndPosition(1, goalSkillLevel.getSkill().getUid());

            if (!learnQuiz.getUid().equals(goalSkillLevel.getUid())) {
                // The first skill level is not the goal, so it has to be unlocked and activated
                skillGoalUnlocker.unlockIfLocked(learnQuiz);
                skillLevelActivator.activate(learnQuiz, false);
            }
        }
        // Runs whether or not a reset happened; true is passed where the journey scheduler passes
        // false.
        skillHandler.startTrack(skill, true, challengeId, fromChallenge);

    }

    @Override
    public final RitualType getTimeSlot() {
        // CUSTOM matches none of the three default slots. On a first run, every default ritual's
        // alarms therefore start disabled and use content default times.
        return RitualType.CUSTOM;
    }

    @Override
    public final Ritual findRitual(RitualType timeSlot) {
        // The config receives the ritual's row id before the ritual is returned. The base flow
        // calls this once per scheduleJourney, after the default rituals exist.
        final Ritual ritual = ritualManager.createCustomRitual(ritualConfig);
        ritualConfig.setRitualId(ritual.getRowIdValue());

        return ritual;
    }

    @Override
    public final String getJourneyId() {
        // The base flow finds the journey skill at position 1 under this challenge id, not under
        // the journeyId field.
        return ritualConfig.getChallengeId();
    }
}
