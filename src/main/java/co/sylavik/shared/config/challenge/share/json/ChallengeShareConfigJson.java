package co.sylavik.shared.config.challenge.share.json;

import java.util.Map;

/**
 * The remote config entry "config_challenge_share": the share settings every challenge uses
 * ({@code defaultConfig}) and those of single challenges by their id ({@code challenges}).
 */
public final class ChallengeShareConfigJson {
    public ConfigInstanceJson defaultConfig;
    public Map<String, ConfigInstanceJson> challenges;

    /** The settings of the given challenge, or the default ones when it has none of its own. */
    public ConfigInstanceJson getProperConfig(String id) {
        if (challenges != null && id != null) {
            ConfigInstanceJson config = challenges.get(id);
            if (config != null) {
                return config;
            }
        }
        return defaultConfig;
    }
}
