package config;

/** The store app.repository.ComponentFactory (case 5) hands to ConfigRepository; no line of the program calls a member of it yet. */
public final class ConfigStore {
}
