package app.tabsconfig;

import co.sylavik.shared.util.JsonMapper;

import remoteconfig.RemoteConfig;

/**
 * Where the other tabs' icon configs come from: the JSON each tab keeps in remote config under
 * "config_<tab>_tab", and the parser that reads it.
 */
public final class TabIconProvider {
    public final RemoteConfig config;
    public final JsonMapper jsonParser;

    public TabIconProvider(RemoteConfig config, JsonMapper jsonParser) {
        this.config = config;
        this.jsonParser = jsonParser;
    }
}
