package config;

/**
 * A type that app.injection.ActivityComponentImpl (appInfo) binds; no line of the program calls a member of it yet.
 */
public class AppInfo {
}

