/*
 * A Dagger provider that holds three injected providers and, on each get(), resolves all of them
 * and passes the results to a new MiriVexHandler.
 */
package app.factories;

import app.analytics.AnalyticsTracker;
import app.storage.UiStorage;

import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.ruleengine.RuleEngine;

/**
 * Builds a new MiriVexHandler on each get() from its three sources.
 */
public final class MiriVexHandlerFactory implements dagger.internal.Provider<MiriVexHandler> {
    public final javax.inject.Provider<UiStorage> uiStorageProvider;
    public final javax.inject.Provider<RuleEngine> ruleEngineProvider;
    public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    /**
     * The constructor only stores the providers, and none is resolved until get() runs.
     */
    public MiriVexHandlerFactory(javax.inject.Provider<UiStorage> uiStorageProvider, javax.inject.Provider<RuleEngine> ruleEngineProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
        this.uiStorageProvider = uiStorageProvider;
        this.ruleEngineProvider = ruleEngineProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public MiriVexHandler get() {
        // The providers are resolved in the order UI storage, rule engine, analytics, which is the
        // handler's argument order. No handler is kept, so each call builds a separate one.
        return new MiriVexHandler(uiStorageProvider.get(), ruleEngineProvider.get(), analyticsProvider.get());
    }
}
