/*
 * Drives circle onboarding: it tracks ids of selected circles, redraws the view as they change,
 * loads suggestions for the discover step, and joins the selection. Selection changes are asserted
 * on the UI thread, and ViewStateListener reads the same set when refreshing the view. Joining
 * chains membership loading, a sync step and a result handler through a shared Capture, and the
 * Integer at the end is reported as the onboarding count.
 */
package torteno;

import co.sylavik.shared.util.RuntimeAssert;

import actions.ActionDispatcher;
import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.android.TaskContinuation;
import app.callback.CallbackDispatcher;
import app.callback.MultiCallback;
import app.circles2.CirclesRepository;
import app.lottie.CompositeTask;
import app.task.Capture;
import app.task.Task2;
import app.dorvoza.PresenterCallback;
import app.wiring.CircleResultHandler;
import app.wiring.CircleSyncDependencies;
import onboarding2.OnboardingPrefs;
import onboarding2.OnboardingStep;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class TorteNoPresenter extends TorteNoBase {
    public final AnalyticsTracker analytics;
    public final CirclesRepository circleRepository;
    public final CircleSyncDependencies circleService;
    public final UserAuthManager feedProvider;
    public final OnboardingPrefs onboardingState;
    /**
     * Ids of selected circles; replaced wholesale by onParamsUpdated and passed by reference into
     * the join chain.
     */
    public final HashSet joinedCircles = new HashSet();
    /**
     * Starts at -1, so until raised any selection size meets the all-joined test in
     * ViewStateListener.
     */
    public int maxCircles = -1;

    public TorteNoPresenter(CirclesRepository circlesRepository,
                              CircleSyncDependencies circleSyncDependencies,
                              UserAuthManager feedSourceManager, AnalyticsTracker analyticsTracker,
                              OnboardingPrefs onboardingPrefs) {
        this.circleRepository = circlesRepository;
        this.circleService = circleSyncDependencies;
        this.feedProvider = feedSourceManager;
        this.analytics = analyticsTracker;
        this.onboardingState = onboardingPrefs;
    }

    @Override
    public final void addCircle(String circleId) {
        RuntimeAssert.assertOnUiThread();
        joinedCircles.add(circleId);
        // The listener acts here as a view action, redrawing selection, empty or all-joined state
        // and progress.
        withView(new ViewStateListener(this, 1));
    }

    @Override
    public final void loadPrimaryFeeds() {
        // The sign-in check runs off the UI thread, and the mode 0 listener acts on its Boolean.
        Task2.callInBackground(new FeedsCallable(feedProvider, 0)).subscribe(new OnboardingStepListener(this, 0));
    }

    @Override
    public final void loadSecondaryFeeds() {
        Task2.callInBackground(new FeedsCallable(feedProvider, 1)).subscribe(new OnboardingStepListener(this, 1));
    }

    @Override
    public final void removeCircle(String circleId) {
        RuntimeAssert.assertOnUiThread();
        joinedCircles.remove(circleId);
        withView(new ActionDispatcher(this, 3));
    }

    @Override
    public final void showDiscoverStep() {
        onboardingState.markStepCompleted(OnboardingStep.STEP_DISCOVER);
        analytics.trackIdEvent("Circle Onboarding Shown");
        // Suggestions pass through a continuation on the UI thread executor before the resulting
        // list reaches ViewStateListener mode 0.
        circleRepository.loadCircleSuggestions().continueWith(new TaskContinuation(this, 23), Task2.UI_THREAD_EXECUTOR).subscribe(new ViewStateListener(this, 0));
    }

    @Override
    public final void onParamsUpdated(HashMap map) {
        joinedCircles.clear();
        for (Object next : map.values()) {
            // Non-String values in the map are skipped.
            if (next instanceof String) {
                joinedCircles.add((String) next);
            }
        }
    }

    @Override
    public final Map<String, Object> getAnalyticsProperties() {
       if (joinedCircles.isEmpty()) return Collections.emptyMap();

        // Keys are numbered in the set's iteration order, so {a, b} gives JOINED_CIRCLE_0 and
        // JOINED_CIRCLE_1 with no fixed pairing to ids.
        Map<String, Object> map = new HashMap<>(joinedCircles.size());
        int i = 0;
        for (Object objectValue : joinedCircles) {
            map.put("JOINED_CIRCLE_" + i, objectValue);
            i++;
        }
        return map;
    }

    public final void joinSelectedCircles() {
        withView(new PresenterCallback(6));
        HashSet joinedCircles = this.joinedCircles;
        CircleSyncDependencies circleSyncDependencies = this.circleService;
        // Shared holder between the joining step and the result handler
        Capture capture = new Capture<>(0);
        // Failures go to MultiCallback; on success ViewStateListener mode 2 receives the Integer
        // count.
        circleSyncDependencies.repository.loadMemberships(joinedCircles).onSuccessTask(new CallbackDispatcher(circleSyncDependencies, 14)).continueWith(new CompositeTask(4, circleSyncDependencies, joinedCircles, capture)).onSuccess(new CircleResultHandler(capture, 0))
                .subscribe(new ViewStateListener(this, 2), new MultiCallback(this, 19));
    }
}
