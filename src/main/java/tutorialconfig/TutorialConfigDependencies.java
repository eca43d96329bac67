package tutorialconfig;

import co.sylavik.shared.util.JsonMapper;

import remoteconfig.RemoteConfig;

/** What the tutorial's step configs are read with: the remote config and its JSON reader. */
public final class TutorialConfigDependencies {
    public final RemoteConfig configSource;
    public final JsonMapper deserializer;

    public TutorialConfigDependencies(RemoteConfig configSource, JsonMapper deserializer) {
        this.configSource = configSource;
        this.deserializer = deserializer;
    }
}
