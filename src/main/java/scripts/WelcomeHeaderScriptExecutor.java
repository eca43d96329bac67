/*
 * Rule-engine config reader for the welcome header: remote config, rule engine and engine context
 * go to ConfigReader, and the TextFormatter is kept in content.
 */
package scripts;

import co.sylavik.shared.ruleengine.ConfigReader;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;

import text.TextFormatter;

import remoteconfig.RemoteConfig;

public final class WelcomeHeaderScriptExecutor extends ConfigReader {
    public final TextFormatter content;

    @Override
    public final String getLogTag() {
        // Same tag as case 0 of ScriptFailureLogger.
        return "WelcomeHeaderScriptExecutor";
    }

    public WelcomeHeaderScriptExecutor(RemoteConfig remoteConfig, TextFormatter textFormatter, RuleEngine ruleEngine, EngineContext engineContext) {
        super(remoteConfig, ruleEngine, engineContext);
        this.content = textFormatter;
    }
}
