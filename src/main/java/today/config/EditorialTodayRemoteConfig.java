/*
 * Configures a BaseConfigProvider for EditorialTodayConfig. Unlike the fixed-key providers beside
 * it, this one takes its remote key from the constructor, so one class can serve several keys.
 */
package today.config;

import co.sylavik.shared.ruleengine.data.editorial.EditorialTodayConfig;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

public final class EditorialTodayRemoteConfig extends BaseConfigProvider<EditorialTodayConfig> {

    /**
     * Returned unchanged by getRemoteConfigKey.
     */
    public final String remoteKey;

    public EditorialTodayRemoteConfig(RemoteConfig provider,
                                      JsonMapper helper, String remoteKey) {
        super(provider, helper);
        this.remoteKey = remoteKey;
    }

    @Override
    public final String getRemoteConfigKey() {
        return remoteKey;
    }

    @Override
    public final Class<EditorialTodayConfig> getConfigClass() {
        return EditorialTodayConfig.class;
    }
}
