package persistence;

import app.database.AppDatabase;
import app.language.OnboardingState;
import app.storage.BackgroundExecutor;
import app.storage.StorageProvider;
import app.storage.StorageProviderImpl;

/**
 * The component's module for the app's storage bindings; the application builds it with the
 * component.
 */
public final class StorageModule {
    /** The named key-value storages, kept in the app's database and loaded in the background. */
    public StorageProvider provideStorageProvider(AppDatabase database, OnboardingState onboardingState) {
        return new StorageProviderImpl(database, onboardingState, new BackgroundExecutor());
    }
}
