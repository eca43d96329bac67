/*
 * Holds the app database, onboarding state and preference store it is built with, each in a final
 * field that only the constructor sets.
 */
package app.storage;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class StorageInitializer {
    private final app.database.AppDatabase appDatabase;
    private final app.language.OnboardingState onboardingState;
    private final app.storage.PreferenceStore preferenceStore;

    /**
     * Stores each argument as given, unchecked.
     */
    public StorageInitializer(app.database.AppDatabase appDatabase, app.language.OnboardingState onboardingState, app.storage.PreferenceStore preferenceStore) {
        this.appDatabase = appDatabase;
        this.onboardingState = onboardingState;
        this.preferenceStore = preferenceStore;
    }
}
