package settingsstate;

/**
 * An action of the settings screen that the settings flow's reducer applies to its state.
 */
public interface SettingsAction {
}
