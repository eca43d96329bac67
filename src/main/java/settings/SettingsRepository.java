package settings;

import app.task.Task2;

/**
 * The settings repository app.component.AppComponentImpl hands out (getVideos) and the advanced
 * settings' data manager (app.sync3.SyncManager) loads the settings from: the settings config
 * (app.settings2.SettingsItemMapper reads it from the remote config).
 */
public interface SettingsRepository {
    Task2<?> getConfig();
}
