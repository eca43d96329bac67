/*
 * Sets up a user's journey. On a first run it creates the morning, afternoon, evening and hidden
 * rituals and their alarms. It then loads the journey's goal skill level, lets the subclass apply
 * its state, re-reads the level from the database, unlocks it, marks it in progress, links its
 * habits to the chosen ritual and lets the subclass finish scheduling. scheduleJourney drives this
 * and calls the abstract hooks in a fixed order: getTimeSlot, findRitual, getJourneyId,
 * applyGoalState, then onScheduled. Reminders are rescheduled last, after every alarm and habit
 * change above.
 */
package app.ritual4;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.AlarmType;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.util.RuntimeAssert;

import com.yahoo.squidb.data.SquidCursor;

import defaults.DefaultValues;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.onboarding2.OnboardingContent;
import app.repository.AppComponent;
import app.repository.GoalRepository;
import app.skill.SkillGoalUnlocker;
import app.skill.SkillLevelActivator;
import app.skill.SkillProgressUpdater;
import app.storage.BooleanPreference;
import app.storage.UserStorage;

import java.util.List;

import md0.b0_2;

import org.joda.time.DateTime;

import app.time.AppDateTime;
import app.time.Clock;

/**
 * Abstract base class providing reusable logic for scheduling rituals and goals.
 */
public abstract class BaseRitualScheduler {

    /**
     * Collaborators shared by scheduleJourney, scheduleTimeOfDay and the subclasses; each is final
     * and set once by the constructor.
     */
    public final AppComponent appComponent;
    public final UserStorage userStorage;
    public final Feature feature;
    public final ReminderManager reminderManager;
    public final SkillLevelActivator skillLevelActivator;
    public final RitualManager ritualManager;
    public final Clock clock;
    public final OnboardingContent onboardingContent;
    public final BooleanPreference onboardingFlag;
    public final BooleanPreference tutorialFlag;
    public final String journeyId;
    public final UserHabitInitializer userHabitInitializer;
    public final SkillProgressUpdater skillProgressUpdater;
    public final SkillGoalUnlocker skillGoalUnlocker;

    public BaseRitualScheduler(AppComponent appComponent,
                        UserStorage userStorage,
                        Feature feature,
                        ReminderManager reminderManager,
                        RitualManager ritualManager,
                        Clock clock,
                        OnboardingContent onboardingContent,
                        BooleanPreference onboardingFlag,
                        BooleanPreference tutorialFlag,
                        String journeyId,
                        UserHabitInitializer userHabitInitializer,
                        SkillProgressUpdater skillProgressUpdater,
                        SkillGoalUnlocker skillGoalUnlocker,
                        SkillLevelActivator skillLevelActivator) {
        this.appComponent = appComponent;
        this.userStorage = userStorage;
        this.feature = feature;
        this.reminderManager = reminderManager;
        this.skillLevelActivator = skillLevelActivator;
        this.ritualManager = ritualManager;
        this.clock = clock;
        this.onboardingContent = onboardingContent;
        this.onboardingFlag = onboardingFlag;
        this.tutorialFlag = tutorialFlag;
        this.journeyId = journeyId;
        this.userHabitInitializer = userHabitInitializer;
        this.skillProgressUpdater = skillProgressUpdater;
        this.skillGoalUnlocker = skillGoalUnlocker;
    }

    /**
     * Called after {@link co.sylavik.shared.data.Dravovio} and
     * {@link SkillLevel} has been initialized
     *
     * @param goalDeadline  Deadline of the goal skill level
     * @param goalSkillLevel The goal skillLevel
     */
    public abstract void onScheduled(DateTime goalDeadline,
                                        SkillLevel goalSkillLevel);

    /**
     * Apply the state to the Skill goal of the goal skill level
     *
     * @param goalSkillLevel Goal skilllevel
     */
    public abstract void applyGoalState(SkillLevel goalSkillLevel);

    /**
     * Find the {@link Ritual} to use for the given time slot.
     *
     * @param timeSlot The {@link RitualType} for which can find a Ritual
     * @return Can be null if ritual is not present in user storage.
     */
    public abstract Ritual findRitual(RitualType timeSlot);

    /**
     * Id used with findBySkillAndPosition(1, ...) to find the journey's skill. Subclasses may return something
     * other than the journeyId field.
     */
    public abstract String getJourneyId();

    /**
     * Names the slot whose ritual receives the goal's habits. On a first run it also picks which
     * default ritual counts as current, so only that one gets enabled alarms and the stored
     * onboarding time.
     */
    public abstract RitualType getTimeSlot();

    /**
     * Initializes all resources required for joining the journey.
     */
    public final void scheduleJourney() {
        RuntimeAssert.assertInBackground();
        AppDateTime.checkInitialized();
        // Normalized once so that initializeHabits and onScheduled both receive the same instant.
        final DateTime now = AppDateTime.normalize(clock.now());
        final RitualType timeSlot = getTimeSlot();
        // Create the first part of the journey, only once
        final boolean firstJourney = !onboardingFlag.getValue()
                || !tutorialFlag.getValue();

        // The default rituals are set up when either flag is still false, for example when
        // onboarding is done but the tutorial is not. Each ritual type is created only if absent,
        // so a repeated run reuses existing rituals and only toggles their alarms.
        if (firstJourney) {
            // Create the 3 default rituals and the hidden ritual
            final int onboardingHour = userStorage.store.getInt("onboardingHour", 0);
            final int onboardingMinute = userStorage.store.getInt("onboardingMinute", 0);
            final int onboardingHourWeekend = userStorage.store.getInt("onboardingHourWeekend", -1);
            final int onboardingMinuteWeekend = userStorage.store.getInt("onboardingMinuteWeekend", -1);
            // True when at least one weekday key was stored, so a stored 0:00 counts as a chosen
            // time, unlike the default 0.
            final boolean hasOnboardingTime =
                    userStorage.store.contains("onboardingHour") || userStorage.store.contains("onboardingMinute");

            final AlarmType alarmType = onboardingContent.getDefaultType();

            // Only the morning ritual gets the weekend time; afternoon and evening pass -1, which
            // keeps isWeekEnd false for them. The isCurrentRitual argument is true in at most one
            // of the three calls, the one matching timeSlot.
            scheduleTimeOfDay(RitualType.MORNING, onboardingHour, onboardingMinute, onboardingHourWeekend, onboardingMinuteWeekend, alarmType, timeSlot == RitualType.MORNING, hasOnboardingTime);
            scheduleTimeOfDay(RitualType.AFTERNOON, onboardingHour, onboardingMinute, -1, -1, alarmType, timeSlot == RitualType.AFTERNOON, hasOnboardingTime);
            scheduleTimeOfDay(RitualType.EVENING, onboardingHour, onboardingMinute, -1, -1, alarmType, timeSlot == RitualType.EVENING, hasOnboardingTime);

            // The hidden ritual gets no alarms. It is saved only when no ritual of that type
            // exists, and it is named after the enum constant.
            if (appComponent.getRitualRepository().findForType(RitualType.HIDDEN) == null) {
                // Create hidden ritual
                final Ritual hidden = new Ritual();
                hidden.set(Ritual.NAME, RitualType.HIDDEN.name());
                hidden.set(Ritual.IMAGE, onboardingContent.getButtonText(RitualType.HIDDEN));
                hidden.setType(RitualType.HIDDEN);
                hidden.setCreatedAt(clock.now());
                hidden.setUpdatedAt(clock.now());
                appComponent.getRitualRepository().saveRitual(hidden);
            }
        }

        // Looked up after the defaults above are saved, so a subclass that reads the repository
        // can find a ritual created in this same run.
        final Ritual ritual = findRitual(timeSlot);

        final String journeyId = getJourneyId();
        // The journey's skill is the one at position 1 under getJourneyId(). A missing skill fails
        // the assertion, and a missing goal level throws IllegalStateException before
        // applyGoalState runs.
        final Skill skill = appComponent.getDravoVioRepository().findBySkillAndPosition(1, journeyId);
        RuntimeAssert.assertNonNull(skill, "Missing skill for journey: " + journeyId);
        final SkillLevel goalSkillLevel = appComponent.getGoalRepository().findGoalByName(skill.getUid());
        if (goalSkillLevel == null) {
            throw new IllegalStateException("Missing goalSkillLevel for journey: " + getJourneyId());
        }

        // Apply state of goal skill
        applyGoalState(goalSkillLevel);

        // Reload the goal skill level from the database
        final GoalRepository skillLevelRepository = appComponent.getGoalRepository();
        // applyGoalState may write the goal level through the repository, so the same object is
        // refreshed from its row by uid. If no row matches, the object keeps its in-memory values
        // and attachSkillInfo is skipped.
        final b0_2 query = new b0_2(SkillLevel.columns);
        query.where(SkillLevel.uidProperty.eq(goalSkillLevel.getUid()));
        final SquidCursor<SkillLevel> cursor = skillLevelRepository.database.query(SkillLevel.class, query);
        boolean found = false;
        try {
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                goalSkillLevel.readPropertiesFromCursor(cursor);
                found = true;
            }
        } finally {
            // Closed in finally so the cursor is released even if reading the row throws.
            cursor.close();
        }
        if (found) {
            skillLevelRepository.attachSkillInfo(goalSkillLevel);
        }
        // Unlock goal if it's locked
        skillGoalUnlocker.unlockIfLocked(goalSkillLevel);

        // The goal is unlocked before it is marked in progress. Its habits are then linked to the
        // ritual from findRitual, with now as their creation time.
        skillProgressUpdater.setInProgress(goalSkillLevel);

        userHabitInitializer.initializeHabits(now, goalSkillLevel, ritual);

        // Let concrete classes handle scheduling/unlocking skill tracks
        onScheduled(now, goalSkillLevel);

        // Schedule notification according to the user's will
        reminderManager.rescheduleAllReminders();
    }

    /**
     * Ensures one ritual of timeSlot exists. If none exists, it creates one from onboardingContent
     * defaults and, when alarm_feature is on, one or two alarms. If one exists, its alarms are
     * enabled when isCurrentRitual is true and disabled otherwise, and each is rescheduled.
     */
    public final void scheduleTimeOfDay(RitualType timeSlot, int defaultHour, int defaultMinute,
                                   int defaultHourWeekEnd, int defaultMinuteWeekEnd, AlarmType alarmType, boolean isCurrentRitual,
                                   boolean hasOnboardingTime) {
        Ritual ritual = appComponent.getRitualRepository().findForType(timeSlot);

        if (ritual == null) {
            // Create ritual
            String category = onboardingContent.getTitle(alarmType, timeSlot);
            final DefaultValues defaultValues = onboardingContent.getAnimation(timeSlot);
            final String name = defaultValues.name;
            final DateTime now = clock.now();
            ritual = new Ritual();
            ritual.set(Ritual.NAME, name);
            ritual.setType(timeSlot);
            ritual.set(Ritual.ALARM_FILE_NAME, onboardingContent.getDescription(timeSlot));
            ritual.set(Ritual.IMAGE, onboardingContent.getButtonText(timeSlot));
            ritual.setAlarmType(alarmType);
            ritual.set(Ritual.RING_IN_SILENT_MODE, onboardingContent.isEnabled());
            ritual.set(Ritual.ALARM_FILE_NAME, category);
            ritual.setCreatedAt(now);
            ritual.setUpdatedAt(now);
            appComponent.getRitualRepository().saveRitual(ritual);

            // The ritual is already saved at this point, so this early return leaves it with no
            // alarms.
            if (!feature.isEnabled("alarm_feature")) {
                return;
            }

            // Computed from the values passed in, before the defaults below may replace
            // defaultHour. Example: weekday 7:00 with weekend 9:30 gives true; weekend 7:00 gives
            // false, as does -1 in either weekend value.
            boolean isWeekEnd = defaultHourWeekEnd != -1 && defaultMinuteWeekEnd != -1 && (defaultHour != defaultHourWeekEnd || defaultMinute != defaultMinuteWeekEnd);

            // The onboarding time only applies to the current ritual
            if (!isCurrentRitual || !hasOnboardingTime) {
                // Non-current rituals, and any ritual when no weekday time was stored, use the
                // content default time. The weekend time is never replaced here.
                defaultHour = defaultValues.hour;
                defaultMinute = defaultValues.minute;
            }

            Alarm alarm = new Alarm();
            alarm.setRitual(ritual);
            alarm.setType(ReminderType.ALARM);
            // New alarms start enabled only for the current ritual.
            alarm.set(Alarm.ENABLED, isCurrentRitual);
            // Bit mask of the days the alarm rings on
            int dayFlags = !isWeekEnd && isCurrentRitual ? 17895697 : 69905;
            alarm.setSchedule(defaultHour, defaultMinute, dayFlags);
            appComponent.getAlarmStore().database.persist(alarm, 0);

            if (isWeekEnd) {
                // Create a second alarm for the week-end days
                alarm = new Alarm();
                alarm.setRitual(ritual);
                alarm.setType(ReminderType.ALARM);
                alarm.set(Alarm.ENABLED, isCurrentRitual);
                // The second alarm shares the ritual and enabled state, but uses the weekend hour
                // and minute as passed, with its own mask.
                dayFlags = 17825792;
                alarm.setSchedule(defaultHourWeekEnd, defaultMinuteWeekEnd, dayFlags);
                appComponent.getAlarmStore().database.persist(alarm, 0);
            }
        } else {
            // Update ritual
            List<Alarm> alarms = appComponent.getAlarmStore().findAlarms(ritual);

            // Existing alarms are toggled to match isCurrentRitual and rescheduled one by one. No
            // alarms are created on this path, even when the feature is on and the ritual has
            // none.
            for (Alarm alarm : alarms) {
                alarm.setEnabled(isCurrentRitual);
                reminderManager.rescheduleFromNow(alarm, ritual);
            }
        }
    }
}
