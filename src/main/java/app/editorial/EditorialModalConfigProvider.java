/*
 * Tells BaseConfigProvider which remote config entry to read for one editorial type and which
 * class to parse it into, so the base class can load an EditorialModalConfig.
 */
package app.editorial;

import app.camera.impl.Strings;

import co.sylavik.shared.ruleengine.data.editorial.EditorialModalConfig;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

public final class EditorialModalConfigProvider extends BaseConfigProvider<EditorialModalConfig> {
    public final String remoteConfigKey;

    public EditorialModalConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper, String editorialType) {
        super(remoteConfig, jsonMapper);
        // The key is built from the "config_" prefix and the type as given. Unlike
        // EditorialConfigProvider, no lowercasing is applied here.
        this.remoteConfigKey = Strings.concat("config_", editorialType);
    }

    @Override
    public final Class<EditorialModalConfig> getConfigClass() {
        return EditorialModalConfig.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return this.remoteConfigKey;
    }
}
