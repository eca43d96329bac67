/*
 * Records habit check-ins as UserAction rows and keeps the habit, its ritual and the stats
 * recorder in step with them. checkIn looks up the ritual list and hands off to applyAction.
 * applyAction normalizes the event to a day, writes the habit action, and adjusts the habit's
 * streak and counters. It then updates daily and monthly stats, derives a ritual-level status from
 * how many of the ritual's habits are complete, and applies that status through updateRitualStats.
 * startHabit and completeRitualIfDone write start and whole-ritual completion actions to the same
 * store. Persistent state lives in the repositories reached through services; the processor holds
 * only its three collaborators.
 */
package app.dailycheck2;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.StatType;
import md0.EntryColumns;
import md0.SquidStatement;
import md0.SquidTable;
import org.joda.time.DateTime;
import app.time.AppDateTime;
import app.time.Clock;
import app.time.DateUtils;
import app.repository.AppComponent;
import app.repository.HabitCompletionRepository;
import app.repository.RitualRepository;
import app.repository.RitualStatsRecorder;
import app.repository.AlarmStore;

import java.util.ArrayList;
import java.util.List;

public final class CheckInProcessor {
    /**
     * Entry point to every repository, recorder and store used below; each method fetches them
     * from here on every call instead of keeping references.
     */
    public final AppComponent services;
    public final AppDateTime dateCalculator;
    /**
     * Supplies the current time for completeRitualIfDone; the other methods work only from dates
     * their callers pass in.
     */
    public final Clock clock;

    public CheckInProcessor(AppComponent domainFacade, AppDateTime appUtils, Clock clock) {
        this.services = domainFacade;
        this.dateCalculator = appUtils;
        this.clock = clock;
    }

    /**
     * Gets the ritual list from findMatching against the alarm store and delegates the rest to
     * applyAction, returning its ritual-level action rather than the habit one.
     */
    public final UserAction checkIn(UserHabit userHabit, Ritual ritual, HabitEventType checkInStatus, DateTime occurredAt, DateTime startOfDay) {
        AppComponent appComponent = this.services;
        return applyAction(userHabit, ritual, appComponent.getRitualRepository().findMatching(appComponent.getAlarmStore()), checkInStatus, occurredAt, startOfDay);
    }

    /**
     * Processes one habit event end to end and returns the ritual-level UserAction it built.
     * arrayList is not read here, only forwarded to applyRitualResult. The habit and ritual
     * objects are changed and saved in place, so callers see their new streaks and counters
     * afterwards.
     */
    public final UserAction applyAction(UserHabit userHabit, Ritual ritual, ArrayList arrayList, HabitEventType checkInStatus, DateTime occurredAt, DateTime startOfDay) {
        // Caps an event date that lies past the end of startOfDay's calendar day back to
        // startOfDay. With startOfDay at 06:00, an occurredAt two days later becomes that 06:00,
        // while one at 23:00 the same day is kept.
        if (startOfDay != null && occurredAt.isAfter(startOfDay.withTimeAtStartOfDay().plusDays(1))) {
            occurredAt = startOfDay;
        }
        AppDateTime appDateTime = this.dateCalculator;
        appDateTime.getClass();
        // Every record, comparison and stats key below uses this day-normalized date, so all
        // events on one calendar day share keys.
        DateTime d12 = AppDateTime.toDayDate(occurredAt);
        AppComponent appComponent = this.services;
        // Any event except an uncheck appends a new habit action. An uncheck writes nothing here;
        // it passes the habit's id to recordCompletion, which looks up an earlier completion row
        // and runs a statement against it.
        if (checkInStatus != HabitEventType.HABIT_UNCHECK) {
            UserAction userAction = new UserAction();
            userAction.set(UserAction.userHabitIdColumn, userHabit.getRowIdValue());
            userAction.set(UserAction.ritualIdColumn, userHabit.getRitualId());
            userAction.setActionType(checkInStatus);
            userAction.setDate(d12);
            appComponent.getHabitCompletionRepository().database.insert(userAction, 0);
        } else {
            recordCompletion(userHabit.getRowIdValue(), checkInStatus, d12);
        }
        switch (checkInStatus) {
            case HABIT_UNCHECK: {
                // Rolls back only when the habit's lastDone is the very day being unchecked;
                // unchecking any other day leaves lastDone, streak and nbDone untouched.
                if (!DateUtils.sameDay(d12, userHabit.getLastDone())) {
                    break;
                }
                HabitCompletionRepository profileSettings = appComponent.getHabitCompletionRepository();
                long rowIdValue = userHabit.getRowIdValue();
                // The date from findFirstGapDate becomes the new lastDone; when it is still the
                // same day as lastDone there is nothing to undo.
                DateTime previousDone = profileSettings.findFirstGapDate(rowIdValue, HabitEventType.HABIT_COMPLETE, UserAction.userHabitIdColumn, d12);
                if (DateUtils.sameDay(userHabit.getLastDone(), previousDone)) {
                    break;
                }
                userHabit.setLastDone(previousDone);
                // Streak and nbDone each drop by one but are floored at zero, so a streak of 0
                // stays 0.
                userHabit.setStreak(Math.max(userHabit.get(UserHabit.streakColumn).intValue() - 1, 0));
                EntryColumns.GarviDexEntryColumn garviDexEntryColumn = UserHabit.nbDoneColumn;
                userHabit.set(garviDexEntryColumn, Math.max(userHabit.get(garviDexEntryColumn).intValue() - 1, 0));
                break;
            }
            case HABIT_COMPLETE: {
                // Streak rules: no prior completion starts the streak at 1, and a second
                // completion on the same day leaves it alone. On a later day, the streak resets to
                // 1 when countHabitOccurrences reports any occurrence for this date, otherwise it
                // adds one (4 becomes 5). A completion dated before lastDone recomputes the streak
                // with countConsecutiveHabitDays.
                if (userHabit.getLastDone() == null) {
                    userHabit.setStreak(1);
                } else if (!DateUtils.sameDay(d12, userHabit.getLastDone())) {
                    if (userHabit.getLastDone().isBefore(d12)) {
                        if (appComponent.getAlarmStore().countHabitOccurrences(userHabit, d12) > 0) {
                            userHabit.setStreak(1);
                        } else {
                            userHabit.setStreak(userHabit.get(UserHabit.streakColumn).intValue() + 1);
                        }
                    } else {
                        userHabit.setStreak(appComponent.getHabitCompletionRepository().countConsecutiveHabitDays(userHabit.getRowIdValue(), userHabit.getLastDone(), 0));
                    }
                }
                // lastDone only moves forward, so a back-dated completion does not pull it
                // earlier, while nbDone grows on every completion, including a repeat on the same
                // day.
                if (userHabit.getLastDone() == null || userHabit.getLastDone().isBefore(d12)) {
                    userHabit.setLastDone(d12);
                }
                EntryColumns.GarviDexEntryColumn garviDexEntryColumn3 = UserHabit.nbDoneColumn;
                userHabit.set(garviDexEntryColumn3, userHabit.get(garviDexEntryColumn3).intValue() + 1);
                break;
            }
            case HABIT_SKIP: {
                // lastSkip is stored as epoch milliseconds and only moves forward; nbSkip counts
                // every skip.
                if (userHabit.getLastSkip() == null || userHabit.getLastSkip().isBefore(d12)) {
                    userHabit.set(UserHabit.lastSkipColumn, d12 != null ? Long.valueOf(d12.getMillis()) : null);
                }
                EntryColumns.GarviDexEntryColumn garviDexEntryColumn4 = UserHabit.nbSkipColumn;
                userHabit.set(garviDexEntryColumn4, userHabit.get(garviDexEntryColumn4).intValue() + 1);
                break;
            }
            case HABIT_SNOOZE: {
                // Same forward-only rule for lastSnooze, stored in milliseconds, with nbSnooze
                // counting every snooze.
                if (userHabit.getLastSnooze() == null || userHabit.getLastSnooze().isBefore(d12)) {
                    userHabit.set(UserHabit.lastSnoozeColumn, d12 != null ? Long.valueOf(d12.getMillis()) : null);
                }
                EntryColumns.GarviDexEntryColumn garviDexEntryColumn5 = UserHabit.nbSnoozeColumn;
                userHabit.set(garviDexEntryColumn5, userHabit.get(garviDexEntryColumn5).intValue() + 1);
                break;
            }
            default:
                break;
        }
        // Saves the habit only when isModified reports changes made by the branches above.
        if (userHabit.isModified()) {
            appComponent.getUserHabitRepository().store(userHabit);
        }
        RitualStatsRecorder subscriptionState = appComponent.getRitualStatsRecorder();
        subscriptionState.getClass();
        // A habit's stats are keyed by the user habit and its ritual, as the stats recorder reads them.
        switch (checkInStatus) {
            // An uncheck writes -1 as the daily success value and decrements two monthly counters:
            // the per-habit done counter and the per-weekday counter. The weekday counter is keyed
            // by the day-of-week number with no ritual id, so it aggregates across rituals.
            case HABIT_UNCHECK: {
                subscriptionState.setRecordValue(StatType.DAILY, userHabit.getRowIdValue(), ritual.getRowIdValue(), d12, "HABIT_SUCCESS", -1L);
                StatType statType4 = StatType.MONTHLY;
                subscriptionState.decrementRecord(statType4, userHabit.getRowIdValue(), ritual.getRowIdValue(), d12, "HABIT_DONE");
                subscriptionState.decrementRecord(statType4, d12.getDayOfWeek(), null, d12, "DAY_DONE");
                break;
            }
            case HABIT_COMPLETE: {
                // A completion writes 1 as the daily success value and increments the same monthly
                // keys the uncheck case decrements.
                subscriptionState.raiseRecordValueForKey(StatType.DAILY, userHabit.getRowIdValue(), ritual.getRowIdValue(), d12, "HABIT_SUCCESS", 1L);
                StatType statType3 = StatType.MONTHLY;
                subscriptionState.incrementRecord(statType3, userHabit.getRowIdValue(), ritual.getRowIdValue(), d12, "HABIT_DONE");
                subscriptionState.incrementRecord(statType3, d12.getDayOfWeek(), null, d12, "DAY_DONE");
                break;
            }
            case HABIT_SKIP: {
                // Skips and snoozes set daily success to 0 and count under their own monthly habit
                // and weekday keys instead of the done keys.
                subscriptionState.raiseRecordValueForKey(StatType.DAILY, userHabit.getRowIdValue(), ritual.getRowIdValue(), d12, "HABIT_SUCCESS", 0L);
                StatType statType = StatType.MONTHLY;
                subscriptionState.incrementRecord(statType, userHabit.getRowIdValue(), ritual.getRowIdValue(), d12, "HABIT_SKIP");
                subscriptionState.incrementRecord(statType, d12.getDayOfWeek(), null, d12, "DAY_SKIP");
                break;
            }
            case HABIT_SNOOZE: {
                subscriptionState.raiseRecordValueForKey(StatType.DAILY, userHabit.getRowIdValue(), ritual.getRowIdValue(), d12, "HABIT_SUCCESS", 0L);
                StatType statType2 = StatType.MONTHLY;
                subscriptionState.incrementRecord(statType2, userHabit.getRowIdValue(), ritual.getRowIdValue(), d12, "HABIT_SNOOZE");
                subscriptionState.incrementRecord(statType2, d12.getDayOfWeek(), null, d12, "DAY_SNOOZE");
                break;
            }
            default:
                break;
        }
        // The ritual's habits from findNotBefore for this day; the list size is the denominator
        // for the ritual status and for the completion percentage below.
        List query2 = appComponent.getUserHabitRepository().findNotBefore(ritual.getRowIdValue(), d12);
        int size = query2.size();
        int countCompletedHabits = appComponent.getRitualStatsRecorder().countCompletedHabits(ritual, query2, d12);
        HabitEventType ritualStatus;
        // countCompletedHabits is called after this event's stats were recorded. For an uncheck,
        // exactly size - 1 completed (3 habits, 2 still done) gives RITUAL_UNCHECK, and any other
        // count gives RITUAL_PARTIALLY_UNCHECK. Otherwise 0 completed gives RITUAL_SKIP even when
        // the event was a snooze, all completed gives RITUAL_COMPLETE, and anything between gives
        // RITUAL_PARTIALLY_COMPLETE.
        if (checkInStatus == HabitEventType.HABIT_UNCHECK) {
            ritualStatus = countCompletedHabits == size - 1 ? HabitEventType.RITUAL_UNCHECK : HabitEventType.RITUAL_PARTIALLY_UNCHECK;
        } else if (countCompletedHabits == 0) {
            ritualStatus = HabitEventType.RITUAL_SKIP;
        } else if (countCompletedHabits == size) {
            ritualStatus = HabitEventType.RITUAL_COMPLETE;
        } else {
            ritualStatus = HabitEventType.RITUAL_PARTIALLY_COMPLETE;
        }
        UserAction userAction2 = new UserAction();
        userAction2.set(UserAction.ritualIdColumn, ritual.getRowIdValue());
        userAction2.setActionType(ritualStatus);
        userAction2.setDate(d12);
        // Unchecked ritual statuses are not inserted; recordCompletion receives the ritual id
        // instead. The action built above is returned in both cases.
        if (ritualStatus != HabitEventType.RITUAL_PARTIALLY_UNCHECK && ritualStatus != HabitEventType.RITUAL_UNCHECK) {
            appComponent.getHabitCompletionRepository().database.insert(userAction2, 0);
        } else {
            recordCompletion(ritual.getRowIdValue(), ritualStatus, d12);
        }
        // Ritual counters are updated and saved before the streak is computed, so computeStreakNow
        // receives a ritual that already reflects this event. The percentage is completed over
        // total times 100, e.g. 2 of 4 habits gives 50.0.
        updateRitualStats(ritual, ritualStatus, d12);
        RitualRepository downloads = appComponent.getRitualRepository();
        AlarmStore workouts = appComponent.getAlarmStore();
        downloads.getClass();
        int streak2 = RitualRepository.computeStreakNow(workouts, ritual);
        appComponent.getRitualStatsRecorder().applyRitualResult(ritual, arrayList, ritualStatus, d12, (countCompletedHabits * 100.0f) / size, streak2);
        return userAction2;
    }

    /**
     * Chooses a lookup by the event's ordinal. Ordinal 14 searches for a RITUAL_COMPLETE row on
     * the ritual-id column, and ordinal 3 for a HABIT_COMPLETE row on the user-habit-id column,
     * both on the given day. Any other ordinal returns without touching storage. j11 must be the
     * row id matching the chosen column.
     */
    public final void recordCompletion(long j11, HabitEventType habitEventType, DateTime dateTime) {
        int ordinal = habitEventType.ordinal();
        AppComponent appComponent = this.services;
        UserAction completion;
        switch (ordinal) {
            case 14: {
                HabitCompletionRepository habitCompletionRepository = appComponent.getHabitCompletionRepository();
                HabitEventType ritualComplete = HabitEventType.RITUAL_COMPLETE;
                habitCompletionRepository.getClass();
                completion = habitCompletionRepository.findCompletionOn(j11, ritualComplete, UserAction.ritualIdColumn, dateTime);
                break;
            }
            case 3: {
                HabitCompletionRepository habitCompletionRepository2 = appComponent.getHabitCompletionRepository();
                HabitEventType habitComplete = HabitEventType.HABIT_COMPLETE;
                habitCompletionRepository2.getClass();
                completion = habitCompletionRepository2.findCompletionOn(j11, habitComplete, UserAction.userHabitIdColumn, dateTime);
                break;
            }
            default:
                return;
        }
        // When no row matches, nothing is executed; otherwise a statement on the UserAction table
        // restricted to that row's id is built and run.
        if (completion != null) {
            HabitCompletionRepository profileSettings = appComponent.getHabitCompletionRepository();
            long id = completion.getRowIdValue();
            profileSettings.getClass();
            SquidTable table = UserAction.table;
            SquidStatement query = new SquidStatement(table);
            query.where(UserAction.idColumn.eq(id));
            profileSettings.database.execute(query);
        }
    }

    /**
     * Logs a HABIT_START action for the habit's day, using the same date cap as applyAction; no
     * counters, streaks or stats are touched.
     */
    public final void startHabit(UserHabit userHabit, DateTime date, DateTime dayFromReferences) {
        if (dayFromReferences != null && date.isAfter(dayFromReferences.withTimeAtStartOfDay().plusDays(1))) {
            date = dayFromReferences;
        }
        AppDateTime appDateTime = this.dateCalculator;
        appDateTime.getClass();
        DateTime d11 = AppDateTime.toDayDate(date);
        UserAction userAction = new UserAction();
        userAction.set(UserAction.userHabitIdColumn, userHabit.getRowIdValue());
        userAction.set(UserAction.ritualIdColumn, userHabit.getRitualId());
        userAction.setActionType(HabitEventType.HABIT_START);
        userAction.setDate(d11);
        this.services.getHabitCompletionRepository().database.insert(userAction, 0);
    }

    /**
     * Marks the ritual complete for today when every habit returned for today reports
     * HABIT_COMPLETE. Nothing happens when the ritual's status today is already RITUAL_COMPLETE or
     * when the ritual has no habits.
     */
    public final void completeRitualIfDone(Ritual ritual) {
        DateTime now = this.clock.now();
        AppDateTime appDateTime = this.dateCalculator;
        appDateTime.getClass();
        DateTime todayReference = AppDateTime.toDayDate(now);
        AppComponent appComponent = this.services;
        HabitEventType status = appComponent.getRitualStatsRecorder().getRitualStatus(ritual.getRowIdValue(), todayReference);
        if (status != HabitEventType.RITUAL_COMPLETE) {
            List query = appComponent.getUserHabitRepository().findNotBefore(ritual.getRowIdValue(), todayReference);
            DateTime dateValue = null;
            int i11 = 0;
            int i12 = 0;
            for (UserHabit userHabit : (List<UserHabit>) query) {
                i11++;
                // Per-habit status comes from the stats recorder for today's local date, not from
                // each habit's lastDone.
                if (appComponent.getRitualStatsRecorder().getHabitStatus(todayReference.toLocalDate(), userHabit.getRowIdValue(), ritual.getRowIdValue()) == HabitEventType.HABIT_COMPLETE) {
                    i12++;
                }
                if (dateValue == null || dateValue.isAfter(userHabit.getLastDone())) {
                    dateValue = userHabit.getLastDone();
                }
            }
            if (i11 > 0 && i12 == i11) {
                // The ritual action is attributed to the last habit in the list, taking both its
                // user-habit id and its ritual id.
                UserHabit userHabit2 = (UserHabit) query.get(query.size() - 1);
                UserAction userAction = new UserAction();
                userAction.set(UserAction.userHabitIdColumn, userHabit2.getRowIdValue());
                userAction.set(UserAction.ritualIdColumn, userHabit2.getRitualId());
                userAction.setActionType(HabitEventType.RITUAL_COMPLETE);
                userAction.setDate(todayReference);
                appComponent.getHabitCompletionRepository().database.insert(userAction, 0);
                RitualRepository downloads = appComponent.getRitualRepository();
                AlarmStore workouts = appComponent.getAlarmStore();
                downloads.getClass();
                // Unlike applyAction, the streak is computed and the result recorded before
                // updateRitualStats changes the ritual's counters.
                int streak = RitualRepository.computeStreakNow(workouts, ritual);
                appComponent.getRitualStatsRecorder().recordRitualResult(ritual, HabitEventType.RITUAL_COMPLETE, todayReference, 100.0f, streak);
                updateRitualStats(ritual, HabitEventType.RITUAL_COMPLETE, todayReference);
            }
        }
    }

    /**
     * Applies a ritual-level event to the ritual's own columns, chosen by the event's ordinal, and
     * saves the ritual only when something changed; ordinals other than 14, 9, 11, 12 and 8 change
     * nothing.
     */
    public final void updateRitualStats(Ritual ritual, HabitEventType persistenceEventType, DateTime d12) {
        int ordinal = persistenceEventType.ordinal();
        AppComponent appComponent = this.services;
        switch (ordinal) {
            case 14: {
                // Rolls back only when LAST_DONE is the given day. It then moves LAST_DONE to the
                // date from findFirstGapDate and drops STREAK and NB_DONE by one each, floored at
                // zero; if that date is the same day, nothing changes.
                if (!DateUtils.sameDay(d12, ritual.getLastDone())) {
                    break;
                }
                HabitCompletionRepository habitCompletionRepository = appComponent.getHabitCompletionRepository();
                long rowIdValue = ritual.getRowIdValue();
                habitCompletionRepository.getClass();
                DateTime date = habitCompletionRepository.findFirstGapDate(rowIdValue, HabitEventType.RITUAL_COMPLETE, UserAction.ritualIdColumn, d12);
                if (DateUtils.sameDay(ritual.getLastDone(), date)) {
                    break;
                }
                ritual.setLastDone(date);
                ritual.setStreak(Math.max(ritual.get(Ritual.STREAK).intValue() - 1, 0));
                EntryColumns.GarviDexEntryColumn garviDexEntryColumn = Ritual.NB_DONE;
                ritual.set(garviDexEntryColumn, Math.max(ritual.get(garviDexEntryColumn).intValue() - 1, 0));
                break;
            }
            case 9: {
                // Same streak rules as a habit completion, with occurrences counted by
                // countOccurrences for the ritual and back-dated events recomputed by
                // countConsecutiveRitualDays. LAST_DONE only moves forward, and NB_DONE grows on
                // every call.
                if (ritual.getLastDone() == null) {
                    ritual.setStreak(1);
                } else if (!DateUtils.sameDay(d12, ritual.getLastDone())) {
                    if (ritual.getLastDone().isBefore(d12)) {
                        if (appComponent.getAlarmStore().countOccurrences(ritual, d12) > 0) {
                            ritual.setStreak(1);
                        } else {
                            ritual.setStreak(ritual.get(Ritual.STREAK).intValue() + 1);
                        }
                    } else {
                        ritual.setStreak(appComponent.getHabitCompletionRepository().countConsecutiveRitualDays(ritual.getRowIdValue(), ritual.getLastDone(), 0));
                    }
                }
                if (ritual.getLastDone() == null || ritual.getLastDone().isBefore(d12)) {
                    ritual.setLastDone(d12);
                }
                EntryColumns.GarviDexEntryColumn garviDexEntryColumn5 = Ritual.NB_DONE;
                ritual.set(garviDexEntryColumn5, ritual.get(garviDexEntryColumn5).intValue() + 1);
                break;
            }
            case 11: {
                // LAST_SKIP is set when it is unset or earlier than the given day and left alone
                // when equal or later; NB_SKIP is incremented either way.
                EntryColumns.LongColumn lastSkipColumn = Ritual.LAST_SKIP;
                Long obj4 = ritual.containsNonNullValue(lastSkipColumn) ? ritual.get(lastSkipColumn) : null;
                if ((obj4 == null ? null : new DateTime(obj4)) != null) {
                    Long obj5 = ritual.containsNonNullValue(lastSkipColumn) ? ritual.get(lastSkipColumn) : null;
                    if ((obj5 == null ? null : new DateTime(obj5)).isBefore(d12)) {
                        ritual.set(lastSkipColumn, d12 != null ? Long.valueOf(d12.getMillis()) : null);
                    }
                } else {
                    ritual.set(lastSkipColumn, d12 != null ? Long.valueOf(d12.getMillis()) : null);
                }
                EntryColumns.GarviDexEntryColumn garviDexEntryColumn3 = Ritual.NB_SKIP;
                ritual.set(garviDexEntryColumn3, ritual.get(garviDexEntryColumn3).intValue() + 1);
                break;
            }
            case 12: {
                // Same forward-only update for LAST_SNOOZE, with NB_SNOOZE counted on every call.
                EntryColumns.LongColumn lastSnoozeColumn = Ritual.LAST_SNOOZE;
                Long obj2 = ritual.containsNonNullValue(lastSnoozeColumn) ? ritual.get(lastSnoozeColumn) : null;
                if ((obj2 == null ? null : new DateTime(obj2)) != null) {
                    Long obj3 = ritual.containsNonNullValue(lastSnoozeColumn) ? ritual.get(lastSnoozeColumn) : null;
                    if ((obj3 == null ? null : new DateTime(obj3)).isBefore(d12)) {
                        ritual.set(lastSnoozeColumn, d12 != null ? Long.valueOf(d12.getMillis()) : null);
                    }
                } else {
                    ritual.set(lastSnoozeColumn, d12 != null ? Long.valueOf(d12.getMillis()) : null);
                }
                EntryColumns.GarviDexEntryColumn garviDexEntryColumn2 = Ritual.NB_SNOOZE;
                ritual.set(garviDexEntryColumn2, ritual.get(garviDexEntryColumn2).intValue() + 1);
                break;
            }
            case 8: {
                // LAST_START only moves forward and no counter is kept for starts; a stored value
                // on or after the given day leaves the switch early.
                EntryColumns.LongColumn lastStartColumn = Ritual.LAST_START;
                Long obj6 = ritual.containsNonNullValue(lastStartColumn) ? ritual.get(lastStartColumn) : null;
                if ((obj6 == null ? null : new DateTime(obj6)) != null) {
                    Long obj7 = ritual.containsNonNullValue(lastStartColumn) ? ritual.get(lastStartColumn) : null;
                    if (!(obj7 == null ? null : new DateTime(obj7)).isBefore(d12)) {
                        break;
                    }
                }
                ritual.set(lastStartColumn, d12 != null ? Long.valueOf(d12.getMillis()) : null);
                break;
            }
            default:
                break;
        }
        if (ritual.isModified()) {
            appComponent.getRitualRepository().saveRitual(ritual);
        }
    }
}
