/*
 * Presenter for choosing super powers in one challenge. loadChallenge stores the challenge id and
 * feed id and looks up the challenge config. With a config, it updates the view, starts a
 * background load whose continuation runs on the UI thread, and tracks that the list was shown. A
 * missing config is logged and ends the method after one view callback. The later tracking,
 * navigation and selection calls read the stored state, and selection checks run SuperPowerTask in
 * the background before a UI-thread continuation.
 */
package superpower;

import androidx.compose.ui.platform.b2_2;

import actions.ActionDispatcher;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.async.TaskContinuation;
import app.feed.createpost.TaskCallable;
import app.sections.model.ProfileCallbacks;
import app.sections.model.ProfileTask;
import app.task.Task2;

import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.superpower.SuperPower;
import co.sylavik.shared.data.superpower.SuperPowerConfigItem;
import co.sylavik.shared.data.superpower.storage.SuperPowerRepository;


import config.SuperPowerConfigProvider;

import soldelio.DeeplinkHandler;
import soldelio.SoldeLioValue;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import app.android.TaskRunner;

import today.plan.PropertyExtractor;

/**
 * Drives the super power list for one challenge. The other methods read challengeId,
 * solneZoFeedId and superPowerConfig, which loadChallenge sets.
 */
public final class SuperPowerListPresenter extends SuperPowerListPresenterBase {
    public final SuperPowerRepository    repository;
    public final SuperPowerConfigProvider configProvider;
    public final AnalyticsTracker        analytics;
    public final DeeplinkHandler         navigator;

    /**
     * Null until loadChallenge finds a config. trackSuperPowerOpened and SuperPowerTask
     * dereference it.
     */
    public SuperPowerConfigItem   superPowerConfig;
    /**
     * Starts as an empty list, so its size is 0 until it is replaced.
     */
    public List<SuperPower>       superPowers  = Collections.emptyList();
    public String                 challengeId;
    public Optional<String>       solneZoFeedId;

    public SuperPowerListPresenter(SuperPowerRepository superPowerRepository, SuperPowerConfigProvider superPowerConfigProvider, AnalyticsTracker analyticsTracker, DeeplinkHandler deeplinkHandler) {
        this.repository     = superPowerRepository;
        this.configProvider = superPowerConfigProvider;
        this.analytics      = analyticsTracker;
        this.navigator      = deeplinkHandler;
    }

    @Override
    public void trackAddingCompleted() {
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
        eventParams.put("ParentId", this.challengeId);
        // Value is the size of superPowers at this moment. For example, three entries report Value
        // 3.
        eventParams.put("Value", this.superPowers.size());
        this.analytics.trackEventWithProperties("Adding Super Powers Completed", eventParams);
        this.withView(new coaching2.ActionDispatcher(28));
    }

    @Override
    public void loadChallenge(String str, Optional<String> optional) {
        // Both fields are set before the config lookup, so later calls can read them even when the
        // config is missing.
        this.challengeId        = str;
        this.solneZoFeedId = optional;
        Optional<SuperPowerConfigItem> configForChallenge = this.configProvider.getConfigItem(str);
        if (!configForChallenge.isPresent()) {
            Ln.wtf("SuperPowerListPresenter", "Missing super power config for challenge id: %s, skipping SuperPowers step", str);
            this.withView(new ProfileCallbacks(13));
            return;
        }
        this.superPowerConfig = configForChallenge.get();
        this.withView(new ActionDispatcher(this, 29));
        // The continuation is given UI_THREAD_EXECUTOR, so its view work runs on the UI thread
        // after the background task ends.
        Task2.callInBackground(new TaskRunner(this, 26)).continueWith(new ProfileTask(this, 3), Task2.UI_THREAD_EXECUTOR, null);
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
        eventParams.put("ParentId", str);
        this.analytics.trackEventWithProperties("Super Power List Shown", eventParams);
    }

    @Override
    public void onSuperPowerSelected(String str) {
        // Fire-and-forget: nothing waits on the add; a stored one reloads the selection shown.
        Task2.callInBackground(new TaskCallable(18, this, str));
    }

    @Override
    public void navigateToDeeplink(String str, AndroidDeeplinkLaunchData androidDeeplinkLaunchData) {
        // Requires loadChallenge first, because solneZoFeedId is null until then.
        this.navigator.loadDeeplink(new SoldeLioValue(str, androidDeeplinkLaunchData, this.challengeId, this.solneZoFeedId.map(new PropertyExtractor(14))));
    }

    @Override
    public void trackSuperPowerOpened(String str) {
        Optional<SuperPower> optional = this.superPowerConfig.getSuperPowerById(str);
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
        eventParams.put("Id", str);
        // get() throws NoSuchElementException when the id is not in the config.
        eventParams.put("Name", optional.get().getTitle());
        eventParams.put("ParentId", this.challengeId);
        this.analytics.trackEventWithProperties("Super Power Opened", eventParams);
    }

    @Override
    public void selectSuperPower(String str) {
        // Work starts only when b2_2.t0 accepts the id; otherwise the call does nothing.
        // SuperPowerTask type 1 checks the id in the background, and the continuation receives the
        // same id on the UI thread.
        if (b2_2.t0(str)) {
            Task2.callInBackground(new SuperPowerTask(this, str, 1)).continueWith(new TaskContinuation(22, this, str), Task2.UI_THREAD_EXECUTOR, null);
        }
    }
}
