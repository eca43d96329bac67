/*
 * Records one habit event in the ritual player and stores, in Capture objects, the facts that a
 * later step reads. It logs the check-in, and for a habit completion it works out the skill goal's
 * state. A completed goal or track is persisted, and a track sync is scheduled when the next goal
 * is missing. It then updates the session count and reminders by event type, records the habit's
 * status, and replaces presenter.state with a GoalProgress summary. Last, it decides whether the
 * ritual is over and which ritual-level event applies.
 */
package app.callbacks4;

import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.util.RuntimeAssert;

import app.ui.dispatch.ContinuationAdapter;

import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import app.dailycheck2.ReminderManager;
import app.repository.AppComponent;
import app.repository.UserHabitRepository;
import app.skill.SkillGoalProgress;
import app.storage.UiStorage;
import app.task.Capture;

public final class HabitCompletionTask implements Callable {
    /**
     * Set at the end of call() to whether the current habit was the last in presenter.habitList.
     */
    public final Capture finishedCapture;
    /**
     * Left unset unless the event is HABIT_COMPLETE and the goal is COMPLETED or IN_PROGRESS.
     */
    public final Capture goalStateCapture;
    /**
     * Ends up holding the habit event itself, or a RITUAL_* event when the last habit was handled.
     */
    public final Capture eventTypeCapture;
    /**
     * Whether the current ritual has an active alarm, read from the alarm store as the last step.
     */
    public final Capture flagCapture;
    public final LorviTroPresenterImpl presenter;
    public final HabitEventType eventType;
    public final UserHabit userHabit;
    public final DateTime time;
    /**
     * Set for an IN_PROGRESS goal, and for a COMPLETED one only when the whole track is not
     * completed.
     */
    public final Capture skillGoalCapture;

    public HabitCompletionTask(LorviTroPresenterImpl presenter, UserHabit userHabit, HabitEventType eventType, DateTime dateTime, Capture goalStateCapture, Capture skillGoalCapture, Capture eventTypeCapture, Capture finishedCapture, Capture flagCapture) {
        this.presenter = presenter;
        this.userHabit = userHabit;
        this.eventType = eventType;
        this.time = dateTime;
        this.goalStateCapture = goalStateCapture;
        this.skillGoalCapture = skillGoalCapture;
        this.eventTypeCapture = eventTypeCapture;
        this.finishedCapture = finishedCapture;
        this.flagCapture = flagCapture;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The check-in is logged for every event type, before any counts, reminders or statuses
        // change.
        this.presenter.eventTracker.checkIn(this.userHabit, this.presenter.currentRitual, this.eventType, this.time, this.presenter.lastSeenTime);
        HabitEventType habitEventType = HabitEventType.HABIT_COMPLETE;
        if (this.eventType == habitEventType) {
            SkillGoalProgress progress = this.presenter.sessionTimer.computeProgress(this.userHabit, this.time);
            GoalState completed = GoalState.COMPLETED;
            GoalState goalState = progress.state;
            SkillGoal skillGoal = progress.goal;
            // A completed goal either finishes the whole track or just this goal; only the second
            // case records the goal for display and checks for a next goal.
            if (goalState == completed) {
                this.goalStateCapture.setValue(goalState);
                AppComponent database = this.presenter.database;
                Dravovio dravovio = database.getChallengeRepository().find(this.presenter.ritualRepo.getCurrentDravoVioId());
                UiStorage preferences = this.presenter.preferences;
                if (dravovio != null && dravovio.isCompleted()) {
                    String uid = dravovio.getUid();
                    // The per-track flag key is built from the track uid, e.g. uid "t1" gives
                    // "shouldShowCompletedTrack_t1".
                    preferences.storage.putBoolean("shouldShowCompletedTrack_" + uid, true);
                } else {
                    preferences.storage.putString("completedGoalId", skillGoal.getUid());
                    this.skillGoalCapture.setValue(skillGoal);
                    SkillLevel skillLevel = database.getGoalRepository().findGoal(skillGoal.getUid());
                    // The next skill is looked up at position + 1 in the current track, e.g. a
                    // goal whose skill is at position 3 leads to position 4.
                    Skill findBySkillAndPosition = database.getDravoVioRepository().findBySkillAndPosition(skillLevel.getSkill().getPosition().intValue() + 1, this.presenter.ritualRepo.getCurrentDravoVioId());
                    // No goal is available for the next skill of the track
                    if ((findBySkillAndPosition != null ? database.getGoalRepository().findGoalByName(findBySkillAndPosition.getUid()) : null) == null) {
                        // An INTERNET_REQUIRED status card is stored and tracked, and a sync of
                        // the current track is scheduled.
                        database.getStatusRepository().upsert(CardType.INTERNET_REQUIRED);
                        this.presenter.analyticsLogger.trackProductEvent(CardType.INTERNET_REQUIRED);
                        this.presenter.dravoVioSyncScheduler.scheduleDravoVioSync(this.presenter.ritualRepo.getCurrentDravoVioId());
                    }
                }
            } else if (goalState == GoalState.IN_PROGRESS) {
                this.skillGoalCapture.setValue(skillGoal);
                this.goalStateCapture.setValue(goalState);
            }
        }
        // These branches follow the declaration order of HabitEventType: ordinal 2 counts up the
        // session and reschedules reminders, 4 resets the count, and 5 resets it and sets a
        // snooze.
        int ordinal = this.eventType.ordinal();
        if (ordinal == 2) {
            this.presenter.sessionCount++;
            this.presenter.reminderManager.rescheduleReminders(this.presenter.currentRitual);
        } else if (ordinal == 4) {
            this.presenter.sessionCount = 0;
        } else if (ordinal == 5) {
            this.presenter.sessionCount = 0;
            // 1800000 ms puts the snooze reminder 30 minutes after clock.now().
            DateTime plusMillis = this.presenter.clock.now().plusMillis(1800000);
            ReminderManager reminderManager = this.presenter.reminderManager;
            // The ritual's earlier snooze reminders are deleted first, so the new one is the only
            // snooze reminder left for this ritual.
            reminderManager.deleteReminders(reminderManager.repository.findSnoozeAlarms(this.presenter.currentRitual));
            this.presenter.reminderManager.createReminder(this.presenter.currentRitual, plusMillis, ReminderType.USERHABIT_SNOOZE);
        }
        // A habit already recorded as HABIT_COMPLETE is never overwritten, so a later event can't
        // undo its completion; a missing or other status is replaced by this event.
        if (!this.presenter.habitStatuses.containsKey(this.userHabit.getRowIdValue()) || ((HabitEventType) this.presenter.habitStatuses.get(this.userHabit.getRowIdValue())) != habitEventType) {
            this.presenter.habitStatuses.put(this.userHabit.getRowIdValue(), this.eventType);
        }
        // The summary is built only from a goal captured above, and its completed flag comes from
        // the captured state.
        Optional ofNullable = Optional.ofNullable((SkillGoal) this.skillGoalCapture.getValue());
        boolean z = this.goalStateCapture.getValue() == GoalState.COMPLETED;
        RuntimeAssert.assertInBackground();
        if (ofNullable.isPresent()) {
            ContinuationAdapter adapter = this.presenter.ritualStore;
            // True when every habit of the goal has been completed in this ritual
            boolean allHabitsComplete = false;
            if (ofNullable.isPresent()) {
                allHabitsComplete = true;
                HashMap hashMap = new HashMap();
                // Each key of habitStatuses is a row id; the UserHabit row is fetched for each, so
                // the statuses can be keyed by habit id and matched against the goal.
                for (Long l : this.presenter.habitStatuses.keySet()) {
                    UserHabitRepository userHabitRepository = (UserHabitRepository) adapter.state;
                    hashMap.put(userHabitRepository.attachRelations(userHabitRepository.database.fetch(UserHabit.class, l.longValue(), UserHabit.columns)).getHabitId(), (HabitEventType) this.presenter.habitStatuses.get(l));
                }
                // The flag turns false at the first goal habit that is missing or not
                // HABIT_COMPLETE; a goal with no habit ids leaves it true.
                for (String str : ((SkillGoal) ofNullable.get()).getHabitIds()) {
                    if (!hashMap.containsKey(str) || hashMap.get(str) != HabitEventType.HABIT_COMPLETE) {
                        allHabitsComplete = false;
                        break;
                    }
                }
            }
            Boolean bool = Boolean.valueOf(allHabitsComplete);
            Boolean valueOf = Boolean.valueOf(z);
            String title = ((SkillGoal) ofNullable.get()).getTitle();
            String str2 = bool == null ? " hasGoalProgress" : "";
            if (valueOf == null) {
                str2 = str2.concat(" isGoalCompleted");
            }
            if (str2.isEmpty()) {
                // hasGoalProgress receives allHabitsComplete and isGoalCompleted whether the
                // captured state was COMPLETED; the title becomes the summary's name.
                this.presenter.state = new GoalProgress(bool.booleanValue(), valueOf.booleanValue(), title);
            } else {
                throw new IllegalStateException("Missing required properties:".concat(str2));
            }
        }
        boolean finished = false;
        // The ritual is finished at the last habit: with 4 habits, index 3 gives 3 + 1 >= 4.
        if (this.presenter.currentHabitIndex + 1 >= this.presenter.habitList.size()) {
            finished = true;
        }
        if (!finished) {
            this.eventTypeCapture.setValue(this.eventType);
        } else {
            int countCompletedHabits = this.presenter.countCompletedHabits();
            // Zero completed habits gives RITUAL_SKIP, a count equal to presenter.completedHabits
            // gives RITUAL_COMPLETE, and anything else RITUAL_PARTIALLY_COMPLETE, e.g. 2 when
            // completedHabits is 3.
            HabitEventType habitEventType2 = countCompletedHabits == 0 ? HabitEventType.RITUAL_SKIP : countCompletedHabits == this.presenter.completedHabits ? HabitEventType.RITUAL_COMPLETE : HabitEventType.RITUAL_PARTIALLY_COMPLETE;
            if (habitEventType2 == HabitEventType.RITUAL_COMPLETE) {
                // Only a full completion is reported to notificationCallback.
                this.presenter.notificationCallback.trackRitualComplete(this.presenter.currentRitual);
            }
            this.eventTypeCapture.setValue(habitEventType2);
        }
        this.finishedCapture.setValue(Boolean.valueOf(finished));
        // The flag is captured for the following step, which tracks it with the completed task.
        this.flagCapture.setValue(this.presenter.database.getAlarmStore().hasActiveAlarm(this.presenter.currentRitual));
        return null;
    }
}
