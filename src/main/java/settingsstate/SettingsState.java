package settingsstate;

/**
 * State of the settings screen, changed only by the settings flow's reducer.
 */
public interface SettingsState {
}
