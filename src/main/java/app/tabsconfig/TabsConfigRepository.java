package app.tabsconfig;

import app.task.Task2;

import remoteconfig.RemoteConfig;

/**
 * The configured order of the home tabs: the "config_tabs_order" string (section names separated
 * by commas, as ProvideTabsUseCase reads it), read off the main thread.
 */
public final class TabsConfigRepository {
    public final RemoteConfig config;

    public TabsConfigRepository(RemoteConfig config) {
        this.config = config;
    }

    public Task2<String> load() {
        return Task2.callInBackground(() -> config.getString("config_tabs_order"));
    }
}
