package settings;

import app.settings2.SettingsPresenter2;

/**
 * The settings screen's presenter with its backup: backupInProgress is set while a backup runs and
 * cleared when it ends (RitualCallbackDispatcher 12).
 */
public abstract class SettingsSpherePresenter extends SettingsPresenter2 {
    public boolean backupInProgress;
}
