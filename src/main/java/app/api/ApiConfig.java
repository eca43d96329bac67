package app.api;

/**
 * The API settings OnboardingSyncer is built with; no line of the program calls a member of it yet.
 */
public interface ApiConfig {
}
