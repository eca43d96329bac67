/*
 * Single-method callback; onActionComplete takes no arguments and returns nothing.
 */
package app.settings;

public interface SettingsActionListener {
    void onActionComplete();
}
