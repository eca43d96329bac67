package app.repository;

/**
 * The backend environment that the app talks to; the application hands it to the shared
 * configuration at start.
 */
public enum Environment {
    PRODUCTION,
    STAGING
}
