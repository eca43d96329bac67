/*
 * Creates a new AsyncStorage on each call, all sharing the injected database and the
 * BackgroundExecutor's pool. Each construction starts its own background load.
 */
package app.storage;

import app.database.AppDatabase;
import app.language.OnboardingState;

import java.util.concurrent.ThreadPoolExecutor;

public final class StorageProviderImpl implements StorageProvider {

    public final AppDatabase database;
    public final ThreadPoolExecutor executor;
    public final OnboardingState onboardingState;

    public StorageProviderImpl(AppDatabase database, OnboardingState onboardingState, BackgroundExecutor backgroundExecutor) {
        this.database = database;
        this.onboardingState = onboardingState;
        this.executor = backgroundExecutor.executor;
    }


    @Override
    public final AsyncStorage getDefaultStorage() {
        // prepare runs before every default storage is built. Nothing is cached, so two calls give
        // two instances with separate maps and listener lists.
        onboardingState.prepare();
        return new AsyncStorage("co.thefab.shape", database, executor);
    }


    @Override
    public final AsyncStorage get(String name) {
        return new AsyncStorage(name, database, executor);
    }
}
