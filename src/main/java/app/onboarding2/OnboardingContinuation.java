/*
 * Bundles many unrelated task continuations behind one integer kind, with target and argument cast
 * to whatever types that kind expects. A caller must pair each kind with the matching objects, or
 * the casts in continueWith throw ClassCastException. The onboarding kinds store the toolbar
 * image, poll download progress and choose whether to show web view or script steps. Other kinds
 * serve rituals, skill goals, pending notifications, feedback upload, event tracking and result
 * forwarding. View-only branches return null, and the rest return a task or value that becomes the
 * continuation's result.
 */
package app.onboarding2;

import app.today2.ActionDispatcher;
import app.analytics.AnalyticsTracker;
import app.callbacks.TaskDispatcher;
import app.callbacks4.TaggedCallback;
import cancellation.CancellationHandle;
import app.challenge.MainWorker;
import app.community.TaskCallable;
import app.mappers.EntriesMapper;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.functional.GarviDexModel;
import app.login.StaticViewAction;
import app.congrat.BehaviourEventTracker;
import app.sections.model.ProfileCallbacks;
import app.ritual.detail.RitualDetailPresenter;
import app.rituals.RitualCallbackDispatcher;
import settings.sync.DefaultSettingsSyncPresenter;
import app.skill3.DashboardPresenter;
import skills.SkillGoalPresenter;
import app.skill3.SkillLevelPresenter;
import app.skill3.SkillLevelPresenter2;
import app.skill3.SkillLevelStore;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task;
import app.task.Task2;
import app.today.sections.TodayDependencies;
import actions.TaskResultAction;
import app.wiring.CircleResultHandler;
import app.workers.JobRunner;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepScript;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.data.PendingNotification;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.DataSource;
import co.sylavik.shared.notification.manager.PendingNotificationManager;
import co.sylavik.shared.operation.BatchCancelNotificationOperation;
import co.sylavik.shared.operation.feedback.UserFeedbackMessageOperation;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import onboarding4.ChallengeTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;

public final class OnboardingContinuation implements Continuation2
{
    /**
     * Chooses the branch in continueWith. Cases 0 to 14 are explicit, and any other value falls
     * through to the default result-forwarding branch.
     */
    public final int kind;
    /**
     * Receiver of the branch, such as a presenter, job, manager or task, depending on kind.
     */
    public final Object target;
    /**
     * Per-kind extra input, such as a step, token, capture or callback.
     */
    public final Object argument;

    public OnboardingContinuation(int i, Object obj, Object obj2)
    {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object continueWith(Task2 task)
        throws Exception
    {
        final int id = this.kind;
        Object e = this.argument;
        final Object b = this.target;
        switch (id)
        {
            case 0:
                {
                    final OnboardingPresenter onboardingPresenter = (OnboardingPresenter) b;
                    final OnboardingStep step = (OnboardingStep) e;
                    // The task result must be a Dravovio. Its image is stored under
                    // "toolBarImage" before the view update, so later reads of that preference see
                    // the new value.
                    final String image = ((Dravovio) task.getResult()).getImage();
                    onboardingPresenter.uiStorage.storage.putString("toolBarImage", image);
                    // Both the step and the finished task are handed to the view action, so the
                    // view can read the same Dravovio result.
                    onboardingPresenter.updateView(new ActionDispatcher(5, step, task));
                    return null;
                }
            case 1:
                {
                    final OnboardingPresenter onboardingPresenter2 = (OnboardingPresenter) b;
                    final CancellationHandle token = (CancellationHandle) e;
                    final ChallengeTimer downloadTimer = onboardingPresenter2.challengeTimer;
                    // A stopped timer or a cancelled token ends the poll and shows
                    // StaticViewAction(13) instead of progress.
                    if (!downloadTimer.isStopped() && !token.isCancelled())
                    {
                        onboardingPresenter2.updateView(new OnboardingLoadAction(onboardingPresenter2, 5));
                        // The progress view is posted before the timer advances, so each tick
                        // displays the value from the previous update.
                        downloadTimer.updateProgress();
                        // Below 100 percent, or until the journey download finishes, the poll
                        // reschedules itself every 100 ms on the UI executor.
                        if (downloadTimer.getProgressPercent() < 100 || !onboardingPresenter2.onboardingStateStore.isJourneyDownloadFinished())
                        {
                            // Polls the progress again after 100 ms while the timer is running
                            if (!downloadTimer.isStopped())
                            {
                                // The next delay uses the token the timer holds now, not the token
                                // this poll received. It is passed on as the next poll's argument.
                                final CancellationHandle nextToken = onboardingPresenter2.challengeTimer.getTimer().getToken();
                                // Chaining a new kind-1 continuation on the UI executor repeats
                                // this branch after 100 ms, which forms the polling loop.
                                Task2.delay(100L, nextToken).continueWith(
                                                new OnboardingContinuation(1, onboardingPresenter2, nextToken),
                                                Task2.UI_THREAD_EXECUTOR);
                            }
                        }
                        else if (onboardingPresenter2.onboardingStateStore.isJourneyDownloadFinished())
                        {
                            // The timer is stopped between the two view updates, so a poll still
                            // queued sees isStopped() and takes the StaticViewAction path.
                            onboardingPresenter2.updateView(new ProfileCallbacks(28));
                            downloadTimer.stop();
                            onboardingPresenter2.updateView(new EntriesMapper(24));
                            // On the first step with email confirmation pending, MainWorker kind 2
                            // runs on the UI executor instead of tracking and advancing.
                            if (onboardingPresenter2.getCurrentStepIndex() == 0 && onboardingPresenter2.needsEmailConfirmation())
                            {
                                Task2.call(new MainWorker(onboardingPresenter2, 2), Task2.UI_THREAD_EXECUTOR, null);
                            }
                            else
                            {
                                onboardingPresenter2.trackDownloadPersonalized();
                                onboardingPresenter2.goToNextStep();
                            }
                        }
                    }
                    else
                    {
                        onboardingPresenter2.updateView(new StaticViewAction(13));
                    }
                    return null;
                }
            case 2:
                {
                    final JobRunner.Job job = (JobRunner.Job) b;
                    final CancellationHandle token = (CancellationHandle) e;
                    // Runs the job on the background executor under the given token, and the
                    // returned task becomes this continuation's result.
                    return Task2.call(job, Task2.BACKGROUND_EXECUTOR, token);
                }
            case 3:
                {
                    final OnboardingPresenter onboardingPresenter3 = (OnboardingPresenter) b;
                    final OnboardingStepWebView webView = (OnboardingStepWebView) e;
                    final boolean canShow = onboardingPresenter3.canShowWebView();
                    final AnalyticsTracker analytics = onboardingPresenter3.analytics;
                    // The web view is shown only if the presenter allows it and the task result is
                    // null or false. For example, canShow true with result TRUE skips the step,
                    // and canShow false always skips it.
                    if (canShow && (task.getResult() == null || !(Boolean) task.getResult()))
                    {
                        analytics.trackEventWithProperties("Show WebView Onboarding", onboardingPresenter3.buildWebViewEventParams(webView));
                        // The show event is tracked before the view update, and each outcome
                        // records its own event name with the same parameters.
                        onboardingPresenter3.updateView(new cyvonia.ActionDispatcher(webView, 26));
                    }
                    else
                    {
                        analytics.trackEventWithProperties("Skipped WebView Onboarding", onboardingPresenter3.buildWebViewEventParams(webView));
                        onboardingPresenter3.goToNextStep();
                    }
                    return null;
                }
            case 4:
                {
                    final OnboardingPresenter onboardingPresenter4 = (OnboardingPresenter) b;
                    final OnboardingStepScript onboardingStepScript = (OnboardingStepScript) e;
                    final boolean faulted = task.isFaulted();
                    final AnalyticsTracker analytics = onboardingPresenter4.analytics;
                    // The script is shown only when the task did not fault and produced a
                    // non-empty Optional. A faulted task, a null result or Optional.empty all
                    // advance to the next step.
                    if (!faulted && task.getResult() != null && ((Optional) task.getResult()).isPresent())
                    {
                        // On show, the view is updated first and then tracked. On skip, the order
                        // is reversed: advance first, then track.
                        onboardingPresenter4.updateView(new TaskResultAction(4, task));
                        analytics.trackEventWithProperties("Showed Script Onboarding", OnboardingPresenter.createScriptEventParams(onboardingStepScript));
                    }
                    else
                    {
                        onboardingPresenter4.goToNextStep();
                        analytics.trackEventWithProperties("Skipped Script Onboarding", OnboardingPresenter.createScriptEventParams(onboardingStepScript));
                    }
                    return null;
                }
            case 5:
                {
                    final DefaultSettingsSyncPresenter defaultSettingsSyncPresenter = (DefaultSettingsSyncPresenter) b;
                    final UserHabit habit = (UserHabit) e;
                    // Only posts a view action carrying the presenter and habit. The task result
                    // is not read here.
                    defaultSettingsSyncPresenter.updateView(new RitualCallbackDispatcher(11, defaultSettingsSyncPresenter, habit));
                    return null;
                }
            case 6:
                {
                    final RitualDetailPresenter ritualDetailPresenter = (RitualDetailPresenter) b;
                    final String s = (String) e;
                    final Ritual ritual = (Ritual) task.getResult();
                    Task result;
                    // A found ritual continues into its data load task. A missing one is logged, a
                    // TaskDispatcher(7) view action is posted, and a completed null task is
                    // returned so the chain does not fail.
                    if (ritual != null)
                    {
                        result = ritualDetailPresenter.loadRitualData(ritual);
                    }
                    else
                    {
                        Ln.wtf("RitualDetailPresenter", "Failed to find ritual with tag: %s", new Object[] { s });
                        ritualDetailPresenter.updateView(new TaskDispatcher(7));
                        result = Task2.forResult(null);
                    }
                    return result;
                }
            case 7:
                {
                    // Delegates to the dashboard's start with the given entry point, and its
                    // return value becomes the continuation result.
                    return ((DashboardPresenter) b).start((SkillLevelPresenter.EntryPoint) e);
                }
            case 8:
                {
                    final SkillGoalPresenter skillGoalPresenter = (SkillGoalPresenter) b;
                    final Capture capture = (Capture) e;
                    Task2 result;
                    // Without a skill goal an empty completed task is returned and the goal source is
                    // not asked.
                    if (skillGoalPresenter.getData().skillLevel.getSkillGoal() == null)
                    {
                        result = Task2.empty();
                    }
                    else
                    {
                        final SkillGoal skillGoal = skillGoalPresenter.getData().skillLevel.getSkillGoal();
                        final TodayDependencies goalSource = skillGoalPresenter.goalSource;
                        // Calls goalSource in the background with the goal, feeds a successful
                        // result to CircleResultHandler(4) with the capture, and drops the value
                        // with makeVoid.
                        result = Task2.callInBackground(new app.today2.TaskCallable(2, goalSource, skillGoal))
                                        .onSuccess(new CircleResultHandler(capture, 4))
                                        .makeVoid();
                    }
                    return result;
                }
            case 9:
                {
                    final SkillLevelStore dravoVioPresenter = (SkillLevelStore) b;
                    final String s2 = (String) e;
                    // The finished task and the string are passed to the view action as they are;
                    // this branch does no filtering.
                    dravoVioPresenter.updateView(new TaggedCallback(2, dravoVioPresenter, task, s2));
                    return null;
                }
            case 10:
                {
                    final SkillLevelPresenter2 skillLevelsPresenter = (SkillLevelPresenter2) b;
                    final String s3 = (String) e;
                    // Same shape as kind 9, with TaggedCallback kind 3 and the skill levels
                    // presenter.
                    skillLevelsPresenter.updateView(new TaggedCallback(3, skillLevelsPresenter, task, s3));
                    return null;
                }
            case 11:
                {
                    final PendingNotificationManager pendingNotificationManager = (PendingNotificationManager) b;
                    final TriggeredEvent triggeredEvent = (TriggeredEvent) e;
                    // A null result means there is nothing to process. Otherwise each eligible
                    // pending notification is removed in one of two ways, and ineligible ones are
                    // left untouched.
                    if (task.getResult() != null)
                    {
                        for (PendingNotification pendingNotification : (List<PendingNotification>) task.getResult())
                        {
                            if (pendingNotificationManager.isEligible(pendingNotification, triggeredEvent))
                            {
                                final DataSource remote = DataSource.REMOTE;
                                // Remote notifications are cancelled by enqueuing a batch
                                // operation that holds only this notification's timestamp, id and
                                // payload, so three remote matches enqueue three operations.
                                if (pendingNotification.source == remote)
                                {
                                    final BatchCancelNotificationOperation.CancelParams cancelParams = new BatchCancelNotificationOperation.CancelParams();
                                    final String exclusion = pendingNotification.payload.get();
                                    final long timestamp = pendingNotification.timestamp;
                                    final String notificationId = pendingNotification.id;
                                    final BatchCancelNotificationOperation.CancelNotificationConfig cancelNotificationConfig = new BatchCancelNotificationOperation.CancelNotificationConfig(timestamp, notificationId, exclusion);
                                    final ArrayList<BatchCancelNotificationOperation.CancelNotificationConfig> configs = new ArrayList<>();
                                    configs.add(cancelNotificationConfig);
                                    cancelParams.notificationsConfig = configs;
                                    final BatchCancelNotificationOperation batchCancelNotificationOperation = new BatchCancelNotificationOperation(cancelParams);
                                    pendingNotificationManager.operationQueue.enqueue(batchCancelNotificationOperation);
                                    // Skips the local delete below, so a remote notification is
                                    // only queued for cancel and not also deleted from the
                                    // repository.
                                    continue;
                                }
                                // Non-remote eligible notifications are deleted directly from the
                                // pending repository.
                                pendingNotificationManager.pendingRepository.delete(pendingNotification);
                            }
                        }
                    }
                    return null;
                }
            case 12:
                {
                    // The capture must already hold the upload destinations. Its value is read at
                    // run time, not when the continuation is built.
                    return ((UserFeedbackMessageOperation) b).uploadDatabase((co.sylavik.shared.data.source.remote.model.feedbackapi.FileUploadDestinationsJson) ((Capture) e).getValue());
                }
            case 13:
                {
                    final BehaviourEventTracker eventProcessor = (BehaviourEventTracker) b;
                    final TriggeredEvent triggeredEvent2 = (TriggeredEvent) e;
                    // Runs TaskCallable(19) on the tracker's own executor with no cancellation
                    // token.
                    return Task2.call(new TaskCallable(19, eventProcessor, triggeredEvent2), eventProcessor.executor, null);
                }
            case 14:
                {
                    final Task2 task2 = (Task2) b;
                    final Callback callback = (Callback) e;
                    final Executor executor = Task2.BACKGROUND_EXECUTOR;
                    // The outer task gets the result before the callback runs, so the callback can
                    // observe the completed task.
                    task2.setResult(task.getResult());
                    callback.accept(task.getResult());
                    // The callback's effect is the point here; the returned value is a fixed
                    // singleton.
                    return GarviDexModel.INSTANCE;
                }
            default:
                {
                    final Task2 task3 = (Task2) b;
                    final ThrowingFunction throwingFunction = (ThrowingFunction) e;
                    final Executor executor = Task2.BACKGROUND_EXECUTOR;
                    // Copies the result into the outer task and then returns whatever the function
                    // produces from that same result.
                    task3.setResult(task.getResult());
                    return throwingFunction.apply3(task.getResult());
                }
        }
    }
}
