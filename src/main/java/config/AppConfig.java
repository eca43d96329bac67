package config;

/**
 * A type that app.injection.ActivityComponentImpl (appConfigProvider) binds; no line of the program calls a member of it yet.
 */
public class AppConfig {
}

