/*
 * Continuation steps around reading onboarding, chosen by kind. Kind 0 starts a remote config
 * fetch and returns null without waiting for it. Kind 1 starts a billing callable and returns its
 * task. Kind 2 populates the database unless the previous result was true. The default branch logs
 * the definition it read, populates the database when the definition has no download step, may
 * pass a plan step to the web plan repository, and returns the definition unchanged for
 * OnboardingLoadTask kind 3 to apply.
 */
package app.onboarding2;

import androidx.compose.ui.platform.b2_2;

import app.callback.CallbackDispatcher;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.WebPlanRepository;
import co.sylavik.shared.data.Onboarding;
import co.sylavik.shared.data.OnboardingStructure;
import app.factories2.DispatchCallable;
import app.android.DispatchConsumer;
import app.android.ResultHandler;
import holdout.HoldoutConfig;
import holdout.HoldoutData;
import holdout.HoldoutManager;
import app.storage.ExperimentStorage;
import onboarding4.OnboardingStepFinder;
import predicates.PlanStepPredicate;
import onboarding3.FetchWithFallback;
import onboarding3.PurchaseDependencies;
import onboarding3.RemoteConfigDownloader;
import onboarding.OnboardingDefinition;
import app.task.Continuation2;
import app.task.Task2;

public final class ReadOnboardingTask implements Continuation2 {
    public final OnboardingPresenter presenter;
    public final int kind;

    public ReadOnboardingTask(OnboardingPresenter onboardingPresenter, int i) {
        this.kind = i;
        this.presenter = onboardingPresenter;
    }

    @Override // app.task.Continuation2
    public final Object continueWith(Task2 task) {
        switch (kind) {
            case 0:
                OnboardingPresenter onboardingPresenter = this.presenter;
                RemoteConfigDownloader remoteConfigDownloader = onboardingPresenter.remoteConfigDownloader;
                boolean isApplyOnboardingTaskCancelled = onboardingPresenter.isApplyOnboardingTaskCancelled;
                Task2 fetchTask;
                // The holdout path runs only when neither an onboarding type key nor a live
                // challenge feed id is stored. If either one is stored, fetchRemoteConfig is
                // called directly.
                if (!remoteConfigDownloader.remoteConfigStore.settings.storage.contains(ExperimentStorage.buildKey("Onboarding", "type"))
                        && remoteConfigDownloader.remoteConfigStore.settings.getString("Onboarding", "live_challenge_feed_id", null) == null) {
                    HoldoutManager holdoutManager = remoteConfigDownloader.fetchClient;
                    Task2 configTask;
                    // Holding the manager's lock makes checking and storing cachedFetch one step,
                    // so two callers cannot both start a new fetch.
                    synchronized (holdoutManager) {
                        Task2<HoldoutData> currentTask = holdoutManager.cachedFetch;
                        // reuse a fetch that is still running
                        if (currentTask != null && !currentTask.isFaulted() && !holdoutManager.cachedFetch.isCancelled() && !holdoutManager.cachedFetch.isCompleted()) {
                            configTask = holdoutManager.cachedFetch;
                        } else {
                            HoldoutConfig holdoutConfig = holdoutManager.loadCachedHoldout();
                            // A cached holdout is used directly when b2_2.v0 returns false for its
                            // name and its state is not 1. Otherwise the cached values are read,
                            // and the resulting task is stored as cachedFetch so later callers
                            // reuse it.
                            if (!b2_2.v0(holdoutConfig.holdoutName) && holdoutConfig.state != 1) {
                                Ln.i("HoldoutConfigProvider",
                                        "initialHoldoutConfigFetch() called but already have holdout assignment: %s",
                                        holdoutConfig.holdoutName);
                                configTask = Task2.forResult(holdoutConfig);
                            } else {
                                configTask = holdoutManager.executor.readCachedValues().continueWithTask(new CallbackDispatcher(holdoutManager, 6));
                                holdoutManager.cachedFetch = configTask;
                            }
                        }
                    }
                    // FetchWithFallback runs only if the holdout task succeeds, and it receives
                    // the cancelled flag that was read before the lock.
                    fetchTask = configTask.onSuccessTask(new FetchWithFallback(remoteConfigDownloader, isApplyOnboardingTaskCancelled));
                } else {
                    fetchTask = remoteConfigDownloader.fetchRemoteConfig(isApplyOnboardingTaskCancelled);
                }
                // The fetch outcome goes to ResultHandler kind 9 and is not returned; this branch
                // gives null whatever the fetch does.
                fetchTask.continueWith(new ResultHandler(9));
                return null;
            case 1:
                OnboardingPresenter onboardingPresenter2 = this.presenter;
                PurchaseDependencies purchaseDependencies = onboardingPresenter2.billingService;
                purchaseDependencies.getClass();
                // The callable's task is returned, so the next link of the chain continues after
                // the billing work.
                return Task2.call(new DispatchCallable(purchaseDependencies, 9));
            case 2:
                OnboardingPresenter onboardingPresenter3 = this.presenter;
                onboardingPresenter3.getClass();
                // A null or false result (no skill tracks stored) populates the database. Only
                // true leaves it as it is.
                if (task.getResult() == null || !((Boolean) task.getResult()).booleanValue()) {
                    onboardingPresenter3.dataInitializer.populateDatabase();
                }
                return null;
            default:
                OnboardingPresenter onboardingPresenter4 = this.presenter;
                onboardingPresenter4.getClass();
                // The cast requires the previous task to have produced an OnboardingDefinition.
                OnboardingDefinition onboardingResult = (OnboardingDefinition) task.getResult();
                Ln.i("OnboardingPresenter", "Read onboarding: %s", onboardingResult);
                OnboardingStructure onboardingStructure = onboardingResult.getOnboarding();
                onboardingPresenter4.stepJumpResolver.getClass();
                // With no "download" step the database is populated here. Otherwise the
                // download fills it.
                if (!OnboardingStepFinder.findStep("download", null, onboardingStructure.getSteps()).isPresent()) {
                    onboardingPresenter4.dataInitializer.populateDatabase();
                }
                // The plan lookup runs only when the repository is connected and the user is not
                // premium. The first step matching PlanStepPredicate kind 3, if there is one, goes
                // to DispatchConsumer kind 8.
                if (onboardingPresenter4.onboardingRepository.isConnected()) {
                    Onboarding onboarding = onboardingResult.getOnboarding();
                    WebPlanRepository webPlanRepository = onboardingPresenter4.billingManager;
                    if (!webPlanRepository.planService.isPremium()) {
                        onboarding.getSteps().stream().filter(new PlanStepPredicate(webPlanRepository, 3)).findFirst().ifPresent(new DispatchConsumer(webPlanRepository, 8));
                    }
                }
                // The same definition is returned whether or not the database or a plan step was
                // touched.
                return onboardingResult;
        }
    }
}
