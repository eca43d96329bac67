package settingsflow;

import settingsstate.SettingsAction;
import settingsstate.SettingsState;

/**
 * The settings screen's flow: its reducer turns each action into the next state.
 */
public final class SettingsFlow {
    /** Applies one action to the state. */
    public interface Reducer {
        SettingsState reduce(SettingsAction action, SettingsState state);
    }

    public final Reducer reducer;

    public SettingsFlow(Reducer reducer) {
        this.reducer = reducer;
    }
}
