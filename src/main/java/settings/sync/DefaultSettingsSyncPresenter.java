/*
 * Backs the settings sync screen with repository-driven tasks. removeById loads a ritual by id and
 * continues in SyncContinuation, which stores it in settings. The uploads and deletes chain a
 * background callable with a continuation, where the numeric arguments select each helper's step.
 * swapItems works synchronously on the settings and items already held.
 */
package settings.sync;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import java.util.List;

import app.community.TaskCallable;

import app.continuations.TaskContinuation;

import app.onboarding2.OnboardingContinuation;

import app.ritual3.ContinuationDispatcher;

import app.dailycheck2.RitualManager;

import app.repository.AppComponent;
import app.repository.UserHabitRepository;

import app.task.Task2;

import app.today2.UserHabitCallable;

public final class DefaultSettingsSyncPresenter extends SettingsSyncPresenter {
    public final AppComponent repository;
    /**
     * Set by the load chain started in removeById; swapItems passes it on to reminder
     * rescheduling.
     */
    public Ritual settings;
    public final RitualManager sync;
    public List<UserHabit> items;

    public DefaultSettingsSyncPresenter(AppComponent appComponent, RitualManager ritualManager) {
        this.repository = appComponent;
        this.sync = ritualManager;
    }

    @Override
    public final Task2<Void> removeById(long j) {
        return this.repository.getRitualRepository().observeById(j).onSuccessTask(new SyncContinuation(this, 0));
    }

    @Override
    public final Task2<Void> uploadSettings(final Ritual ritual) {
        return Task2.callInBackground(new TaskCallable(13, this, ritual)).onSuccessTask(new ContinuationDispatcher(this, 10));
    }

    @Override
    public final Task2<Void> uploadItem(final UserHabit userHabit) {
        return Task2.callInBackground(new TaskCallable(12, this, userHabit)).continueWithTask(new TaskContinuation(24, this, userHabit), Task2.DEFAULT_EXECUTOR, null);
    }

    @Override
    public final Task2<Void> deleteItem(final UserHabit userHabit) {
        return Task2.callInBackground(new UserHabitCallable(10, this, userHabit)).continueWithTask(new OnboardingContinuation(5, this, userHabit), Task2.DEFAULT_EXECUTOR, null);
    }

    @Override
    public final void swapItems(int i2, int i3) {
        // items must be loaded, both indices must be in range, and each habit needs a non-null
        // position, or this throws.
        Ritual ritual = this.settings;
        List<UserHabit> list = this.items;
        RitualManager ritualManager = this.sync;
        ritualManager.getClass();
        UserHabit userHabit = list.get(i2);
        UserHabit userHabit2 = list.get(i3);
        // The two habits trade position values, and the list moves the first to the second index;
        // e.g. [A,B,C] with 0 and 1 becomes [B,A,C].
        int intValue = userHabit.getPosition().intValue();
        userHabit.set(UserHabit.positionColumn, userHabit2.getPosition());
        userHabit2.set(UserHabit.positionColumn, Integer.valueOf(intValue));
        list.add(i3, list.remove(i2));
        // Both changed habits are saved before reminders are rescheduled and the view is told of
        // the swap.
        UserHabitRepository userHabitRepository = ritualManager.skillGoalRepository;
        userHabitRepository.store(userHabit);
        userHabitRepository.store(userHabit2);
        ritualManager.ritualScheduler.rescheduleReminders(ritual);
        withView(new SwapItemsAction(i2, i3));
    }
}
