/*
 * Presenter for the add-habits screen. Each operation starts a task chain that does its work in a
 * task and then, on Task.UI_THREAD_EXECUTOR, passes the outcome to the attached view through
 * withView. The continuations share state through public fields: ritual and ritualState are set
 * when a ritual is loaded or reset, and habitItems holds the list last shown. habitComparator
 * reads ritual, so records can be ordered only after a ritual is loaded.
 */
package app.ritual2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import app.analytics.AnalyticsTracker;

import app.auth.TokenContinuation;

import app.common.IndexedLambda;

import app.content4.DispatchTask;

import app.dailycheck2.RitualManager;

import app.factories2.DispatchCallable;

import app.feed.createpost.TaskCallable;

import app.purchase.HabitLimitChecker;
import app.purchase.SubscriptionTask;

import app.repository.ItemRepository;
import app.repository.RitualRepository;
import app.repository.SyncTask;
import app.repository.UserHabitRepository;

import app.storage.UserStorage;

import app.sync2.SyncRecord;

import remoteconfig.HabitMode;

import app.task.Capture;
import app.task.Task;

import app.async.TaskContinuation;

import java.util.ArrayList;
import java.util.List;

public final class AddHabitsPresenter extends AddHabitsPresenterBase {

    public final UserStorage userStorage;
    public final ItemRepository itemRepository;
    public final Feature feature;
    public final RitualManager ritualManager;
    public final AnalyticsTracker analytics;
    public final UserHabitRepository habitRepository;
    public final HabitLimitChecker ritualServices;
    public final RitualRepository ritualRepository;
    public final ArrayList<SyncRecord> habitItems;
    public List<UserHabit> habits;
    public Ritual ritual;
    public HabitMode ritualState;
    public final IndexedLambda habitsLock;
    public int habitCount;
    public final AddHabitsComparator habitComparator;

    public AddHabitsPresenter(RitualRepository ritualRepository,
                              UserHabitRepository habitRepository,
                              ItemRepository itemRepository,
                              RitualManager ritualManager,
                              HabitLimitChecker ritualServices,
                              Feature feature,
                              AnalyticsTracker analytics,
                              UserStorage userStorage) {
        this.itemRepository = itemRepository;
        this.feature = feature;
        this.ritualManager = ritualManager;
        this.habitsLock = new IndexedLambda(9);
        this.habitItems = new ArrayList<>();
        this.analytics = analytics;
        this.userStorage = userStorage;
        this.ritualRepository = ritualRepository;
        this.habitRepository = habitRepository;
        this.ritualServices = ritualServices;
        // Kind 0 selects the ordering by ritual-type position and then by name.
        this.habitComparator = new AddHabitsComparator(this, 0);
    }

    /**
     * Matches by habit uid, not by object identity; returns false for an empty list and stops at
     * the first match.
     */
    public static boolean containsHabit(Habit habit, List userHabits) {
        for (UserHabit userHabit : (List<UserHabit>) userHabits) {
            if (userHabit.getHabit().getUid().equals(habit.getUid())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Task<Void> resetRitual() {
        // The state changes before the task starts, so it already reads RITUAL_UNDEFINED while the
        // habit list loads; AddHabitsResultTask kind 1 then replaces habitItems and shows them.
        this.ritualState = HabitMode.RITUAL_UNDEFINED;
        return Task.call(new DispatchCallable(this, 17))
                .continueWith(new AddHabitsResultTask(this, 1), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task<Void> loadRitual(long settingsId) {
        // Marked defined up front; AddHabitsResultTask kind 0 sets it again along with the loaded
        // ritual and starts the habit work for it.
        this.ritualState = HabitMode.RITUAL_DEFINED;
        final Task<Ritual> idRitual = ritualRepository.observeById(settingsId);
        return idRitual
                .continueWithTask(new AddHabitsResultTask(this, 0));
    }

    @Override
    public final Task<UserHabit> addHabitToRitual(Habit habit, boolean ignoreTooManyHabitsWarning) {
        // The capture carries the user habit created in the SyncTask step over to the
        // SubscriptionTask step that runs afterwards on the UI thread.
        Capture<UserHabit> userHabitCapture = new Capture<>();
        // The first step evaluates isHabitAllowed for the current ritual, and the add itself runs
        // on Task.DEFAULT_EXECUTOR as the onSuccessTask step.
        return Task.call(new AddHabitsCallable(this, 0))
                .onSuccessTask(new SyncTask(2,
                        this, userHabitCapture, habit, ignoreTooManyHabitsWarning), Task.DEFAULT_EXECUTOR)
                .continueWith(new SubscriptionTask(6, this, userHabitCapture, habit), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onViewAttached(AddHabitsView view) {
        this.analytics.trackIdEvent("Add Habits Displayed");
    }

    @Override
    public final Task<UserHabit> loadHabitsForGoal(String goalId, boolean evaluateGoal) {
        return this.itemRepository.observeByUuid(goalId)
                .continueWithTask(new TokenContinuation(4, this, evaluateGoal));
    }

    @Override
    public final Task<Void> deleteHabit(Habit habit) {
        return Task.call(new TaskCallable(16, this, habit))
                .continueWith(new DispatchTask(24, this, habit), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onHabitSelected(String habitId) {
        // Runs the full check, including the custom-habit cap, then reports the result with
        // habitId to the view on the UI thread.
        Task.call(new AddHabitsCallable(this, 1))
                .continueWith(new AddHabitsCallback(this, habitId, 1), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void setIgnoreTooManyHabitsWarning(Boolean ignore) {
        // Unboxing a null ignore throws NullPointerException before anything is stored.
        boolean ignoreValue = ignore;
        userStorage.store.putBoolean("ignoreTooManyHabitsPerRitualWarning", ignoreValue);
    }

    @Override
    public final Task<Void> createCustomHabit(String habitName,
                                 String habitIconResName,
                                 String serverUrl) {
        // The uid passed to createHabit is derived from habitName.
        final String habitUid = b2_2.W(habitName);
        // TaskContinuation is attached as the onSuccess step, and AddHabitsCallback kind 0 then
        // reports to the view on the UI thread.
        return itemRepository.habitCreator.createHabit(itemRepository, habitUid,
                habitIconResName, serverUrl)
                .onSuccess(new TaskContinuation(18, this, habitName))
                .continueWith(new AddHabitsCallback(this, habitName, 0), Task.UI_THREAD_EXECUTOR, null);
    }




}
