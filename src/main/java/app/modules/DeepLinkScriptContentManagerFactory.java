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
public final class DeepLinkScriptContentManagerFactory implements pd0.d_2<DeepLinkScriptContentManager> {
    public final je0.a_2<RuleEngine> ruleEngineProvider;
    public final je0.a_2<RemoteConfig> remoteConfigProvider;
    public final je0.a_2<EngineContext> engineContextProvider;
    public final je0.a_2<TextFormatter> formatterProvider;

    public DeepLinkScriptContentManagerFactory(je0.a_2<RuleEngine> ruleEngineProvider, je0.a_2<RemoteConfig> remoteConfigProvider,
            je0.a_2<EngineContext> engineContextProvider, je0.a_2<TextFormatter> formatterProvider) {
        this.ruleEngineProvider = ruleEngineProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.engineContextProvider = engineContextProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public DeepLinkScriptContentManager get() {
        return new DeepLinkScriptContentManager(ruleEngineProvider.get(), remoteConfigProvider.get(),
                engineContextProvider.get(), new ScreenResolver(formatterProvider.get()));
    }
}
