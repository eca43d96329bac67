package app.dailycheck2;

import co.sylavik.shared.util.JsonMapper;

import remoteconfig.RemoteConfig;

/**
 * The remote config and the JSON mapper its values are parsed with, for the top bar's config
 * ("config_top_bar").
 */
public final class ConfigAndLogHolder {
    public final RemoteConfig remoteConfig;
    public final JsonMapper logger;

    public ConfigAndLogHolder(RemoteConfig remoteConfig, JsonMapper logger) {
        this.remoteConfig = remoteConfig;
        this.logger = logger;
    }
}
