/*
 * Routes a finished Task to one of nineteen numbered follow-up steps, or to a fallback, chosen by
 * the kind number given with a target object at construction. continueWith casts the target to the
 * class that kind expects, so a kind paired with the wrong target fails with a ClassCastException
 * before any work. Several kinds copy the task result into a field of the target (a ritual,
 * settings, the tab list) before acting on it. A few return a new Task or the result itself so the
 * next link in the chain can use it. Any kind above 18 takes the Runnable path.
 */
package app.ritual3;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.inappmessage.InAppMessage;
import co.sylavik.shared.operation.FillUserIdFromRemoteProfileOperation;

import com.google.common.collect.j0_2;
import com.google.common.collect.k0_2;

import app.task.Continuation2;
import app.task.Task;

import app.today2.ActionDispatcher;

import app.storage.StringPreference;

import app.settings2.HabitSyncPresenter;
import app.settings2.SettingsItemMapper;

import app.coaching.presenter.DailyCoachingPresenter;

import app.habit3.HabitRepositoryPresenter;

import streak.StreakCallback;

import goal.progress.GoalProgressPresenter;

import app.onboarding.OnboardingTask;

import app.login.LoginPresenter;
import app.login.StaticViewAction;

import app.challenge.WeeklyChallengePresenter;

import app.analytics.AnalyticsEvent;

import app.download.DownloadPresenterImpl;

import handlers.ResultHandler;

import app.note.presenter.HabitNotePresenter;

import app.sections.model.ProfileCallbacks;

import app.reminder.ReminderPresenter;

import app.callbacks.UiEventCallback;
import app.callbacks.MixedCallback;

import settings.sync.DefaultSettingsSyncPresenter;

import app.dailycheck.DeferredTask;

import app.async.TaskContinuation2;

import app.ritual.progress.ProgressPresenter;

import app.rituals.RitualCallbackDispatcher;

import app.congrat.scenes.MultiTaskHandler;

import app.community.TaskCallable;

import app.skill3.DashboardPresenter;
import app.skill3.IdBundle;
import app.skill3.SkillLevelPresenterImpl;
import app.skill3.SkillLevelStore;

import tabs.NavigationTabsPresenter;

import app.journal2.ActionRouter;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;

public final class ContinuationDispatcher implements Continuation2 {
    /**
     * Selects the branch in continueWith; 0 to 18 each name one presenter-specific step, and any
     * other value takes the Runnable fallback.
     */
    public final int kind;

    /**
     * Object the chosen branch acts on; its real class depends on kind and is only checked by the
     * cast inside that branch.
     */
    public final Object target;

    public ContinuationDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object continueWith(Task task) throws Exception {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                RitualPresenter ritualPresenter = (RitualPresenter) obj;
                // getClass() throws NullPointerException on a null target, so a missing presenter
                // fails here rather than deeper in the step.
                ritualPresenter.getClass();
                // The loaded ritual must be stored first, because skipRitual's background work
                // reads presenter.ritual and switches on its alarm type.
                ritualPresenter.ritual = (Ritual) task.getResult();
                return ritualPresenter.skipRitual();
            case 1:
                DailyCoachingPresenter dailyCoachingPresenter = (DailyCoachingPresenter) obj;
                dailyCoachingPresenter.getClass();
                // Only a successful task updates the view; a fault is dropped without logging, and
                // both paths return null.
                if (!task.isFaulted()) {
                    dailyCoachingPresenter.withView(new ActionRouter(23));
                    return null;
                }
                return null;
            case 2:
                HabitRepositoryPresenter habitRepositoryPresenter = (HabitRepositoryPresenter) obj;
                j0_2<RitualType> timeSlots = HabitRepositoryPresenter.TIME_SLOTS;
                habitRepositoryPresenter.getClass();
                // The view receives the task itself whatever its outcome, while the habit result
                // is also passed on to the next continuation.
                habitRepositoryPresenter.withView(new StreakCallback(1, (app.task.Task2) task));
                return (Habit) task.getResult();
            case 3:
                GoalProgressPresenter goalProgressPresenter = (GoalProgressPresenter) obj;
                goalProgressPresenter.getClass();
                // With a present result, the stored value is read before its key is removed, then
                // parsed into an InAppMessage and handed with the result map to an OnboardingTask
                // on the UI thread. Without one, the key is just removed, so the stored action is
                // cleared in either case.
                if (((Optional) task.getResult()).isPresent()) {
                    StringPreference storage = goalProgressPresenter.progressDeepLinkActionStore;
                    String value = storage.getValue();
                    storage.storage.remove(storage.key);
                    InAppMessage inAppMessage = goalProgressPresenter.jsonConverter.fromJson(value, InAppMessage.class);
                    k0_2 map = (k0_2) ((Optional) task.getResult()).get();
                    Task.call(new OnboardingTask(5, goalProgressPresenter, inAppMessage, map), Task.UI_THREAD_EXECUTOR, null);
                    return null;
                }
                goalProgressPresenter.progressDeepLinkActionStore.storage.remove(goalProgressPresenter.progressDeepLinkActionStore.key);
                return null;
            case 4:
                app.rituals.RitualPresenter ritualListPresenter = (app.rituals.RitualPresenter) obj;
                ritualListPresenter.getClass();
                ritualListPresenter.withView(new MultiTaskHandler(ritualListPresenter, 28));
                return null;
            case 5:
                LoginPresenter loginPresenter = (LoginPresenter) obj;
                loginPresenter.getClass();
                // Failure is only logged, with the stored user id; returning the task unchanged
                // lets later steps still see the fault.
                if (task.isFaulted()) {
                    Ln.e("LoginPresenter", task.getError(), "Unable to update user profile: " + loginPresenter.userStorage.getUserId());
                }
                return task;
            case 6:
                WeeklyChallengePresenter weeklyChallengePresenter = (WeeklyChallengePresenter) obj;
                weeklyChallengePresenter.getClass();
                // Only a true result updates the view and tracks the alarm-enabled event for the
                // main screen; false does nothing.
                if (((Boolean) task.getResult()).booleanValue()) {
                    weeklyChallengePresenter.withView(new StaticViewAction(8));
                    weeklyChallengePresenter.navigationState.trackEventWithProperties("Ritual Alarm Enabled", new AnalyticsEvent.EventParams("Screen", "MainActivity"));
                    return null;
                }
                return null;
            case 7:
                DownloadPresenterImpl downloadPresenterImpl = (DownloadPresenterImpl) obj;
                downloadPresenterImpl.getClass();
                downloadPresenterImpl.withView(new ResultHandler(8, task));
                return null;
            case 8:
                HabitNotePresenter habitNotePresenter = (HabitNotePresenter) obj;
                habitNotePresenter.getClass();
                habitNotePresenter.withView(new ProfileCallbacks(26));
                return null;
            case 9:
                ReminderPresenter reminderPresenter = (ReminderPresenter) obj;
                reminderPresenter.getClass();
                reminderPresenter.withView(new UiEventCallback(23));
                return null;
            case 10:
                DefaultSettingsSyncPresenter defaultSettingsSyncPresenter = (DefaultSettingsSyncPresenter) obj;
                defaultSettingsSyncPresenter.getClass();
                // The ritual is stored before DeferredTask runs, and the returned chain ends in
                // TaskContinuation2 kind 29 on the UI thread.
                defaultSettingsSyncPresenter.settings = (Ritual) task.getResult();
                return Task.call(new DeferredTask(defaultSettingsSyncPresenter, 28)).continueWith(new TaskContinuation2(defaultSettingsSyncPresenter, 29), Task.UI_THREAD_EXECUTOR, null);
            case 11:
                ProgressPresenter progressPresenter = (ProgressPresenter) obj;
                progressPresenter.getClass();
                progressPresenter.withView(new ActionDispatcher(7, progressPresenter, task));
                return null;
            case 12:
                SettingsItemMapper settingsItemMapper = (SettingsItemMapper) obj;
                settingsItemMapper.getClass();
                // A faulted task and an empty Optional both look up with null; only a present
                // value passes its string. For example, an Optional holding a code gives
                // findSubscription(code).
                return (task.isFaulted() || !((Optional) task.getResult()).isPresent()) ? settingsItemMapper.findSubscription(null) : settingsItemMapper.findSubscription((String) ((Optional) task.getResult()).get());
            case 13:
                HabitSyncPresenter habitSyncPresenter = (HabitSyncPresenter) obj;
                habitSyncPresenter.getClass();
                habitSyncPresenter.withView(new RitualCallbackDispatcher(12, habitSyncPresenter, task));
                return null;
            case 14:
                DashboardPresenter dashboardPresenter = (DashboardPresenter) obj;
                dashboardPresenter.getClass();
                // The IdBundle result is handed to TaskCallable kind 15, and the started task is
                // returned for the chain to follow.
                IdBundle idBundle = (IdBundle) task.getResult();
                return Task.call(new TaskCallable(15, dashboardPresenter, idBundle));
            case 15:
                SkillLevelStore skillLevelStore = (SkillLevelStore) obj;
                skillLevelStore.getClass();
                skillLevelStore.withView(new MixedCallback(3));
                return null;
            case 16:
                SkillLevelPresenterImpl skillLevelPresenterImpl = (SkillLevelPresenterImpl) obj;
                skillLevelPresenterImpl.getClass();
                skillLevelPresenterImpl.withView(new ActionDispatcher(12, skillLevelPresenterImpl, task));
                return null;
            case 17:
                NavigationTabsPresenter navigationTabsPresenter = (NavigationTabsPresenter) obj;
                navigationTabsPresenter.getClass();
                List list = (List) task.getResult();
                // The list is both kept as the presenter's tabs and returned unchanged as this
                // step's result.
                navigationTabsPresenter.tabs = list;
                return list;
            case 18:
                // Everything here, including any fault handling, is left to handleRemoteProfile.
                return ((FillUserIdFromRemoteProfileOperation) obj).handleRemoteProfile(task);
            default:
                Runnable runnable = (Runnable) obj;
                Executor executor = Task.BACKGROUND_EXECUTOR;
                // The Runnable runs first whatever the outcome, like a finally block. Afterwards a
                // fault is rethrown so the chain still fails, and a success passes its result
                // through unchanged.
                runnable.run();
                if (task.isFaulted()) {
                    throw task.getError();
                }
                return task.getResult();
        }
    }
}
