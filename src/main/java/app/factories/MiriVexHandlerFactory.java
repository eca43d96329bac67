package app.factories;

import app.analytics.AnalyticsTracker;
import app.storage.UiStorage;

import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.ruleengine.RuleEngine;

/**
 * Builds a new MiriVexHandler on each get() from its three sources.
 */
public final class MiriVexHandlerFactory implements pd0.d_2<MiriVexHandler> {
    public final je0.a_2<UiStorage> uiStorageProvider;
    public final je0.a_2<RuleEngine> ruleEngineProvider;
    public final je0.a_2<AnalyticsTracker> analyticsProvider;

    public MiriVexHandlerFactory(je0.a_2<UiStorage> uiStorageProvider, je0.a_2<RuleEngine> ruleEngineProvider,
            je0.a_2<AnalyticsTracker> analyticsProvider) {
        this.uiStorageProvider = uiStorageProvider;
        this.ruleEngineProvider = ruleEngineProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public MiriVexHandler get() {
        return new MiriVexHandler(uiStorageProvider.get(), ruleEngineProvider.get(), analyticsProvider.get());
    }
}
