package sphere;

import co.sylavik.shared.data.SphereDialogsConfigMap;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The full sphere dialogs' configs from the remote config, keyed by the source module that opens
 * the dialog ("default" for any other).
 */
public final class SphereDialogsConfigProvider extends BaseConfigProvider<SphereDialogsConfigMap> {

    public SphereDialogsConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public Class<SphereDialogsConfigMap> getConfigClass() {
        return SphereDialogsConfigMap.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return "config_sphere_dialogs_full";
    }
}
