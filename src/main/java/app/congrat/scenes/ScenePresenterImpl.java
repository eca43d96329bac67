/*
 * Drives a congrat screen one scene at a time. onScreenStart clears the per-screen ritual and
 * quote fields, resolves the screen's text and starts two tasks. scheduleScene works out whether a
 * scene is ready and feeds that through SceneContinuation and a Capture into
 * SceneSelectionCallback, which shows the scene and may call scheduleDelayedScene. That method
 * waits for the scene's duration and then, through SceneAdvanceAction, calls scheduleScene for the
 * next index while the view stays attached. canContinueScene reads the ritual and quote fields,
 * and delayTokens keeps one cancellation source per pending index.
 */
package app.congrat.scenes;

import androidx.compose.ui.platform.b2_2;

import actions.CallableAction;

import app.analytics.AnalyticsTracker;

import app.android.TaskContinuation;

import app.backup.ActionDispatcher;

import app.callback.ResultMapper;

import app.camera.impl.StringFormatter;

import app.continuations.SceneContinuation;

import app.callback.CallbackDispatcher;

import app.language.NetworkStatusWatcher;

import app.repository.TaskCallable;

import app.store.MultiTaskCallable;

import app.task.CancellationTokenSource;

import app.task.Capture;

import app.task.Task2;

import callables.SceneShownCallable;

import validation.Preconditions;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.ruleengine.data.congrat.HabitChecklistScene;
import co.sylavik.shared.ruleengine.data.congrat.Scene;
import co.sylavik.shared.ruleengine.data.congrat.SceneWithSelfDeterminingDuration;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.ruleengine.data.congrat.ShareQuoteScene;
import co.sylavik.shared.ruleengine.data.congrat.VideoScene;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import ritual.progress.GetRitualStatsUseCase;

public final class ScenePresenterImpl extends ScenePresenter {

    /** Pending delay tokens, keyed by the index of the scene they will show. */
    public final HashMap delayTokens = new HashMap<>();

    /** The scenes shown on this screen, in order. */
    public final SceneHistory sceneHistory = new SceneHistory();

    public final AnalyticsTracker analyticsTracker;

    /**
     * Reset to false on each screen start and passed unchanged to ShareQuoteUpdateTask by
     * canContinueScene; quoteOption is handled the same way.
     */
    public boolean quoteFlag;

    public boolean quoteOption;

    public final NetworkStatusWatcher networkStatusWatcher;

    public final ShareQuoteDependencies shareQuoteDependencies;

    /**
     * Cleared on screen start; when it is set, canContinueScene passes its row id to the
     * share-quote update, and otherwise it passes null.
     */
    public Ritual ritual;

    /**
     * Read by MultiTaskHandler type 0 to decide whether the close action appears.
     */
    public final Feature feature;

    /**
     * Used once per onScreenStart, so the tasks started there receive the resolved screen rather
     * than the raw one.
     */
    public final ScreenResolver screenResolver;

    public ScenePresenterImpl(AnalyticsTracker analyticsTracker, NetworkStatusWatcher networkStatusWatcher, ShareQuoteDependencies shareQuoteDependencies, Feature feature, ScreenResolver screenResolver) {
        this.analyticsTracker = analyticsTracker;
        this.networkStatusWatcher = networkStatusWatcher;
        this.shareQuoteDependencies = shareQuoteDependencies;
        this.feature = feature;
        this.screenResolver = screenResolver;
    }

    /**
     * index must lie within scenes; otherwise an IndexOutOfBoundsException is thrown with a
     * message naming the index and the size.
     */
    public final void scheduleScene(int index, List scenes) {
        int size = scenes.size();
        if (index >= 0 && index < size) {
            Scene scene = (Scene) scenes.get(index);
            // Passed on to SceneSelectionCallback, where a self-timed scene skips the delayed
            // advance after it is shown.
            boolean hasOwnDuration = scene instanceof SceneWithSelfDeterminingDuration;
            // Given to SceneContinuation and later read as a Boolean by SceneSelectionCallback, so
            // it must hold a value by the time that callback runs.
            Capture capture = new Capture<>();
            Task2 readyTask;
            // readyTask is TRUE for the last scene. For the second-to-last it is the last scene's
            // canContinueScene result negated by ResultMapper 23. Earlier scenes get FALSE.
            // Example with 4 scenes: index 3 is TRUE, index 2 checks scene 3, indices 0 and 1 are
            // FALSE.
            if (index == scenes.size() - 1) {
                readyTask = Task2.forResult(Boolean.TRUE);
            } else {
                int nextIndex = index + 1;
                readyTask = nextIndex == scenes.size() - 1 ? canContinueScene((Scene) scenes.get(nextIndex), true).onSuccess(new ResultMapper(23)) : Task2.forResult(Boolean.FALSE);
            }
            // The readiness result passes through SceneContinuation, and SceneSelectionCallback
            // then decides from it whether this scene is shown and whether the next one is
            // scheduled.
            readyTask.continueWithTask(new SceneContinuation(10, this, capture, scene)).subscribe(new SceneSelectionCallback(this, capture, scenes, index, scene, hasOwnDuration));
            return;
        }
        String str;
        if (index >= 0) {
            if (size < 0) {
                String sizeMessage = StringFormatter.concat("negative size: ", size);
                Preconditions.logFailure("Bad element index: " + sizeMessage);
                throw new IllegalArgumentException(sizeMessage);
            }
            str = Preconditions.format("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            str = Preconditions.format("%s (%s) must not be negative", "index", index);
        }
        Preconditions.logFailure("Index out of bounds: " + str);
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * Each call creates a new token source and stores it under index + 1, replacing any token
     * already stored there. After scene.getDuration() ends, SceneAdvanceAction schedules that next
     * index. Example: called for scene 0 of 3, it stores key 1 and later schedules scene 1.
     */
    public final void scheduleDelayedScene(List<Scene> scenes, int index, Scene scene) {
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        int nextIndex = index + 1;
        this.delayTokens.put(Integer.valueOf(nextIndex), cancellationTokenSource);
        Task2.delay(scene.getDuration(), cancellationTokenSource.register()).continueWith(new SceneAdvanceAction(this, scenes, nextIndex));
    }

    @Override
    public final void onScreenStart(Screen screen, Scene firstScene) {
        // Per-screen fields are cleared first, so values from an earlier screen never reach
        // canContinueScene.
        this.ritual = null;
        this.quoteFlag = false;
        this.quoteOption = false;
        Screen resolvedScreen = this.screenResolver.resolveScreen(screen);
        this.analyticsTracker.trackIdEvent("Congrat Screen Viewed");
        // Both tasks start from the resolved screen: MultiTaskCallable in the background, and
        // TaskCallable with the first scene as well.
        Task2.callInBackground(new MultiTaskCallable(12, this, resolvedScreen));
        Task2.call(new TaskCallable(2, this, resolvedScreen, firstScene));
    }

    @Override
    public final void onSceneShown(Screen screen, Scene scene) {
        Task2.call(new SceneShownCallable(1, this, screen, scene));
    }

    @Override
    public final void onSceneClosed(Scene scene, boolean userTriggered) {
        // A video scene never gets the close action; a habit checklist gets it only when
        // shouldShowClose() is false; any other scene gets it. Example: a checklist whose
        // shouldShowClose() is true gives false.
        boolean showClose = scene instanceof VideoScene ? false
                : scene instanceof HabitChecklistScene ? !((HabitChecklistScene) scene).shouldShowClose() : true;
        // A close that the user triggered never shows the action.
        if (showClose && !userTriggered) {
            withView(new MultiTaskHandler(this, 0));
        }
    }

    @Override
    public final void onContinue(Scene scene) {
        // Scenes that do not show a continue option ignore the call.
        if (scene.shouldShowContinue()) {
            Task2.callInBackground(new CallableAction(this, scene, false, 1));
        }
    }

    /**
     * Share-quote scenes resolve through an update-and-stats chain, video scenes depend on their
     * URL and the network, and every other scene resolves true at once.
     */
    public final Task2<Boolean> canContinueScene(Scene scene, boolean lastContinuableScene) {
        if (scene instanceof ShareQuoteScene) {
            // The fields are copied into locals here, so later changes to the ritual or the quote
            // flags do not affect a chain already started.
            Ritual ritual = this.ritual;
            Long ritualId = ritual != null ? Long.valueOf(ritual.getRowIdValue()) : null;
            ShareQuoteScene shareQuoteScene = (ShareQuoteScene) scene;
            boolean quoteFlag = this.quoteFlag;
            boolean quoteOption = this.quoteOption;
            ShareQuoteDependencies shareQuoteDependencies = this.shareQuoteDependencies;
            shareQuoteDependencies.getClass();
            // lastContinuableScene is forwarded to the update task; scheduleScene passes true.
            Task2 updateTask = Task2.call(new ShareQuoteUpdateTask(shareQuoteDependencies, shareQuoteScene, lastContinuableScene, quoteOption, ritualId, quoteFlag));
            GetRitualStatsUseCase getRitualStatsUseCase = shareQuoteDependencies.quoteRepository;
            // A null quote repository throws NullPointerException before the chain is built.
            Objects.requireNonNull(getRitualStatsUseCase);
            return updateTask.continueWithTask(new ActionDispatcher(getRitualStatsUseCase, 15)).continueWith(new TaskContinuation(shareQuoteScene, 25)).onSuccess(new CallbackDispatcher(scene, 28));
        }
        if (scene instanceof VideoScene) {
            // True when b2_2.z0 of the URL is false or the watcher reports online; false only when
            // z0 is true and the device is offline.
            return Task2.forResult(!b2_2.z0(((VideoScene) scene).getUrl()) || this.networkStatusWatcher.isOnline());
        }
        return Task2.forResult(true);
    }
}
