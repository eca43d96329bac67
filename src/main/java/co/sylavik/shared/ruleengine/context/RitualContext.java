/*
 * Exposes one ritual's state to rule conditions as of a trigger date. Habit facts come from the
 * ritual's user habits and their completion status at triggerDate, and goal facts come from
 * skillGoalResolver. Streaks come from the ritual repository and stats recorder, and alarm facts
 * come from the alarm store, the alarm resolver and type-based defaults. No getter caches
 * anything, so every call queries again and composite getters repeat lookups. The factory create
 * hands callers a RitualContextWrapper around the real instance.
 */
package co.sylavik.shared.ruleengine.context;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.util.ImmutablePair;

import app.dailycheck2.ReminderManager;
import app.dailycheck2.ReminderTimeCalculator;
import app.dailycheck2.UserContentAvailabilityChecker;
import app.onboarding2.OnboardingContent;
import app.repository.AppComponent;

import defaults.DefaultValues;

import app.time.DateUtils;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public class RitualContext {
    private Ritual ritual;
    /**
     * Resolves the ritual's current goal through findCompletedDownload; every goal getter goes
     * through getRitualCurrentGoal.
     */
    private UserContentAvailabilityChecker skillGoalResolver;
    /**
     * Reference instant for all date-based lookups: habit completion, streak computation, next
     * alarm and the default schedule.
     */
    private DateTime triggerDate;
    private AppComponent repositories;
    private ReminderTimeCalculator ritualAlarmResolver;
    private OnboardingContent defaultValuesProvider;
    private ReminderManager reminderManager;

    /**
     * Leaves every field null. Only getCompletionCountInLastDays and getHabitCount check for a
     * null ritual; the other getters dereference a null field and throw NullPointerException.
     */
    public RitualContext() {
    }

    public RitualContext(Ritual ritual,
                         DateTime triggerDate,
                         AppComponent repositories,
                         UserContentAvailabilityChecker skillGoalResolver,
                         ReminderTimeCalculator ritualAlarmResolver,
                         OnboardingContent defaultValuesProvider,
                         ReminderManager reminderManager) {
        this.ritual = ritual;
        this.repositories = repositories;
        this.skillGoalResolver = skillGoalResolver;
        this.triggerDate = triggerDate;
        this.ritualAlarmResolver = ritualAlarmResolver;
        this.defaultValuesProvider = defaultValuesProvider;
        this.reminderManager = reminderManager;
    }

    /**
     * Returns a RitualContextWrapper built around a new RitualContext, so the wrapper is a
     * subclass and callers receive it instead of the plain instance.
     */
    public static RitualContext create(Ritual ritual,
                                                        DateTime triggerDate,
                                                        AppComponent repositories,
                                                        UserContentAvailabilityChecker skillGoalResolver,
                                                        ReminderTimeCalculator ritualAlarmResolver,
                                                        OnboardingContent defaultValuesProvider,
                                                        ReminderManager reminderManager) {
        return new RitualContextWrapper(new RitualContext(ritual,
                                                                                     triggerDate,
                                                                                     repositories,
                                                                                     skillGoalResolver,
                                                                                     ritualAlarmResolver,
                                                                                     defaultValuesProvider,
                                                                                     reminderManager));
    }

    /**
     * Uses the type's default hour and minute on triggerDate's day, moved a day forward when that
     * is earlier than triggerDate. Example: a trigger at 20:00 with a default of 07:30 gives 07:30
     * the next day.
     */
    private DateTime getDefaultDateTime() {
        RitualType type = ritual.getType();
        DefaultValues defaultValues = defaultValuesProvider.getAnimation(type);
        int hours = defaultValues.hour;
        int minutes = defaultValues.minute;
        DateTime scheduledDateTime = triggerDate.withHourOfDay(hours)
                .withMinuteOfHour(minutes)
                .withSecondOfMinute(0)
                .withMillisOfSecond(0);
        if (scheduledDateTime == null) {
            return null;
        }
        scheduledDateTime = scheduledDateTime.isBefore(triggerDate) ? scheduledDateTime.plusDays(1) : scheduledDateTime;
        return scheduledDateTime;
    }

    /**
     * Walks the statuses in the order the completion repository returns them. The first entry
     * marked not done decides, and if its habit is null the result is empty instead of moving on.
     */
    private Optional<Habit> getFirstNonCompletedHabit() {
        List<UserHabit> userHabits = repositories.getUserHabitRepository()
                .findAllByRitual(ritual.getRowIdValue());
        List<ImmutablePair<UserHabit, Boolean>> habitDone = (List) repositories.getHabitCompletionRepository().getHabitStatuses(userHabits, triggerDate, true);
        for (ImmutablePair<UserHabit, Boolean> pair : habitDone) {
            if (!pair.second) {
                return Optional.ofNullable(pair.first.getHabit());
            }
        }
        return Optional.empty();
    }

    public static Habit extractHabit(ImmutablePair<UserHabit, Boolean> pair) {
        return pair.first.getHabit();
    }

    private static boolean isHabitIncomplete(ImmutablePair<UserHabit, Boolean> pair) {
        return !pair.second;
    }

    private DateTime getNextAlarm() {
        // getNextAlarmOrDefault treats a null result here as no alarm.
        return ritualAlarmResolver.findEarliestTrigger(ritual, triggerDate);
    }

    /**
     * Shuffles the incomplete habits and takes the first, so two calls can pick different habits.
     * getRandomNonCompletedHabitId and getRandomNonCompletedHabitName each call this separately
     * and need not refer to the same habit.
     */
    private Optional<Habit> getRandomNonCompletedHabit() {
        List<UserHabit> userHabits = repositories.getUserHabitRepository()
                .findAllByRitual(ritual.getRowIdValue());

        List<Habit> undoneHabits = repositories.getHabitCompletionRepository().getHabitStatuses(userHabits, triggerDate, true)
                .stream()
                .filter(RitualContext::isHabitIncomplete)
                .map(RitualContext::extractHabit)
                .collect(Collectors.toList());

        Collections.shuffle(undoneHabits);

        if (!undoneHabits.isEmpty()) {
            return Optional.ofNullable(undoneHabits.get(0));
        } else {
            return Optional.empty();
        }
    }

    private Optional<SkillGoal> getRitualCurrentGoal(Ritual ritual) {
        return skillGoalResolver.findCompletedDownload(ritual);
    }

    private List<ImmutablePair<UserHabit, Boolean>> getUserHabitDones() {
        List<UserHabit> userHabits = repositories.getUserHabitRepository()
                .findAllByRitual(ritual.getRowIdValue());
        return (List) repositories.getHabitCompletionRepository().getHabitStatuses(userHabits, triggerDate, true);
    }

    /**
     * Returns the number of times this ritual was completed in the last X days
     *
     * @param period length of period in days to check
     * @return number of times this ritual was completed in the given period
     */
    public int getCompletionCountInLastDays(int period) {
        if (ritual == null) {
            return 0;
        }
        // Counting starts at the day before triggerDate and goes back period days. Example: period
        // 3 with a trigger on the 10th checks the 9th, 8th and 7th.
        DateTime earliestCountedPeriod = triggerDate.minusDays(1); //not today (could be not complete yet)
        int countCompletion = 0;
        for (int i = 0; i < period; i++) {
            DateTime dayToLookAt = earliestCountedPeriod.minusDays(i);
            Long completionPercent = repositories.getRitualStatsRecorder()
                    .getProgressRate(ritual.getRowIdValue(), dayToLookAt);
            // Only a rate of exactly 100 counts; a null rate means no record for that day and is
            // skipped. A period of zero or less returns 0.
            if (completionPercent != null && completionPercent == 100) {
                countCompletion++;
            }
        }
        return countCompletion;
    }

    /**
     * @return id of current ritual's goal
     */
    public String getCurrentGoalId() {
        Optional<SkillGoal> currentGoal = getRitualCurrentGoal(ritual);
        // The goal id, name and type getters return null without a goal, while the numeric goal
        // getters return 0.
        return currentGoal.isPresent() ? currentGoal.get().getUid() : null;
    }

    /**
     * @return name of current ritual's goal
     */
    public String getCurrentGoalName() {
        Optional<SkillGoal> currentGoal = getRitualCurrentGoal(ritual);
        return currentGoal.isPresent() ? currentGoal.get().getTitle() : null;
    }

    /**
     * @return the current ritual goal progress
     */
    public int getCurrentGoalProgress() {
        Optional<SkillGoal> optionalSkillGoal = getRitualCurrentGoal(ritual);
        // Progress is the number of completed days recorded for the goal, and 0 without a goal.
        return optionalSkillGoal.isPresent() ? repositories.getSkillGoalHabitStatRepository().countCompletedDays(optionalSkillGoal.get()) : 0;
    }

    /**
     * @return how many goal steps are left
     */
    public int getCurrentGoalStepsLeft() {
        // Total steps minus completed days, not bounded below. This looks up the goal three times.
        return getRitualCurrentGoal(ritual).isPresent() ?
                getCurrentGoalTotalSteps() - getCurrentGoalProgress() : 0;
    }

    /**
     * @return how many steps has the ritual goal
     */
    public int getCurrentGoalTotalSteps() {
        Optional<SkillGoal> optionalSkillGoal = getRitualCurrentGoal(ritual);
        return optionalSkillGoal.isPresent() ? optionalSkillGoal.get().getValue() : 0;
    }

    /**
     * @return type of current ritual's goal
     */
    public String getCurrentGoalType() {
        Optional<SkillGoal> currentGoal = getRitualCurrentGoal(ritual);
        return currentGoal.isPresent() ? currentGoal.get().getType().name() : null;
    }

    /**
     * @return first non completed habit
     */
    public String getFirstNonCompletedHabitId() {
        Optional<Habit> firstNonCompletedHabit = getFirstNonCompletedHabit();
        return firstNonCompletedHabit.isPresent() ? firstNonCompletedHabit.get().getUid() : null;
    }

    /**
     * @return the name of the first non completed habit
     */
    public String getFirstNonCompletedHabitName() {
        Optional<Habit> firstNonCompletedHabit = getFirstNonCompletedHabit();
        return firstNonCompletedHabit.isPresent() ? firstNonCompletedHabit.get().getName() : null;
    }

    /**
     * @return how many habits does the ritual have
     */
    public int getHabitCount() {
        if (ritual == null) {
            return 0;
        }
        // Counts all user habits of the ritual, whatever their completion state at triggerDate.
        return repositories.getUserHabitRepository()
                .findAllByRitual(ritual.getRowIdValue())
                .size();
    }

    /**
     * @return how many left habit to do have the ritual
     */
    public int getHabitLeftCount() {
        // Counts the entries reported as not done at triggerDate.
        int count = 0;
        List<ImmutablePair<UserHabit, Boolean>> userHabitDones = getUserHabitDones();
        for (ImmutablePair<UserHabit, Boolean> pair : userHabitDones) {
            if (!pair.second) {
                count++;
            }
        }
        return count;
    }

    /**
     * @return the ritual id
     */
    public Long getId() {
        return ritual.getRowIdValue();
    }

    /**
     * @return the ritual name
     */
    public String getName() {
        return ritual.getName();
    }

    /**
     * @return the next alarm of the ritual or a default value based on ritual type if none is available.
     */
    public DateTime getNextAlarmOrDefault() {
        DateTime nextAlarm = getNextAlarm();
        // A null next alarm from the resolver falls back to the type's default time.
        return nextAlarm == null ? getDefaultDateTime() : nextAlarm;
    }

    /**
     * Milestones 3, 5 and 10 cover streaks up to 10, with zero and negatives mapping to 3. Above
     * 10, a multiple of 5 is returned as is and anything else rounds up to the next multiple.
     * Examples: 4 gives 5, 12 gives 12 + 5 - 2 = 15, and 20 gives 20.
     */
    public int getNextStreakGoal() {
        int actualStreak = getStreak();
        if (actualStreak <= 3) {
            return 3;
        } else if (actualStreak <= 5) {
            return 5;
        } else if (actualStreak <= 10) {
            return 10;
        } else {
            int modulo = Math.abs(actualStreak) % 5;
            if (modulo != 0) {
                //round to above number
                if (actualStreak < 0) {
                    int mod = Math.abs(actualStreak) - modulo;
                    actualStreak = -mod;
                } else {
                    return actualStreak + 5 - modulo;
                }
            }
            return actualStreak;
        }
    }

    /**
     * @return first random non completed habit
     */
    public String getRandomNonCompletedHabitId() {
        Optional<Habit> currentGoal = getRandomNonCompletedHabit();
        return currentGoal.isPresent() ? currentGoal.get().getUid() : null;
    }

    /**
     * @return the name of the first random non completed habit
     */
    public String getRandomNonCompletedHabitName() {
        Optional<Habit> firstNonCompletedHabit = getRandomNonCompletedHabit();
        return firstNonCompletedHabit.isPresent() ? firstNonCompletedHabit.get().getName() : null;
    }

    /**
     * @return how many consecutive time the ritual was completed
     */
    public int getStreak() {
        // Recomputed on every call; getNextStreakGoal and several of the is-methods reach this
        // more than once.
        return repositories.getRitualRepository()
                .computeStreak(ritual, repositories.getAlarmStore(), triggerDate);
    }

    /**
     * @return the best streak ever for the ritual
     */
    public int getStreakRecord() {
        // The best streak comes from the stats recorder while the current streak comes from the
        // ritual repository, so the two counts have different sources.
        return repositories.getRitualStatsRecorder()
                .getRitualStreak(ritual);
    }

    /**
     * @return how many streak days are left to reach the best streak ever for the ritual
     */
    public int getStreakRecordLeft() {
        // Bounded at 0, so a current streak above the record gives 0, not a negative number.
        return Math.max(0, getStreakRecord() - getStreak());
    }

    /**
     * @return the ritual type
     */
    public RitualType getType() {
        return ritual.getType();
    }

    /**
     * @return true if there is an alarm associated to the ritual.
     */
    public boolean isHasAlarm() {
        // Asks the alarm store for an active alarm on this ritual, without using triggerDate.
        return this.repositories.getAlarmStore().hasActiveAlarm(this.ritual);
    }

    public boolean isHasCurrentGoal() {
        // Uses the same lookup as the goal getters, so this is true exactly when they would find a
        // goal.
        return getRitualCurrentGoal(ritual).isPresent();
    }

    /**
     * @return true if last streak is greater than earlier
     */
    public boolean isHasNewStreakRecordToday() {
        // Equality, not a strict increase, is the test: a streak made today that ties the stored
        // record counts as a new record.
        return isHasNewStreakToday() && getStreak() == getStreakRecord();
    }

    /**
     * @return true if a streak occurred today
     */
    public boolean isHasNewStreakToday() {
        // Needs a positive streak and a last-done time that DateUtils accepts as today.
        return isHasStreak() && DateUtils.isLastInteractionToday(ritual.getLastDone());
    }

    /**
     * @return true if a streak occurred today and the completion goal was reached (3, 5, 10, 15...)
     */
    public boolean isHasReachedStreakGoalToday() {
        if (!isHasNewStreakToday()) {
            return false;
        }
        int streak = getStreak();
        // Because isHasNewStreakToday already needs a streak above 0, the matches are 3, 5, 10, 15
        // and so on; 0 never reaches this line.
        return streak == 3 || streak % 5 == 0;
    }

    /**
     * @return true if there is at least one streak
     */
    public boolean isHasStreak() {
        return getStreak() > 0;
    }

    public void setAlarm(String hour, String minutes) {
        // Hour and minute are forwarded as strings, unchanged.
        reminderManager.scheduleRepeatingAlarm(ritual, hour, minutes);
    }

    @Override
    public String toString() {
        // Shows only the ritual and the trigger date, not the collaborators.
        return "RitualContext{"
                + "ritual=" + ritual
                + ", triggerDate=" + triggerDate
                + '}';
    }
}
