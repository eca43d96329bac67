package app.repository;

import remoteconfig.RemoteConfig;

/**
 * A type that app.factories.ManagerFactory uses. prefs is the config the user's home setup is read
 * from (ProvideTabsUseCase reads the "config_tabs_order" string there).
 */
public class UserRepository {
    public final RemoteConfig remoteConfig;

    public UserRepository(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
