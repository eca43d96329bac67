package config;

/** A type that app.repository.ComponentFactory (case 5) builds from the configStore it is handed; no line of the program calls a member of it yet. */
public final class ConfigRepository {
    public final ConfigStore configStore;

    public ConfigRepository(ConfigStore configStore) {
        this.configStore = configStore;
    }
}
