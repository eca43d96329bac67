/*
 * Schedules a regular journey on top of the base flow. The ritual is the existing one for the time
 * slot stored in user storage, and the journey skill is looked up by skillId. The track is started
 * without challenge data, and after scheduling only the goal's skill is unlocked.
 */
package app.ritual4;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.RitualType;

import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.onboarding2.OnboardingContent;
import app.repository.AppComponent;
import app.skill.SkillGoalUnlocker;
import app.skill.SkillLevelActivator;
import app.skill.SkillProgressUpdater;
import app.skill.SkillUnlocker;
import app.skill.StartDravoVioUseCase;
import app.storage.BooleanPreference;
import app.storage.UserStorage;

import app.time.Clock;

import java.util.Optional;

import org.joda.time.DateTime;

/**
 * Ritual scheduler for a journey, which uses the ritual of the user's time slot.
 */
public final class JourneyRitualScheduler extends BaseRitualScheduler {
    /**
     * Used as the journey id for the position-1 skill lookup; see getJourneyId.
     */
    public final String skillId;
    public final StartDravoVioUseCase skillHandler;
    public final SkillUnlocker goalHandler;


    public JourneyRitualScheduler(AppComponent storage,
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
                           String skillId,
                           StartDravoVioUseCase skillHandler,
                           SkillUnlocker goalHandler,
                           SkillProgressUpdater habitTracker,
                           SkillGoalUnlocker goalSkillHandler,
                           SkillLevelActivator ritualResolver) {
        super(storage, settings, feature, alarmScheduler, ritualProvider, clock, ritualFormatter, onboardingFlag, tutorialFlag, journeyId, userHabitInitializer, habitTracker, goalSkillHandler, ritualResolver);

        this.skillId = skillId;
        this.skillHandler = skillHandler;
        this.goalHandler = goalHandler;
    }

    @Override
    public final void onScheduled(DateTime goalDeadline, SkillLevel goalSkillLevel) {
        // Unlike the challenge scheduler, this does not complete the goal first; only unlockSkill
        // runs, with the journeyId field.
        goalHandler.unlockSkill(goalSkillLevel, goalDeadline, journeyId);
    }

    @Override
    public final void applyGoalState(SkillLevel goalSkillLevel) {
        Dravovio skill = goalSkillLevel.getSkillLevelGoal();
        // No reset is done here, so an already started track is started again as it is. false and
        // two empty ids are passed where the challenge scheduler passes true and its ids.
        skillHandler.startTrack(skill, false, Optional.empty(), Optional.empty());
    }

    @Override
    public final RitualType getTimeSlot() {
        // Read from user storage on each call. On a first run, the matching default ritual gets
        // the onboarding time and enabled alarms.
        return userStorage.getOnboardingTargetRitual();
    }

    @Override
    public final Ritual findRitual(RitualType timeSlot) {
        // Returns the repository's ritual of that type, or null when none exists.
        return appComponent.getRitualRepository().findForType(timeSlot);
    }

    @Override
    public final String getJourneyId() {
        return skillId;
    }
}
