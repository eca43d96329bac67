package settings;

/**
 * A repository app.component.AppComponentImpl hands out (getVideos); no line of the program calls
 * a member of it yet.
 */
public interface SettingsRepository {
}
