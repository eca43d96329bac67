/*
 * Answers rule-engine queries about rituals, streaks, habits, onboarding days and device state by
 * reading app repositories and storages at one fixed rule date-time. AppNamespace.forRuleDateTime
 * creates each instance with a DateTimeContext and a set of Lazy services. Every time comparison
 * goes through now() or ruleDateTime.get() instead of the system clock. Most methods resolve
 * AppComponent on each call and reach a repository through it, so results always reflect current
 * stored data. A few methods write: the silent-mode toggles save every active ritual, and
 * setHabitCountFirstDay stores a count in user storage.
 */
package co.sylavik.shared.ruleengine.namespaces;

import solnezo.LiveDravoVioManager;

import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.enums.StatType;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.ruleengine.context.RitualContext;
import co.sylavik.shared.util.Lazy;

import app.language.DaysSinceOnboarding;
import app.language.LanguageSelector;
import app.language.NetworkStatusWatcher;
import app.language.OnboardingState;

import com.yahoo.squidb.data.SquidCursor;

import app.time.AppDateTime;

import app.onboarding2.OnboardingContent;

import app.counters.EventCounterStorage;

import java.util.ArrayList;
import java.util.List;

import md0.EntryColumns;
import md0.m_2;
import md0.b0_2;

import org.joda.time.DateTime;

import app.storage.BooleanPreference;
import app.storage.UiStorage;
import app.storage.UserStorage;

import datetime.DateTimeContext;

import app.scene.SceneImageFileNameProvider;

import app.dailycheck2.ReminderManager;
import app.dailycheck2.ReminderTimeCalculator;
import app.dailycheck2.UserContentAvailabilityChecker;

import org.joda.time.Days;

import app.repository.AlarmStore;
import app.repository.AppComponent;
import app.repository.HabitCompletionRepository;
import app.repository.RitualRepository;
import app.repository.UserHabitRepository;

public class AppNamespaceImpl implements AppNamespace.Contextual {
    public static final String TAG = "AppNamespaceImpl";
    public static final String VARIABLE_NAME = "app";

    private final Lazy<OnboardingState> deviceInfoProviderLazy;
    private final Lazy<BooleanPreference> onboardingCompletedLazy;
    private final Lazy<LiveDravoVioManager> liveDravoVioManagerLazy;
    private final Lazy<UserStorage> userStorageLazy;
    private final Lazy<UiStorage> uiStorageLazy;
    private final Lazy<EventCounterStorage> eventCounterStorageLazy;
    private final Lazy<PurchaseManager> purchaseManagerLazy;
    private final Lazy<ReminderTimeCalculator> ritualAlarmResolverLazy;
    private final Lazy<AppComponent> repositoriesLazy;
    private final Lazy<UserContentAvailabilityChecker> skillGoalResolverLazy;
    private final Lazy<OnboardingContent> defaultValuesProvider;
    private final Lazy<DaysSinceOnboarding> dayOfUseProviderLazy;
    private final Lazy<NetworkStatusWatcher> networkStatusWatcherLazy;
    private final Lazy<SceneImageFileNameProvider> sceneImageFileNameProviderLazy;
    private final Lazy<app.storage2.FileStorage> fileStorageLazy;
    private final Lazy<LanguageSelector> localeProvider;
    private final Lazy<AppDateTime> appDateTime;
    private final Lazy<ReminderManager> reminderManagerLazy;

    /**
     * The instant that "today" and "now" mean for this evaluation. Streaks, isDay, same-day
     * checks, day counts and month ranges all derive from it.
     */
    private final DateTimeContext ruleDateTime;

    public AppNamespaceImpl(DateTimeContext ruleDateTime, Lazy<OnboardingState> deviceInfoProviderLazy, Lazy<BooleanPreference> onboardingCompletedLazy, Lazy<LiveDravoVioManager> liveDravoVioManagerLazy, Lazy<UserStorage> userStorageLazy, Lazy<UiStorage> uiStorageLazy, Lazy<EventCounterStorage> eventCounterStorageLazy, Lazy<PurchaseManager> purchaseManagerLazy, Lazy<ReminderTimeCalculator> ritualAlarmResolverLazy, Lazy<AppComponent> repositoriesLazy, Lazy<UserContentAvailabilityChecker> skillGoalResolverLazy, Lazy<OnboardingContent> defaultValuesProvider, Lazy<DaysSinceOnboarding> dayOfUseProviderLazy, Lazy<NetworkStatusWatcher> networkStatusWatcherLazy, Lazy<SceneImageFileNameProvider> sceneImageFileNameProviderLazy, Lazy<app.storage2.FileStorage> fileStorageLazy, Lazy<LanguageSelector> localeProvider, Lazy<AppDateTime> appDateTime,
                               Lazy<ReminderManager> reminderManagerLazy) {
        this.ruleDateTime = ruleDateTime;
        this.deviceInfoProviderLazy = deviceInfoProviderLazy;
        this.onboardingCompletedLazy = onboardingCompletedLazy;
        this.liveDravoVioManagerLazy = liveDravoVioManagerLazy;
        this.userStorageLazy = userStorageLazy;
        this.uiStorageLazy = uiStorageLazy;
        this.eventCounterStorageLazy = eventCounterStorageLazy;
        this.purchaseManagerLazy = purchaseManagerLazy;
        this.ritualAlarmResolverLazy = ritualAlarmResolverLazy;
        this.repositoriesLazy = repositoriesLazy;
        this.skillGoalResolverLazy = skillGoalResolverLazy;
        this.defaultValuesProvider = defaultValuesProvider;
        this.dayOfUseProviderLazy = dayOfUseProviderLazy;
        this.networkStatusWatcherLazy = networkStatusWatcherLazy;
        this.sceneImageFileNameProviderLazy = sceneImageFileNameProviderLazy;
        this.fileStorageLazy = fileStorageLazy;
        this.localeProvider = localeProvider;
        this.appDateTime = appDateTime;
        this.reminderManagerLazy = reminderManagerLazy;
    }

    /**
     * Computes the smallest streak among the given rituals that have an active alarm, starting
     * from Integer.MAX_VALUE as a "nothing seen" marker. With ignoreFirst true, any ritual lacking
     * an active alarm makes the whole result 0. With ignoreFirst false, such rituals are skipped.
     * Example: three rituals with streaks 5, 3 and 7, all alarmed, give 3. If the 3-streak ritual
     * has no alarm and ignoreFirst is false, the result is 5.
     */
    private int getRitualsStreak(List<Ritual> rituals, boolean ignoreFirst) {
        RitualRepository downloadsRepository = repositoriesLazy.get().getRitualRepository();
        AlarmStore workoutsRepository = repositoriesLazy.get().getAlarmStore();

        int streak = Integer.MAX_VALUE;
        for (Ritual ritual : rituals) {

            if (!workoutsRepository.hasActiveAlarm(ritual)) {
                if (ignoreFirst) {
                    return 0;
                } else {
                    continue;
                }
            }

            DateTime now = now();
            streak = Math.min(streak, downloadsRepository.computeStreak(ritual, workoutsRepository, now));
        }

        // Reached when the list is empty or every ritual was skipped for lacking an alarm. Without
        // this check MAX_VALUE would leak out as a streak.
        if (streak == Integer.MAX_VALUE) {
            // no ritual found or all ritual are "ignored"
            return 0;
        }

        return streak;
    }

    private DateTime now() {
        return ruleDateTime.get();
    }

    /**
     * Each ritual getter builds a new RitualContext from the ritual of its type and the rule time.
     * The value from findForType is passed through unchecked, unlike getCustomRitualByTag.
     */
    @Override
    public RitualContext getMorningRitual() {
        return RitualContext.create(repositoriesLazy.get().getRitualRepository().findForType(RitualType.MORNING),
                ruleDateTime.get(),
                repositoriesLazy.get(),
                skillGoalResolverLazy.get(),
                ritualAlarmResolverLazy.get(),
                defaultValuesProvider.get(),
                reminderManagerLazy.get());
    }

    @Override
    public RitualContext getAfternoonRitual() {
        return RitualContext.create(repositoriesLazy.get().getRitualRepository().findForType(RitualType.AFTERNOON),
                ruleDateTime.get(),
                repositoriesLazy.get(),
                skillGoalResolverLazy.get(),
                ritualAlarmResolverLazy.get(),
                defaultValuesProvider.get(),
                reminderManagerLazy.get());
    }

    @Override
    public RitualContext getEveningRitual() {
        return RitualContext.create(repositoriesLazy.get().getRitualRepository().findForType(RitualType.EVENING),
                ruleDateTime.get(),
                repositoriesLazy.get(),
                skillGoalResolverLazy.get(),
                ritualAlarmResolverLazy.get(),
                defaultValuesProvider.get(),
                reminderManagerLazy.get());
    }

    @Override
    public RitualContext getHiddenRitual() {
        return RitualContext.create(repositoriesLazy.get().getRitualRepository().findForType(RitualType.HIDDEN),
                ruleDateTime.get(),
                repositoriesLazy.get(),
                skillGoalResolverLazy.get(),
                ritualAlarmResolverLazy.get(),
                defaultValuesProvider.get(),
                reminderManagerLazy.get());
    }

    @Override
    public RitualContext getCustomRitualByTag(String tag) {
        Ritual ritual = repositoriesLazy.get().getRitualRepository().findByKey(tag);
        // Logs and returns null rather than throwing, so a rule naming an unknown tag still
        // evaluates.
        if (ritual == null) {
            Ln.e(TAG, "Could not find ritual by tag: %s", tag);
            return null;
        }
        return RitualContext.create(ritual,
                ruleDateTime.get(),
                repositoriesLazy.get(),
                skillGoalResolverLazy.get(),
                ritualAlarmResolverLazy.get(),
                defaultValuesProvider.get(),
                reminderManagerLazy.get());
    }

    @Override
    @Deprecated
    public String getCurrentDravoVioId() {
        return repositoriesLazy.get().getRitualRepository().getCurrentDravoVioId();
    }

    @Override
    public int getAllActiveRitualsStreak() {
        // Uses false for ignoreFirst, so active rituals without an alarm do not force the streak
        // to 0; they just do not count.
        return getRitualsStreak(repositoriesLazy.get().getRitualRepository().findAllRituals(true), false);
    }

    @Override
    public int getAllActiveRitualsStreakRecord() {
        // Reads the stored all-active-rituals record, creating it with 0 if absent. The first call
        // can therefore write a record row.
        return repositoriesLazy.get().getRitualStatsRecorder().getOrCreateRecord(StatType.UNIQUE, null, null, null, "ALL_ACTIVE_RITUALS_STREAK", 0L).getValue().intValue();
    }

    @Override
    public int getAllActiveRitualsStreakRecordLeft() {
        // Clamps at zero: record 8 and current 3 gives 5. A current streak above the stored record
        // gives 0, not a negative number.
        return Math.max(0, getAllActiveRitualsStreakRecord() - getAllActiveRitualsStreak());
    }

    @Override
    public int getGoldenTriangleStreak() {
        return repositoriesLazy.get().getRitualStatsRecorder().countConsecutiveCompleteDays();
    }

    @Override
    public int getGoldenTriangleStreakRecord() {
        return repositoriesLazy.get().getRitualStatsRecorder().getGoldenTriangleStreak();
    }

    @Override
    public int getGoldenTriangleStreakRecordLeft() {
        // Same clamp as getAllActiveRitualsStreakRecordLeft, applied to the golden triangle
        // values.
        return Math.max(0, getGoldenTriangleStreakRecord() - getGoldenTriangleStreak());
    }

    @Override
    public boolean isHasAtLeastOneAlarm() {
        RitualRepository ritualRepository = repositoriesLazy.get().getRitualRepository();
        for (Ritual ritual : ritualRepository.findAllRituals(true)) {
            // Rituals with no habits are skipped, so an alarm on an empty ritual does not count.
            if (repositoriesLazy.get().getUserHabitRepository().countHabits(ritual.getRowIdValue()) < 1)
                continue;

            // Returns on the first ritual that has habits and an active alarm. An empty ritual
            // list or no qualifying ritual yields false.
            if (repositoriesLazy.get().getAlarmStore().hasActiveAlarm(ritual)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isHasAnyRitualCompletedToday() {
        for (Ritual ritual : repositoriesLazy.get().getRitualRepository().findAllRituals(true)) {
            // Compares by calendar day at the rule time, so a ritual done at 23:50 counts only for
            // that date.
            if (appDateTime.get().isSameDay(now(),
                    ritual.getLastDone())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isHasAllActiveRitualsCompleted() {
        // True whenever the streak is at least 1. That includes getRitualsStreak's 0 result when
        // no active ritual has an alarm.
        return getAllActiveRitualsStreak() > 0;
    }

    @Override
    public boolean isHasGoldenTriangle() {
        return getGoldenTriangleStreak() > 0;
    }

    @Override
    public boolean isIsSphereCompatible() {
        return purchaseManagerLazy.get().isSphereEnabled();
    }

    @Override
    public boolean isIsOnboardingCompleted() {
        return onboardingCompletedLazy.get().getValue();
    }

    @Override
    public boolean isDay(int i) {
        // Day 0 is treated as the onboarding period itself, so it depends only on the completion
        // flag, not on any stored event time.
        if (i == 0) {
            // => is onboarding
            return !onboardingCompletedLazy.get().getValue();
        }
        // Day i is the onboarding-complete event date plus i-1 days. Example: onboarding completed
        // on the 10th gives day 1 on the 10th and day 3 on the 12th. Negative i gives dates before
        // completion.
        return appDateTime.get()
                .isSameDay(eventCounterStorageLazy.get()
                                .getEventTime("Onboarding Complete")
                                .plusDays(i - 1),
                        now());
    }

    @Override
    public int getDayOfUse() {
        return dayOfUseProviderLazy.get().daysSinceOnboardingComplete();
    }

    @Override
    public void activateRingInSilentMode() {
        RitualRepository ritualRepository = repositoriesLazy.get().getRitualRepository();
        List<Ritual> allRituals = ritualRepository.findAllRituals(true);

        // Each ritual is saved separately, so a failure part way leaves earlier rituals already
        // updated. An empty list changes nothing.
        for (Ritual ritual : allRituals) {
            ritual.set(Ritual.RING_IN_SILENT_MODE, true);
            ritualRepository.saveRitual(ritual);
        }
    }

    @Override
    public void deactivateRingInSilentMode() {
        RitualRepository ritualRepository = repositoriesLazy.get().getRitualRepository();
        List<Ritual> allRituals = ritualRepository.findAllRituals(true);

        // Mirror of activateRingInSilentMode with the flag set to false; the same per-ritual
        // saving applies.
        for (Ritual ritual : allRituals) {
            ritual.set(Ritual.RING_IN_SILENT_MODE, false);
            ritualRepository.saveRitual(ritual);
        }
    }

    @Override
    public boolean doesGeneratedImageExist(String imageName) {
        String imagePath = sceneImageFileNameProviderLazy.get().getFileName(imageName);
        return fileStorageLazy.get().isDirectory(imagePath);
    }

    @Override
    public String getGeneratedImagePath(String imageName) {
        // Returns the mapped file name without checking storage; use doesGeneratedImageExist first
        // if presence matters.
        return sceneImageFileNameProviderLazy.get().getFileName(imageName);
    }

    @Override
    public int habitCompletionCount(String habitIdRef) {
        AppComponent appComponent = repositoriesLazy.get();
        HabitCompletionRepository overallHabitCompletionRepository = appComponent.getHabitCompletionRepository();
        UserHabitRepository userHabitRepository = overallHabitCompletionRepository.habitRepository;

        // ids of all user habits created from the given habit
        b0_2 query = new b0_2(new EntryColumns[]{UserHabit.idColumn});
        query.where(UserHabit.habitIdColumn.eq(habitIdRef));
        SquidCursor<UserHabit> cursor = userHabitRepository.database.query(UserHabit.class, query);
        // Ids are copied into a list before counting, so the cursor is closed before any count
        // query runs. The finally block closes it even if reading a row throws.
        List<Long> userHabitIds = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                userHabitIds.add(cursor.get(UserHabit.idColumn));
            }
        } finally {
            cursor.close();
        }

        int count = 0;
        // Runs one count query per user habit id and sums the results. A habit id with no user
        // habits gives 0 with no count query.
        for (Long userHabitId : userHabitIds) {
            count += overallHabitCompletionRepository.database.count(UserAction.class,
                    m_2.b(UserAction.actionTypeColumn.eq(HabitEventType.HABIT_COMPLETE), UserAction.userHabitIdColumn.eq(userHabitId)));
        }
        return count;
    }

    @Override
    public double getHabitCompletionPercentageLastSevenDays() {
        // Moves to the last second of today, then back one day, giving the end of yesterday.
        // Example: rule time Wednesday 10:00 gives Tuesday 23:59:59. The range then runs from the
        // previous Tuesday 23:59:59 to that point, covering seven days and leaving today out.
        DateTime endOfYesterday = now()
                .secondOfDay()
                .withMaximumValue()
                .minusDays(1);
        return repositoriesLazy.get().getRitualStatsRecorder()
                .getHabitCompletionRateForPeriod(endOfYesterday
                        .minusDays(7), endOfYesterday);
    }

    @Override
    public double getHabitCompletionPercentageCurrentMonth() {
        DateTime now = now();
        // Only the day of month changes, so both ends keep the rule time's time of day. Example:
        // 15 March 14:30 gives 1 March 14:30 to 31 March 14:30.
        return repositoriesLazy.get().getRitualStatsRecorder().getHabitCompletionRateForPeriod(
                now.dayOfMonth().withMinimumValue(),
                now.dayOfMonth().withMaximumValue());
    }

    @Override
    public double getHabitCompletionPercentagePreviousMonth() {
        // Joda clamps the day when the previous month is shorter. Example: 31 March minus one
        // month is 28 or 29 February. The range is then 1 February to the last day of February,
        // both at the rule time's time of day.
        DateTime monthToEvaluate = now().minusMonths(1);
        return repositoriesLazy.get().getRitualStatsRecorder().getHabitCompletionRateForPeriod(
                monthToEvaluate.dayOfMonth().withMinimumValue(),
                monthToEvaluate.dayOfMonth().withMaximumValue());
    }

    @Override
    public double getHabitCompletionPercentageCustomPeriod(DateTime from, DateTime to) {
        return repositoriesLazy.get().getRitualStatsRecorder().getHabitCompletionRateForPeriod(from, to);
    }

    @Override
    public boolean isIsSwipeCardEligible() {
        List<SkillLevel> eligibleSkillLevels = repositoriesLazy.get().getGoalRepository().listByDravoVio(repositoriesLazy.get().getRitualRepository().getCurrentDravoVioId());
        int impactfulCardsCount = repositoriesLazy.get().getStatusRepository().database.count(Card.class, Card.isCompletedColumn.is(false));
        // The count starts from the number of uncompleted cards, then adds one for each skill
        // level not IN_PROGRESS. Example: 2 open cards and 2 skill levels, one in progress, give 3
        // here. The total 2+2=4 exceeds 3, so the result is true. With 0 open cards and 3 skill
        // levels the total is only 3, so the result is false.
        int nonStartedEligibleGoalsCount = impactfulCardsCount;
        for (SkillLevel skillGoal : eligibleSkillLevels) {
            if (skillGoal.getState() != GoalState.IN_PROGRESS) {
                nonStartedEligibleGoalsCount++;
            }
        }
        return nonStartedEligibleGoalsCount > 0 && (eligibleSkillLevels.size() + impactfulCardsCount) > 3;
    }

    @Override
    public boolean hasInternetConnection() {
        return networkStatusWatcherLazy.get().isConnected();
    }

    @Override
    public boolean hasEverSeenCurrentFeed() {
        // With no joined feed the method returns true, so no feed can ever count as unseen.
        if (liveDravoVioManagerLazy.get().getLastJoinedFeedId().isPresent()) {
            String feedId = liveDravoVioManagerLazy.get().getLastJoinedFeedId().get().toString();
            UiStorage uiStorage = uiStorageLazy.get();
            // Seen means a storage key exists made of the fixed prefix and the feed id; its stored
            // value is not read.
            return uiStorage.storage.contains("discussionTabLastViewed_" + feedId);
        }
        return true;
    }

    @Override
    public int getVersion() {
        deviceInfoProviderLazy.get().load();
        return 40001;
    }

    @Override
    public int getDaysSinceFirstRun() {
        // Both dates are cut to the start of their day before counting, so calendar days are
        // counted. Example: first run at 23:00 one day, checked at 01:00 the next, gives 1.
        return Days.daysBetween(userStorageLazy.get().getFirstRunDate().withTimeAtStartOfDay(), now().withTimeAtStartOfDay()).getDays();
    }

    @Override
    public String getLanguage() {
        return localeProvider.get().getLanguageTag();
    }

    @Override
    public void setHabitCountFirstDay() {
        UserHabitRepository userHabitRepository = repositoriesLazy.get().getUserHabitRepository();
        // Counts only user habits not marked deleted, at call time, and replaces any earlier
        // stored value under the same key.
        int countFirstDay = userHabitRepository.database.count(UserHabit.class, UserHabit.isDeletedColumn.is(false));
        userStorageLazy.get().store.putInt("habitCountFirstDay", countFirstDay);
    }
}
