package co.sylavik.shared.ruleengine;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;

import java.util.Optional;

import remoteconfig.RemoteConfig;

public class ConfigReader {
    public final RuleEngine ruleEngine;
    public final RemoteConfig remoteConfig;
    public final EngineContext context;

    public ConfigReader(RemoteConfig remoteConfig, RuleEngine ruleEngine, EngineContext context) {
        this.remoteConfig = remoteConfig;
        this.ruleEngine = ruleEngine;
        this.context = context;
    }

    /**
     * Reads a string config value from the RC.
     *
     * @return a {@link Optional} with the result.
     * Can be Optional.empty() if configParameter has no value in the RC
     */
    public final Optional<String> readConfigValue(String configParameter) {
        Ln.d(getLogTag(), "Reading config value from RC: %s", configParameter);
        String configValue = remoteConfig.getString(configParameter);
        if (b2_2.v0(configValue)) {
            Ln.i(getLogTag(), "No %s available.", configParameter);
            return Optional.empty();
        }
        return Optional.of(configValue);
    }

    /**
     * Not final, so a subclass can supply its own log tag.
     */
    public String getLogTag(){
        return "";
    }
}
