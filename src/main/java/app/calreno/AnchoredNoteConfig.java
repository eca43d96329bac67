/*
 * Ties the remote config key "config_anchored_note" to the AnchoredNoteSettings type, and hands
 * the remote config and JSON mapper to BaseConfigProvider through the constructor.
 */
package app.calreno;

import remoteconfig.BaseConfigProvider;

public final class AnchoredNoteConfig extends BaseConfigProvider<AnchoredNoteSettings> {

    @Override
    public final Class<AnchoredNoteSettings> getConfigClass() {
        return AnchoredNoteSettings.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_anchored_note";
    }

    public AnchoredNoteConfig(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }
}
