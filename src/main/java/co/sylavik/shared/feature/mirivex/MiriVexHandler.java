/*
 * Keeps track of floating assets shown on the home screen and clears their stored configs.
 * onHomeEvent removes the HOME config and its shownAssets entry, then starts an ActionCallable for
 * the presenter on a background task. removeAsset deletes a stored config and, when that asset is
 * in shownAssets, reports the config's id as a removal event.
 */
package co.sylavik.shared.feature.mirivex;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import assets.FloatingAssetType;

import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.data.mirivex.MiriVexConfigJson;

import events.Event;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.storage.UiStorage;

import app.task.Task2;

import app.today2.ActionCallable;
import mirivex.MiriVexConfig;
import today.TodayPresenter;

public final class MiriVexHandler {
    public static final List<FloatingAssetType> homeAssetTypes = Arrays.asList(FloatingAssetType.HOME);

    public final UiStorage configStore;
    public final RuleEngine ruleEngine;
    /**
     * Raw map keyed by FloatingAssetType; getConfig casts the HOME value to MiriVexConfig, so only
     * that type should be stored under it.
     */
    public final HashMap shownAssets = new HashMap<>();
    public final AnalyticsTracker analytics;

    public MiriVexHandler(UiStorage configStore, RuleEngine ruleEngine, AnalyticsTracker analytics) {
        this.configStore = configStore;
        this.ruleEngine = ruleEngine;
        this.analytics = analytics;
    }

    public final void onHomeEvent(Event event) {
        FloatingAssetType assetType = FloatingAssetType.HOME;
        // removeAsset runs before the shownAssets entry is dropped, because it only reports the
        // removal while the entry is still there.
        removeAsset("HOME");
        shownAssets.remove(assetType);

        // The event must be a TodayPresenter, or this cast throws ClassCastException.
        TodayPresenter presenter = (TodayPresenter) event;
        Task2.callInBackground(new ActionCallable(presenter, 0));
    }

    public final void removeAsset(String assetType) {
        if (configStore.hasMiriVexConfig(assetType)) {
            // Read before the key is removed so its id is still available for the analytics event.
            MiriVexConfigJson config = configStore.getMiriVexConfig(assetType);

            // For example, "HOME" gives the key "miriVex_config_HOME".
            String ruleToClear = "miriVex_config_" + assetType;
            configStore.storage.remove(ruleToClear);

            //track analytics
            if (shownAssets.containsKey(FloatingAssetType.valueOf(assetType))) {
                AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("Id", config.getId());
                analytics.trackEventWithProperties("Floating Asset Removed", params);
            }
        }
    }

    /**
     * The home screen's floating asset as last offered (TodayPresenter.showHomeMiriVex records it in
     * shownAssets), or null when none is shown.
     */
    public final MiriVexConfig getConfig() {
        return (MiriVexConfig) shownAssets.get(FloatingAssetType.HOME);
    }

    public static class MiriVexHandlerException extends RuntimeException {
    }
}
