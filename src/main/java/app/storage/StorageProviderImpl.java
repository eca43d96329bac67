package app.storage;

import app.database.AppDatabase;
import app.language.OnboardingState;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Each call creates a new AsyncStorage that starts its own load. Callers that want one shared
 * instance must cache it, as TodayPlanProvider does.
 */
public final class StorageProviderImpl implements StorageProvider {

    public final AppDatabase cipher;
    public final ThreadPoolExecutor executor;
    public final OnboardingState tracker;

    public StorageProviderImpl(AppDatabase cipher, OnboardingState tracker, BackgroundExecutor backgroundExecutor) {
        this.cipher = cipher;
        this.tracker = tracker;
        this.executor = backgroundExecutor.executor;
    }


    @Override
    public final AsyncStorage getDefaultStorage() {
        // prepare runs on every call, before the storage starts loading.
        tracker.prepare();
        return new AsyncStorage("co.thefab.shape", cipher, executor);
    }


    @Override
    public final AsyncStorage get(String name) {
        return new AsyncStorage(name, cipher, executor);
    }
}
