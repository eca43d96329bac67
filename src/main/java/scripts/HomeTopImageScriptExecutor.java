/*
 * Rule-engine config reader for the home top image: it hands remote config, rule engine and engine
 * context to ConfigReader and keeps the given TextFormatter in topImage.
 */
package scripts;

import co.sylavik.shared.ruleengine.ConfigReader;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;

import text.TextFormatter;

import remoteconfig.RemoteConfig;

public final class HomeTopImageScriptExecutor extends ConfigReader {
    public final TextFormatter topImage;

    @Override
    public final String getLogTag() {
        // Same tag as case 0 of ScriptFailureHandler.
        return "HomeTopImageScriptExecutor";
    }

    public HomeTopImageScriptExecutor(RemoteConfig remoteConfig, TextFormatter textFormatter, RuleEngine ruleEngine, EngineContext engineContext) {
        super(remoteConfig, ruleEngine, engineContext);
        this.topImage = textFormatter;
    }
}
