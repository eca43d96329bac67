/*
 * Runs off the UI thread after a habit check-in: it records the completion, works out goal
 * progress, updates reminders and marks the habit done in the matching history day, then returns
 * everything as one HomeDependencies.Snapshot. CongratPresenterImpl.loadCongrats creates it with
 * empty Capture holders, and call() fills those holders before reading them back into the
 * snapshot. The goal state picks the branch: COMPLETED looks up the current card and the next
 * goal, IN_PROGRESS only records goal and state, and any other state leaves the goal holders
 * empty. Holders a branch never sets are still read into the snapshot.
 */
package app.home;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.util.ImmutablePair;
import dayitem.DayItem;

import app.repository.RitualRepository;
import app.dailycheck2.ReminderManager;
import app.repository.GoalRepository;
import app.skill.SkillGoalProgress;
import app.task.Capture;
import app.time.AppDateTime;
import app.time.Clock2;
import app.time.DateUtils;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class CompleteRitualCall implements Callable {
    public final HomeDependencies presenter;
    public final UserHabit user;
    public final Ritual ritual;
    public final DateTime completedAt;
    public final Capture habits;
    public final Capture statuses;
    public final Capture inProgressHabits;
    public final Capture ritualHabits;
    public final Capture nextHabits;
    /**
     * Entries are cast to DayItem in call(); the day matching the check-in date is changed in
     * place, so anyone else holding that DayItem sees the flag.
     */
    public final List history;
    public final Capture ritualStatuses;
    public final Capture nextRituals;
    public final Capture reinforced;

    public CompleteRitualCall(HomeDependencies presenter, UserHabit user, Ritual ritual, DateTime completedAt, Capture habits, Capture statuses, Capture inProgressHabits,
            Capture ritualHabits, Capture nextHabits, List list, Capture ritualStatuses, Capture nextRituals, Capture reinforced) {
        this.presenter = presenter;
        this.user = user;
        this.ritual = ritual;
        this.completedAt = completedAt;
        this.habits = habits;
        this.statuses = statuses;
        this.inProgressHabits = inProgressHabits;
        this.ritualHabits = ritualHabits;
        this.nextHabits = nextHabits;
        this.history = list;
        this.ritualStatuses = ritualStatuses;
        this.nextRituals = nextRituals;
        this.reinforced = reinforced;
    }

    @Override
    public final Object call() {
        SkillLevel ritualHabit;
        HomeDependencies repositories = presenter;
        // The check-in is recorded first because its returned UserAction supplies the date and
        // action type used later, such as RITUAL_COMPLETE when the whole ritual is now done rather
        // than only this habit.
        UserAction status = repositories.feedRepository.checkIn(user, ritual, HabitEventType.HABIT_COMPLETE, completedAt, null);
        SkillGoalProgress record = repositories.sorter.computeProgress(user, completedAt);
        if (record.state == GoalState.COMPLETED) {
            RitualRepository idSource = repositories.reminderSource;
            String ritualId = idSource.getCurrentDravoVioId();
            Dravovio card = repositories.dayRepository.find(ritualId);
            habits.setValue(record.goal);
            statuses.setValue(record.state);
            // With no card found, or a card not yet completed, the next goal is looked up; a
            // completed card instead goes into inProgressHabits, which RitualCompletedAction reads
            // as the finished card to show.
            if (card == null || !card.isCompleted()) {
                String habitId = record.goal.getUid();
                GoalRepository goalRepository = repositories.tabRepository;
                SkillLevel habit = goalRepository.findGoal(habitId);
                ritualHabits.setValue(habit);
                ritualId = idSource.getCurrentDravoVioId();
                // The next skill is the one one position further in the current card; for example,
                // a habit whose skill sits at position 3 looks up position 4 in the card whose id
                // idSource currently returns.
                Skill nextHabit = repositories.onboardingRepository.findBySkillAndPosition(habit.getSkill().getPosition().intValue() + 1, ritualId);
                if (nextHabit != null) {
                    ritualHabit = goalRepository.findContentGoal(nextHabit.getUid());
                } else {
                    ritualHabit = null;
                }
                // When no next goal content is found, an INTERNET_REQUIRED card is stored and
                // tracked and a sync of the current card is scheduled; nextHabits stays unset, so
                // RitualCompletedAction takes its ComputeTask path.
                if (ritualHabit == null) {
                    repositories.featureSource.upsert(CardType.INTERNET_REQUIRED);
                    repositories.purchaseSource.trackProductEvent(CardType.INTERNET_REQUIRED);
                    repositories.sessionSource.scheduleDravoVioSync(idSource.getCurrentDravoVioId());
                } else {
                    nextHabits.setValue(ritualHabit);
                }
            } else {
                inProgressHabits.setValue(card);
            }
        } else if (record.state == GoalState.IN_PROGRESS) {
            statuses.setValue(record.state);
            habits.setValue(record.goal);
        }
        AppDateTime.getInstance();
        DateTime now = AppDateTime.toDateTime(Clock2.now());
        DateTime explicitFilterAt = status.getDate();
        // True only when the check-in date falls on the same calendar day as the clock's now; it
        // gates the reminder rescheduling further down.
        boolean explicitFilterInTheFuture = DateUtils.isSameDay(explicitFilterAt, now);
        ReminderManager reminders = repositories.profileSource;
        // With no enabled alarm for the ritual, its stored alarm reminders are deleted.
        if (reminders.repository.findRecurringAlarms(ritual).size() == 0) {
            reminders.deleteReminders(reminders.repository.findAlarms(ritual));
        }
        // Finishing the whole ritual schedules its notification and alarm and reports completion;
        // otherwise only the pending habits are handed on.
        if (status.getActionType() == HabitEventType.RITUAL_COMPLETE) {
            reminders.scheduleNotification(ritual);
            reminders.scheduleAlarmBip(ritual);
            repositories.ritualAnalytics.trackRitualComplete(ritual);
            repositories.ritualAnalytics.onScheduleCanceled(ritual);
        } else {
            // The habit-resume notification is rebuilt from the ritual's habits still pending.
            repositories.ritualAnalytics.onBatchAdded(ritual, repositories.userSettings.findIncompleteSorted(ritual));
        }
        DateTime day = status.getDate();

        // The first history day on the same calendar day as the check-in date is used, and any
        // later match is ignored.
        Optional dayItem = Optional.empty();
        for (Object element : history) {
            DayItem item = (DayItem) element;
            if (DateUtils.isSameDay(item.dateTime, day)) {
                dayItem = Optional.of(item);
                break;
            }
        }

        // Marks the completed habit as done in the day item of the completion
        Optional hydrated;
        if (dayItem.isPresent()) {
            DayItem item = (DayItem) dayItem.get();
            List userHabits = item.userHabits;
            int index = 0;
            // Walks the day's pairs until one holds a UserHabit with the same row id; if none
            // matches, index ends equal to the list size and List.set throws
            // IndexOutOfBoundsException.
            while (index < userHabits.size()
                    && ((UserHabit) ((ImmutablePair) userHabits.get(index)).first).getRowId() != user.getRowId()) {
                index++;
            }
            // The pair is replaced rather than edited, with the flag forced to TRUE.
            userHabits.set(index, new ImmutablePair<>(user, Boolean.TRUE));
            hydrated = Optional.of(item);
        } else {
            hydrated = Optional.empty();
        }
        ritualStatuses.setValue(status);
        // Left empty when no history day matches the check-in date.
        nextRituals.setValueOptional(hydrated);

        if (explicitFilterInTheFuture) {
            reminders.rescheduleReminders(ritual);
        }
        // Whether the ritual has an alarm set (tracked with the habit completion).
        Boolean reinforced = repositories.subscriptions.hasActiveAlarm(ritual);
        this.reinforced.setValue(reinforced);
        // Arguments follow Snapshot's parameter order, and each cast must match the type stored in
        // that holder above, or the cast fails at run time.
        return new HomeDependencies.Snapshot(
                (UserAction) ritualStatuses.getValue(),
                (DayItem) nextRituals.getValue(),
                (GoalState) statuses.getValue(),
                (Dravovio) inProgressHabits.getValue(),
                (SkillGoal) habits.getValue(),
                (SkillLevel) ritualHabits.getValue(),
                (SkillLevel) nextHabits.getValue(),
                (Boolean) this.reinforced.getValue());
    }
}
