package settings;

/**
 * A type that app.injection.ActivityComponentImpl (settingsRouterProvider) binds; no line of the program calls a member of it yet.
 */
public class SettingsRouter {
}

