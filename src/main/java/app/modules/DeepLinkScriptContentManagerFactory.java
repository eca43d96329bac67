/*
 * Builds a DeepLinkScriptContentManager from a rule engine, remote config, engine context and text
 * formatter. The formatter is not handed to the manager directly: each get() wraps it in a new
 * ScreenResolver. Every manager therefore gets its own resolver, even when the formatter provider
 * returns a shared instance.
 */
package app.modules;

import app.congrat.DeepLinkScriptContentManager;
import app.congrat.scenes.ScreenResolver;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import remoteconfig.RemoteConfig;
import text.TextFormatter;

/**
 * Builds a new DeepLinkScriptContentManager on every get(), with a new ScreenResolver over the
 * formatter its provider gives then (as the activity injector builds it).
 */
public final class DeepLinkScriptContentManagerFactory implements dagger.internal.Provider<DeepLinkScriptContentManager> {
    public final javax.inject.Provider<RuleEngine> ruleEngineProvider;
    public final javax.inject.Provider<RemoteConfig> remoteConfigProvider;
    public final javax.inject.Provider<EngineContext> engineContextProvider;
    /**
     * Read only to build the ScreenResolver; the manager's constructor never gets the formatter as
     * an argument.
     */
    public final javax.inject.Provider<TextFormatter> formatterProvider;

    public DeepLinkScriptContentManagerFactory(javax.inject.Provider<RuleEngine> ruleEngineProvider, javax.inject.Provider<RemoteConfig> remoteConfigProvider,
            javax.inject.Provider<EngineContext> engineContextProvider, javax.inject.Provider<TextFormatter> formatterProvider) {
        this.ruleEngineProvider = ruleEngineProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.engineContextProvider = engineContextProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public DeepLinkScriptContentManager get() {
        // The arguments follow the manager's constructor order: rule engine, remote config, engine
        // context, and last the resolver built from the formatter.
        return new DeepLinkScriptContentManager(ruleEngineProvider.get(), remoteConfigProvider.get(),
                engineContextProvider.get(), new ScreenResolver(formatterProvider.get()));
    }
}
