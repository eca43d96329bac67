/*
 * Packs many task continuations into one class: kind picks the step, and target holds the
 * presenter, operation, callback or callable that step works on. Each case reads the finished task
 * and then returns a follow-up Task2 for the chain to wait on, returns a plain value, or returns
 * null after dispatching view actions. A cast fails with ClassCastException if target does not
 * match the kind.
 */
package settings.sync;

import app.camera.impl.TooltipAction;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.operation.HoldoutRemoteConfigInitialSyncOperation;
import co.sylavik.shared.operation.UploadProfileToBackendIfMissingOperation;
import co.sylavik.shared.operation.feedback.UserFeedbackMessageOperation;

import app.today2.TodayCallable;

import app.clicks.TaskDispatcher;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tabs.NavigationTabsPresenter;

import app.inappmessage.BackgroundLoadTask;
import app.home.ReinforceTask;

import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

import app.skill3.ReminderTracker;
import app.skill3.SkillLevelPresenter2;
import app.skill3.IdBundle;
import app.skill3.SkillLevelPresenter;

import app.repository.ChallengeRepository;

import app.repository.RitualRepository;

import app.async.TaskContinuation2;

import app.profile2.ProfileTaskAdapter;

import app.login.StaticViewAction;

import app.settings2.SettingsPresenter;

import app.sync4.ProfileSyncPresenter;
import app.sync4.UserSyncContinuation;

import app.ritual.detail.RitualDetailPresenter;

import app.dailycheck.DeferredTask;


import ritual.RitualPresenterImpl;

import app.functional.Callback;

public final class SyncContinuation implements Continuation2 {
    public final int kind;
    public final Object target;

    public SyncContinuation(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // app.task.Continuation2
    public final Object continueWith(Task2 task2) throws Exception {
        final int i2 = this.kind;
        final Object obj = this.target;
        switch (i2) {
            case 0:
                final DefaultSettingsSyncPresenter defaultSettingsSyncPresenter = (DefaultSettingsSyncPresenter) obj;
                defaultSettingsSyncPresenter.getClass();
                // The result must be a Ritual; it is stored in settings before the next background
                // step starts, which gives swapItems the ritual it later reschedules.
                Ritual ritual = (Ritual) task2.getResult();
                defaultSettingsSyncPresenter.settings = ritual;
                // Returns the follow-up chain so the outer task completes only after it; 28 and 29
                // select the steps in those helpers.
                return Task2.callInBackground(new DeferredTask(defaultSettingsSyncPresenter, 28)).continueWithTask(new TaskContinuation2(defaultSettingsSyncPresenter, 29), Task2.DEFAULT_EXECUTOR, null);
            case 1:
                RitualPresenterImpl ritualPresenterImpl = (RitualPresenterImpl) obj;
                ritualPresenterImpl.getClass();
                Ritual ritual2 = (Ritual) task2.getResult();
                // Captures carry values from the background callable to the continuation; the two
                // constructors take them in opposite order. The last step shows the ritual, so it
                // runs on the UI thread (on a worker, withView would only post it on).
                Capture capture = new Capture();
                Capture capture2 = new Capture();
                return Task2.callInBackground(new BackgroundLoadTask(ritualPresenterImpl, ritual2, capture2, capture)).continueWithTask(new ReinforceTask(ritualPresenterImpl, ritual2, capture, capture2, 1), Task2.UI_THREAD_EXECUTOR, null);
            case 2:
                RitualDetailPresenter ritualDetailPresenter = (RitualDetailPresenter) obj;
                ritualDetailPresenter.getClass();
                // The loaded ritual goes straight to loadRitualData, whose return value becomes
                // this step's result.
                return ritualDetailPresenter.loadRitualData((Ritual) task2.getResult());
            case 3:
                SettingsPresenter settingsPresenter = (SettingsPresenter) obj;
                settingsPresenter.getClass();
                // A failed sync is logged and a failure action reaches the view, while success
                // sends a different action. Both paths return null, so the error is not passed on.
                if (task2.isFaulted()) {
                    Ln.e("AdvancedSettingsPresent", task2.getError(), "sync failed", new Object[0]);
                    settingsPresenter.withView(new ProfileTaskAdapter(6));
                    return null;
                }
                settingsPresenter.withView(new StaticViewAction(25));
                return null;
            case 4:
                ProfileSyncPresenter profileSyncPresenter = (ProfileSyncPresenter) obj;
                profileSyncPresenter.getClass();
                // The view action is sent first; the pending-store task below runs only when a
                // current id exists.
                profileSyncPresenter.withView(new TooltipAction(profileSyncPresenter, 6));
                RitualRepository idProvider = profileSyncPresenter.ritualRepository;
                if (idProvider.hasCurrentDravoVio()) {
                    String id = idProvider.getCurrentDravoVioId();
                    ChallengeRepository pendingStore = profileSyncPresenter.challengeRepository;
                    pendingStore.getClass();
                    // This inner task is started but not returned, so the outer chain finishes
                    // without waiting for it or seeing its errors.
                    Task2.callInBackground(new TaskDispatcher(6, pendingStore, id)).continueWith(new UserSyncContinuation(profileSyncPresenter), Task2.DEFAULT_EXECUTOR);
                    return null;
                }
                return null;
            case 5:
                SkillLevelPresenter skillAlarm = (SkillLevelPresenter) obj;
                skillAlarm.getClass();
                // Returning the task lets the chain wait for the background lookup built from the
                // IdBundle result.
                return Task2.callInBackground(new TodayCallable(4, skillAlarm, (IdBundle) task2.getResult()));
            case 6:
                SkillLevelPresenter2 skillLevelPresenter2 = (SkillLevelPresenter2) obj;
                skillLevelPresenter2.getClass();
                // Only sends a view action; the finished task's result is not read.
                skillLevelPresenter2.withView(new ReminderTracker(skillLevelPresenter2, 0));
                return null;
            case 7:
                NavigationTabsPresenter navigationTabsPresenter = (NavigationTabsPresenter) obj;
                navigationTabsPresenter.getClass();
                // The result must be a List of tabs; the next step gets their mapping.
                List list = (List) task2.getResult();
                return navigationTabsPresenter.navigator.getTabMapping(list);
            case 8:
                // Kinds 8 to 10 hand the whole task to the operation's own step method and return
                // its value unchanged.
                return ((HoldoutRemoteConfigInitialSyncOperation) obj).onRefreshCompleted(task2);
            case 9:
                return ((UploadProfileToBackendIfMissingOperation) obj).checkProfileResult(task2);
            case 10:
                return UserFeedbackMessageOperation.sendFeedbackStep((UserFeedbackMessageOperation) obj, task2);
            case 11:
                Callback callback = (Callback) obj;
                Executor executor = Task2.BACKGROUND_EXECUTOR;
                // A failure is first given to the callback and then rethrown, so the chain stays
                // faulted; a success passes the result through.
                if (task2.isFaulted()) {
                    callback.accept(task2.getError());
                    throw task2.getError();
                }
                return task2.getResult();
            default:
                Callable callable = (Callable) obj;
                Executor executor2 = Task2.BACKGROUND_EXECUTOR;
                // A cancelled predecessor short-circuits to the shared CANCELLED task without
                // calling the callable; otherwise the callable's task is returned for the chain to
                // follow.
                return task2.isCancelled() ? Task2.CANCELLED : (Task2) callable.call();
        }
    }
}
