/*
 * Holds the lazily resolved services that script rules need, and hands out per-call
 * ScriptNamespaceContextual views bound to a DateTimeContext. The fields are package-visible so
 * the contextual class can reach them directly. The namespace itself does no script work.
 */
package co.sylavik.shared.ruleengine.namespaces;

import co.sylavik.shared.util.Lazy;

import app.congrat.DeepLinkScriptContentManager;

import app.analytics.AnalyticsTracker;

import execution.ExecuteVoidScriptUseCase;

import instantui.InstantUiHandler;

import remoteconfig.RemoteConfig;

import datetime.DateTimeContext;

public class ScriptNamespace {
    private static final String TAG = "ScriptNamespace";
    final Lazy<DeepLinkScriptContentManager> anyScriptContentManager;
    final Lazy<InstantUiHandler> instantUIHandler;
    final Lazy<RemoteConfig> remoteConfig;
    final Lazy<AnalyticsTracker> analytics;
    final Lazy<ExecuteVoidScriptUseCase> executeVoidScriptUseCase;
    public static final String VARIABLE_NAME = "script";

    /**
     * This is what a rule sees for the "script" variable. Each method takes a script name, not the
     * full remote-config key.
     */
    public interface Contextual {
        void execute(String s);

        boolean isAvailable(String s);

        void show(String s);
    }

    public ScriptNamespace(Lazy<DeepLinkScriptContentManager> anyScriptContentManager,
                           Lazy<InstantUiHandler> instantUIHandler,
                           Lazy<RemoteConfig> remoteConfig,
                           Lazy<AnalyticsTracker> analytics,
                           Lazy<ExecuteVoidScriptUseCase> executeVoidScriptUseCase){
        this.anyScriptContentManager = anyScriptContentManager;
        this.instantUIHandler = instantUIHandler;
        this.remoteConfig = remoteConfig;
        this.analytics = analytics;
        this.executeVoidScriptUseCase = executeVoidScriptUseCase;
    }

    /**
     * A new contextual object is created on every call, so each rule evaluation gets its own
     * date-time context while sharing this namespace's services.
     */
    public Contextual forRuleDateTime(DateTimeContext dateTimeContext){
        return new ScriptNamespaceContextual(this, dateTimeContext);
    }
}
