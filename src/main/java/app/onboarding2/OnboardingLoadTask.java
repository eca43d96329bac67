/*
 * Continuation steps that load and apply the onboarding definition for the presenter, chosen by
 * kind. Kind 0 resets the verifier's cached result and fetches onboarding again. Kind 1 builds the
 * read chain that ends in this class's kind 3. Kind 2 starts a callable with the first journey id.
 * The default branch checks the read definition and applies it to shared presenter state: the
 * onboarding, its steps, the saved journey id, the stored onboarding and manager config ids, and
 * the image prefetch.
 */
package app.onboarding2;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Onboarding;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.manager.MissingOnboardingException;
import co.sylavik.shared.util.RuntimeAssert;
import app.ui.tabs.FilterPredicate;
import app.challenge.MainWorker;
import onboarding4.AlnoTraVerifier;
import onboarding4.OnboardingStateStore;
import onboarding4.OnboardingStepFinder;
import onboarding4.DataInitializer;
import onboarding.OnboardingDefinition;
import cancellation.CancellationHandle;
import app.task.Continuation2;
import app.task.Task2;
import username.UsernameExtractor;

import java.util.List;
import java.util.Objects;

public final class OnboardingLoadTask implements Continuation2 {
    public final OnboardingPresenter presenter;
    public final int kind;

    public OnboardingLoadTask(OnboardingPresenter onboardingPresenter, int i) {
        this.kind = i;
        this.presenter = onboardingPresenter;
    }

    @Override // app.task.Continuation2
    public final Object continueWith(Task2 task) throws MissingOnboardingException {
        switch (kind) {
            case 0:
                OnboardingPresenter onboardingPresenter = this.presenter;
                AlnoTraVerifier onboardingCache = onboardingPresenter.alnoTraVerifier;
                // double-checked reset of the onboarding's cached challenge input
                if (onboardingCache.resolved) {
                    // The flag is checked again under the lock because another thread may clear it
                    // between the first check and taking the lock. The unlocked check skips
                    // locking when resolved is already false.
                    synchronized (onboardingCache) {
                        if (onboardingCache.resolved) {
                            onboardingCache.cachedResult = null;
                            onboardingCache.resolved = false;
                        }
                    }
                }
                return onboardingPresenter.fetchOnboardingTask("Retry Download Onboarding");
            case 1:
                OnboardingPresenter onboardingPresenter2 = this.presenter;
                // requireNonNull throws NullPointerException before any task is built if the
                // provider is missing.
                Objects.requireNonNull(onboardingPresenter2.onboardingProvider);
                // Chain order: read from preferences, then read onboarding on the background
                // executor, then apply it on success through this class's default branch (kind 3).
                // The read gives the definition itself (not a task), so it is a plain continuation.
                return Task2.call(new MainWorker(onboardingPresenter2.onboardingProvider, 3)).continueWith(new ReadOnboardingTask(onboardingPresenter2, 3), Task2.BACKGROUND_EXECUTOR, null).onSuccess(new OnboardingLoadTask(onboardingPresenter2, 3));
            case 2:
                OnboardingPresenter onboardingPresenter3 = this.presenter;
                // The journey id is read here on the calling thread, and the callable captures it
                // together with the initializer.
                String journeyId = onboardingPresenter3.userProfile.getFirstDravoVioId();
                DataInitializer taskScheduler = onboardingPresenter3.dataInitializer;
                taskScheduler.getClass();
                return Task2.call(new OnboardingTaskCallable(1, taskScheduler, journeyId));
            default:
                OnboardingPresenter onboardingPresenter4 = this.presenter;
                onboardingPresenter4.getClass();
                // The result is cast to OnboardingDefinition. Kind 1 chains ReadOnboardingTask
                // kind 3, which returns that type, in front of this branch.
                OnboardingDefinition onboardingResult = (OnboardingDefinition) task.getResult();
                // When userMetadata's value is true, the definition is returned as it is, with no
                // checks run and no presenter state applied.
                if (!onboardingPresenter4.userMetadata.getValue()) {
                    Onboarding onboarding = onboardingResult.getOnboarding();
                    // The missing-data check runs only when the onboarding has a journey id; an
                    // onboarding without one goes straight to being applied.
                    if (onboarding.getJourneyId() != null) {
                        String onboardingJourneyId = onboarding.getJourneyId();
                        boolean isDataMissing;
                        // Data counts as missing only when the journey is not in the skill
                        // repository and no step is of type download. For example, an unknown id
                        // with a download step passes, while an unknown id without one throws.
                        if (onboardingPresenter4.onboardingProvider.onboardingStore.getDravoVioRepository().skillRepository.find(onboardingJourneyId) == null) {
                            onboardingPresenter4.stepJumpResolver.getClass();
                            isDataMissing = !OnboardingStepFinder.findStep("download", null, onboarding.getSteps()).isPresent();
                        } else {
                            isDataMissing = false;
                        }
                        if (isDataMissing) {
                            String message = "Data is missing for onboarding's journey with id: " + onboarding.getJourneyId();
                            Ln.wtf("OnboardingPresenter", message);
                            // The throw happens before any presenter field is set, so a rejected
                            // definition leaves the earlier onboarding and steps in place.
                            throw new MissingOnboardingException(message);
                        }
                    }
                    onboardingPresenter4.onboarding = onboarding;
                    onboardingPresenter4.firstDravoVioSaver.saveFirstDravoVioId(onboarding.getJourneyId());
                    onboardingPresenter4.steps = onboarding.getSteps();
                    // The loop stops at the first challenge step that is not last and reports it
                    // once. A challenge step in last place, or no challenge step at all, reports
                    // nothing. For example, types [intro, challenge, end] report at index 1.
                    for (int i = 0; i < onboardingPresenter4.steps.size(); i++) {
                        boolean isNotLast = i != onboardingPresenter4.steps.size() - 1;
                        if (onboardingPresenter4.steps.get(i).getType().equals("challenge") && isNotLast) {
                            RuntimeAssert.crashInDebugAndLogWtf("challenge step is not the last in the onboarding config, any steps after that won't be handled.");
                            break;
                        }
                    }
                    UsernameExtractor usernameExtractor = onboardingPresenter4.usernameExtractor;
                    Object extractedName = usernameExtractor.getName();
                    boolean isAutoFillEnabled = onboardingPresenter4.feature.isEnabled("auto_fill_username");
                    // FilterPredicate kind 14 is tried on the steps, and the flag is true as soon
                    // as any one of them matches.
                    boolean containsNameStep = onboardingPresenter4.steps.stream().anyMatch(new FilterPredicate(onboardingPresenter4, 14));
                    Object defaultParams = AnalyticsEvent.EventParams.EMPTY;
                    // The eight slots alternate key and value, giving four named parameters.
                    Object[] params = new Object[8];
                    params[0] = "ExtractedUsername";
                    params[1] = b2_2.W(null);
                    params[2] = "OnboardingContainsNameStep";
                    params[3] = containsNameStep;
                    params[4] = "IsFeatureFlagActive";
                    params[5] = isAutoFillEnabled;
                    params[6] = "Source";
                    usernameExtractor.extract();
                    params[7] = b2_2.W(null);
                    AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams(params);
                    // The params are built in every case, but the failure event is sent only when
                    // getName() returned null.
                    if (extractedName == null) {
                        onboardingPresenter4.analytics.trackEventWithProperties("Failed To Extract Username", eventParams);
                    }
                    String id = onboarding.getId();
                    boolean hasId = b2_2.t0(id);
                    OnboardingStateStore onboardingStateStore = onboardingPresenter4.onboardingStateStore;
                    // The stored id is replaced and the loading step flag is reset to false only
                    // when b2_2.t0 returns true for the new id and that id differs from the stored
                    // one. An unchanged id keeps its stored loading step.
                    if (hasId && !onboardingStateStore.getOnboardingId().equals(id)) {
                        onboardingStateStore.setOnboardingId(id);
                        onboardingStateStore.setLoadingStep(false);
                    }
                    String managerConfigId = onboarding.getManagerConfig().getId();
                    // The manager config id gets the same kind of conditional update, but the
                    // loading step flag is left alone here.
                    if (b2_2.t0(managerConfigId) && !onboardingStateStore.getOnboardingManagerConfigId().equals(managerConfigId)) {
                        onboardingStateStore.setOnboardingManagerConfigId(managerConfigId);
                    }
                    List<OnboardingStep> steps = onboarding.getSteps();
                    app.task.CancellationTokenSource cancellationToken = onboardingPresenter4.deeplinkCancellation;
                    // All steps of the onboarding go to the prefetcher together with the
                    // presenter's deeplink cancellation token.
                    onboardingPresenter4.onboardingPrefetcher.prefetchImages(steps, null, cancellationToken);
                    app.fetch.FetchListener onboardingListener = onboardingPresenter4.fetchListener;
                    // The listener is added to its own fetcher each time a definition is applied.
                    onboardingListener.fetcher.addListener(onboardingListener);
                    return onboardingResult;
                }
                return onboardingResult;
        }
    }
}
