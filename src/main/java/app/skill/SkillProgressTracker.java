/*
 * Applies one done habit to the goal of the in-progress level of the current skill, and reports
 * whether that goal is untouched, advanced or completed. computeProgress delegates to
 * getProgressResult and, for a completed goal, marks the level's card completed and notifies
 * CardUnlockHandler. getProgressResult turns away habits that are not in the goal or come before
 * its start. It then logs an action row and updates the habit's stat, either step by step or by
 * rebuilding from every logged action of the goal. The resulting count is compared with the goal
 * value to complete the level through SkillLevelCompleter or to record progress.
 */
package app.skill;

import app.storage.ExperimentStorage;

import app.analytics.AnalyticsEvent;
import app.repository.AppComponent;
import app.repository.SkillGoalHabitActionRepository;
import app.repository.SkillGoalHabitStatRepository;
import app.repository.RitualRepository;
import app.storage.BooleanPreference;
import app.time.AppDateTime;
import app.time.Clock;
import org.joda.time.DateTimeComparator;
import org.joda.time.Days;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillGoalHabitAction;
import co.sylavik.shared.data.SkillGoalHabitStat;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.SkillGoalType;
import co.sylavik.shared.util.CollectionUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import org.joda.time.DateTime;
import today.plan.CardUnlockHandler;
import today.plan.MarkCardAsCompletedUseCase;

public final class SkillProgressTracker {
    public final AppComponent dataStore;
    public final AppDateTime dates;
    public final Clock clock;
    public final SkillLevelCompleter goalRecorder;
    public final MarkCardAsCompletedUseCase habits;
    public final CardUnlockHandler stats;
    public final CurrentSkillLevelFinder goalFinder;
    /**
     * This preference's value is sent with every analytics event this class sends.
     */
    public final BooleanPreference notifications;

    public SkillProgressTracker(AppComponent dataStore, MarkCardAsCompletedUseCase habits, CardUnlockHandler stats, BooleanPreference notifications, CurrentSkillLevelFinder goalFinder, SkillLevelCompleter goalRecorder, AppDateTime dates, Clock clock) {
        this.dataStore = dataStore;
        this.habits = habits;
        this.stats = stats;
        this.notifications = notifications;
        this.goalFinder = goalFinder;
        this.goalRecorder = goalRecorder;
        this.dates = dates;
        this.clock = clock;
    }


    /**
     * The goal level's card is marked completed only for a COMPLETED result, not for IN_PROGRESS
     * or NONE.
     */
    public final SkillGoalProgress computeProgress(UserHabit userHabit, DateTime habitAt) {
        SkillGoalProgress result = getProgressResult(userHabit, habitAt);

        SkillGoal skillGoal = result.goal;
        if (result.state == GoalState.COMPLETED && skillGoal != null) {
            // The level is looked up again by the goal uid so that its uid can be passed to the
            // card use case.
            SkillLevel skillLevel = dataStore.getGoalRepository().findGoal(skillGoal.getUid());
            habits.markCardCompleted(skillLevel.getUid());

            // The current level is looked up after the card is marked. CardUnlockHandler is
            // skipped when no current level exists.
            SkillLevel currentSkillLevel = goalFinder.findCurrentSkillLevel();
            if (currentSkillLevel != null) {
                stats.onCardCompleted(currentSkillLevel);
            }
        }

        return result;
    }

    private SkillGoalProgress getProgressResult(final UserHabit userHabit, final DateTime habitAt) {
        // Only the in-progress level of the currently selected skill counts. A missing or already
        // completed level returns NONE with no goal, before anything is written.
        final SkillLevel skillLevel = dataStore.getGoalRepository().findInProgress(dataStore.getRitualRepository().getCurrentSkillId());

        if (skillLevel == null || skillLevel.getState() == GoalState.COMPLETED) {
            return new SkillGoalProgress(null, GoalState.NONE);
        }

        // Make sure the habit is part of the SkillGoal
        final SkillGoal skillGoal = skillLevel.getSkillGoal();
        if (skillGoal == null || !skillGoal.get(SkillGoal.HABIT_IDS).contains(userHabit.getHabit().getUid())) {
            return new SkillGoalProgress(null, GoalState.NONE);
        }

        // A habit on the start day counts even if its time is earlier than the start instant.
        // Example: with a start at 18:00, a habit at 09:00 the same day passes, while any earlier
        // day returns NONE.
        final boolean habitIsAfterOrTodayFromGoalStart = habitAt.isAfter(skillLevel.getSkillGoalStartDate()) ||
                dates.isSameDay(habitAt, skillLevel.getSkillGoalStartDate());

        if (!habitIsAfterOrTodayFromGoalStart) {
            return new SkillGoalProgress(null, GoalState.NONE);
        }

        final List<String> habits = skillGoal.getHabitIds();
        // This count is read before any write, so the end of the method can tell whether this
        // habit changed the goal-wide count.
        final int originalCompletedDays = dataStore.getSkillGoalHabitStatRepository().countCompletedDays(skillGoal);

        int countCompletedDays;

        SkillGoalHabitStat habitStat = dataStore.getSkillGoalHabitStatRepository().findSkillGoal(userHabit.getHabit().getUid(), skillGoal.getUid());
        // The first time a habit is done for this goal, its stat is created with the habit and
        // goal ids, before the action below refers to it.
        if (habitStat == null) {
            habitStat = new SkillGoalHabitStat();
            habitStat.set(SkillGoalHabitStat.HABIT_ID, userHabit.getHabit().getUid());
            habitStat.putTransitory("skillgoal", skillGoal);
            habitStat.set(SkillGoalHabitStat.SKILLGOAL_ID, skillGoal.getUid());
            dataStore.getSkillGoalHabitStatRepository().database.J(habitStat, 0);
        }

        // Record in the audit table
        SkillGoalHabitAction habitAction = new SkillGoalHabitAction();
        habitAction.putTransitory("skillGoalHabitStat", habitStat);
        // The action points at the stat through its row id, so this step has to follow the lookup
        // or creation above.
        habitAction.set(SkillGoalHabitAction.SKILLGOALHABITSTAT_ID, habitStat.currentRowId());
        habitAction.set(SkillGoalHabitAction.DATE, habitAt.getMillis());
        dataStore.getHabits().database.J(habitAction, 0);

        // Only a first record (no lastDone yet), or a record for today that is later than
        // lastDone, takes the quick path in the else branch. Back-dated or out-of-order records
        // rebuild the count from the log. Example: with lastDone yesterday and habitAt today, the
        // quick path is taken. A habitAt three days ago, or one at 09:00 after a lastDone of 20:00
        // today, causes a rebuild.
        if (habitStat.getLastDone() != null && !(dates.isSameDay(habitAt, clock.now()) && habitAt.isAfter(habitStat.getLastDone()))) {

            boolean dirty = false;
            // firstDone and lastDone only widen to take in habitAt. The stat is passed to the
            // database call only when one of them moved.
            if (habitStat.getFirstDone() == null || habitAt.isBefore(habitStat.getFirstDone())) {
                habitStat.setFirstDone(habitAt);
                dirty = true;
            }

            if (habitStat.getLastDone() == null || habitAt.isAfter(habitStat.getLastDone())) {
                habitStat.setLastDone(habitAt);
                dirty = true;
            }

            if (dirty) {
                dataStore.getSkillGoalHabitStatRepository().database.J(habitStat, 0);
            }

            // Retrieve the log records of every habit stat of this goal
            SkillGoalHabitActionRepository actionRepository = dataStore.getHabits();
            md0.p_2[] statIdFields = {SkillGoalHabitStat.ID};
            md0.b0_2 statIdsQuery = new md0.b0_2(statIdFields);
            statIdsQuery.e(SkillGoalHabitStat.TABLE);
            statIdsQuery.k(SkillGoalHabitStat.SKILLGOAL_ID.i(skillGoal.getUid()));
            md0.b0_2 actionsQuery = new md0.b0_2(SkillGoalHabitAction.PROPERTIES);
            actionsQuery.k(SkillGoalHabitAction.SKILLGOALHABITSTAT_ID.k(statIdsQuery));
            List<SkillGoalHabitAction> goalActions = actionRepository.toList(actionRepository.database.K(SkillGoalHabitAction.class, actionsQuery));

            List<String> goalHabitIds = skillGoal.getHabitIds();
            int goalValue = skillGoal.getValue();
            Integer habitsPerDay = skillGoal.get(SkillGoal.MIN_HABITS_PER_DAY);
            SkillGoalType goalType = skillGoal.getType();
            // The per-day requirement defaults to every habit of the goal and is capped at that
            // count. Example: three habits with a minimum of 2 need 2, with no minimum need 3, and
            // with a minimum of 5 still need 3.
            Integer requiredHabits = Math.min(Optional.ofNullable(habitsPerDay).orElse(goalHabitIds.size()), goalHabitIds.size());

            // Per habit, the number of records of each day since the first recorded day
            HashMap<String, List<Integer>> countsByHabit = new HashMap<>();
            // Every habit of the goal gets its own list, even a habit with no actions, so the
            // evaluation below can index each list by the same day number.
            for (String habitId : goalHabitIds) {
                countsByHabit.put(habitId, new ArrayList<>());
            }
            if (!goalActions.isEmpty()) {
                Collections.sort(goalActions, new HabitActionDateComparator());
                AppDateTime.ensureInitialized();
                // Day 0 is the start of the earliest action's day, and the last index is the
                // latest action's day, with both ends included. Example: actions on Monday and
                // Wednesday give dayCount 3, and Tuesday stays at zero for every habit.
                DateTime firstDay = AppDateTime.startOfDay(goalActions.get(0).getDate());
                AppDateTime.ensureInitialized();
                int dayCount = Days.daysBetween(firstDay,
                        AppDateTime.startOfDay(goalActions.get(goalActions.size() - 1).getDate())).getDays()
                        + 1;
                for (String habitId : goalHabitIds) {
                    List<Integer> counts = countsByHabit.get(habitId);
                    for (int day = 0; day < dayCount; day++) {
                        counts.add(0);
                    }
                }
                for (SkillGoalHabitAction action : goalActions) {
                    AppDateTime.ensureInitialized();
                    DateTime actionDay = AppDateTime.startOfDay(action.getDate());
                    if (actionDay.isBefore(firstDay)) {
                        continue;
                    }
                    // The action's habit id is taken from the stat attached to the action as a
                    // transitory value.
                    List<Integer> counts = countsByHabit.get((String) (action.hasTransitory("skillGoalHabitStat")
                            ? (SkillGoalHabitStat) action.getTransitory("skillGoalHabitStat")
                            : null).get(SkillGoalHabitStat.HABIT_ID));
                    int day = Days.daysBetween(firstDay, actionDay).getDays();
                    Integer count = counts.get(day) + 1;
                    // NORMAL keeps the raw number of actions per day. Every other type stores the
                    // count clamped between 0 and 1, and the evaluation only reads it as zero or
                    // nonzero.
                    if (goalType == SkillGoalType.NORMAL) {
                        counts.set(day, count);
                        continue;
                    }
                    counts.set(day, (int) CollectionUtils.clamp(count, 0.0F, 1.0F));
                }
            }

            boolean goalReached;
            evaluation:
            {
                // STREAK needs goalValue consecutive days on which every habit was done, and fails
                // at once if any habit has fewer days than goalValue. After a miss on day d, the
                // next window starts at d+1, since no window covering d can succeed. Example: with
                // goalValue 3 and days [1,1,0,1,1,1], the window at 0 fails on day 2, and the
                // window at 3 succeeds.
                if (goalType == SkillGoalType.STREAK) {
                    for (String habitId : goalHabitIds) {
                        if (countsByHabit.get(habitId).size() < goalValue) {
                            goalReached = false;
                            break evaluation;
                        }
                    }
                    // Look for goalValue consecutive days on which every habit was done
                    int windowCount = countsByHabit.get(goalHabitIds.get(0)).size() - goalValue + 1;
                    int start = 0;
                    windows:
                    while (start < windowCount) {
                        for (String habitId : goalHabitIds) {
                            List<Integer> counts = countsByHabit.get(habitId);
                            for (int day = start; day < start + goalValue; day++) {
                                if (counts.get(day) == 0) {
                                    start = day + 1;
                                    continue windows;
                                }
                            }
                        }
                        goalReached = true;
                        break evaluation;
                    }
                    goalReached = false;
                } else if (goalType == SkillGoalType.COMPLETION_RATE_STREAK) {
                    for (String habitId : goalHabitIds) {
                        if (countsByHabit.get(habitId).size() < goalValue) {
                            goalReached = false;
                            break evaluation;
                        }
                    }
                    // Look for goalValue consecutive days on which enough habits were done
                    int windowCount = countsByHabit.get(goalHabitIds.get(0)).size() - goalValue + 1;
                    int start = 0;
                    windows:
                    while (start < windowCount) {
                        int day = start;
                        int streak = 0;
                        while (true) {
                            if (day >= start + goalValue) {
                                break windows;
                            }
                            int doneHabits = 0;
                            for (String habitId : goalHabitIds) {
                                if (countsByHabit.get(habitId).get(day) != 0) {
                                    doneHabits++;
                                }
                            }
                            if (doneHabits < requiredHabits) {
                                start = day + 1;
                                break;
                            }
                            if (++streak >= goalValue) {
                                goalReached = true;
                                break evaluation;
                            }
                            day++;
                        }
                    }
                    goalReached = false;
                } else if (goalType == SkillGoalType.COMPLETION_RATE || goalType == SkillGoalType.UNIQUE_DAY) {
                    int dayCount = countsByHabit.get(goalHabitIds.get(0)).size();
                    int threshold = goalType == SkillGoalType.COMPLETION_RATE ? requiredHabits : goalHabitIds.size();
                    int completedDays = 0;
                    for (int day = 0; day < dayCount; day++) {
                        int doneHabits = 0;
                        for (List<Integer> counts : countsByHabit.values()) {
                            if (counts.get(day) != 0) {
                                doneHabits++;
                            }
                        }
                        if (doneHabits >= threshold && ++completedDays >= goalValue) {
                            break;
                        }
                    }
                    goalReached = completedDays >= goalValue;
                } else {
                    int completedHabits = 0;
                    for (String habitId : goalHabitIds) {
                        int total = 0;
                        for (Integer count : countsByHabit.get(habitId)) {
                            total += count;
                        }
                        if (total >= goalValue) {
                            completedHabits++;
                        }
                    }
                    goalReached = completedHabits >= goalHabitIds.size();
                }
            }

            if (goalReached) {
                // A reached goal gives every stat of the goal the full goal value, so the
                // completion check below passes.
                countCompletedDays = skillGoal.getValue();
                List<SkillGoalHabitStat> goalStats = dataStore.getSkillGoalHabitStatRepository().findHabitStats(skillGoal.getUid());
                for (int i = 0; i < goalStats.size(); i++) {
                    SkillGoalHabitStat goalStat = goalStats.get(i);
                    goalStat.set(SkillGoalHabitStat.STREAK, countCompletedDays);
                }
                // Saving stops at the first failure
                SkillGoalHabitStatRepository statRepository = dataStore.getSkillGoalHabitStatRepository();
                boolean saved = true;
                for (SkillGoalHabitStat goalStat : goalStats) {
                    saved = saved && statRepository.database.J(goalStat, 0);
                }
            } else {
                // Retrieve all log records for this habitstat
                final List<SkillGoalHabitAction> records = dataStore.getHabits().queryByGoalId(habitStat);

                // NORMAL counts every action of this stat, and UNIQUE_DAY and COMPLETION_RATE
                // count distinct start-of-days. The streak types fold the sorted times through
                // SkillLevelStreakCalculator from 0, each time passing the previous time.
                SkillGoalType type = skillGoal.getType();
                switch (type) {
                case NORMAL:
                    countCompletedDays = records.size();
                    break;
                case UNIQUE_DAY:
                case COMPLETION_RATE: {
                    List<DateTime> uniqueDays = new ArrayList<>();
                    for (SkillGoalHabitAction record : records) {
                        AppDateTime.ensureInitialized();
                        DateTime day = AppDateTime.startOfDay(record.getDate());
                        if (!uniqueDays.contains(day)) {
                            uniqueDays.add(day);
                        }
                    }
                    countCompletedDays = uniqueDays.size();
                    break;
                }
                case STREAK:
                case COMPLETION_RATE_STREAK: {
                    List<DateTime> doneDates = new ArrayList<>();
                    for (SkillGoalHabitAction record : records) {
                        doneDates.add(record.getDate());
                    }
                    if (!doneDates.isEmpty()) {
                        Collections.sort(doneDates, DateTimeComparator.getInstance());
                        DateTime previous = null;
                        countCompletedDays = 0;
                        for (DateTime doneDate : doneDates) {
                            countCompletedDays = SkillLevelStreakCalculator.nextStreakCount(doneDate, countCompletedDays, previous, type);
                            previous = doneDate;
                        }
                        break;
                    }
                }
                // no records: falls through
                default:
                    countCompletedDays = 0;
                    break;
                }

                // The value stored on this stat feeds the goal-wide count read back two lines
                // below, and that count replaces the local value as the result.
                habitStat.set(SkillGoalHabitStat.STREAK, countCompletedDays);
                dataStore.getSkillGoalHabitStatRepository().database.J(habitStat, 0);

                countCompletedDays = dataStore.getSkillGoalHabitStatRepository().countCompletedDays(skillGoal);
            }
        } else {
            // The quick path advances the stored count from the old lastDone to habitAt without
            // reading the action log.
            final int nextCount = SkillLevelStreakCalculator.nextStreakCount(habitAt, SkillLevelStreakCalculator.getCompletionCount(habitStat, skillGoal.getType()), habitStat.getLastDone(), skillGoal.getType());
            habitStat.set(SkillGoalHabitStat.STREAK, nextCount);

            if (habitStat.getFirstDone() == null || habitAt.isBefore(habitStat.getFirstDone())) {
                habitStat.setFirstDone(habitAt);
            }
            habitStat.setLastDone(habitAt);

            dataStore.getSkillGoalHabitStatRepository().database.J(habitStat, 0);

            // With a single habit, its own count is the goal count. Otherwise the goal-wide count
            // is read back after the save.
            countCompletedDays = habits.size() == 1 ? nextCount : dataStore.getSkillGoalHabitStatRepository().countCompletedDays(skillGoal);
        }

        // Reaching the goal value completes the level and ends with COMPLETED, which
        // computeProgress then acts on.
        if (countCompletedDays >= skillGoal.getValue()) {
            goalRecorder.complete(skillLevel);

            GoalState status = GoalState.COMPLETED;
            AnalyticsEvent.send(skillGoal, status, skillLevel, skillGoal.getValue(), skillLevel.getSkillGoalStartDate(), null, this.notifications.getValue());

            return new SkillGoalProgress(skillGoal, status);
        }

        // Progress is reported only when the count is positive and differs from the count read at
        // the start. An unchanged count returns NONE, still carrying the goal.
        if (countCompletedDays > 0 && originalCompletedDays != countCompletedDays) {
            RitualRepository accountLinks = dataStore.getRitualRepository();
            DateTime now = accountLinks.clock.now();
            // Kept with the skill manager's other values (the storage of its current track), where
            // the rule engine reads it (UserNamespace.noGoalProgressSince).
            new ExperimentStorage(accountLinks.currentDravoVio.storage).setDate("SkillManager", "lastProgressDate", now);

            GoalState status = GoalState.IN_PROGRESS;
            AnalyticsEvent.send(skillGoal, status, null, countCompletedDays, skillLevel.getSkillGoalStartDate(), null, this.notifications.getValue());

            return new SkillGoalProgress(skillGoal, status);
        }

        return new SkillGoalProgress(skillGoal, GoalState.NONE);
    }

    static public abstract class ProgressResult {
        abstract public SkillGoal getGoal();

        abstract public GoalState getStatus();
    }
}
