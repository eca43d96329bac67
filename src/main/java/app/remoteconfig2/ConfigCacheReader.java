package app.remoteconfig2;

import app.cache.CacheSource;

import app.callbacks3.CallbackAdapter;

import app.factories2.ComponentSupplier;

import app.language.OnboardingState;

import app.task.Task2;

import app.work.tasks.MultiTask;

import co.sylavik.shared.util.Lazy;

import java.util.Map;

public final class ConfigCacheReader {
    public final Lazy<CacheSource> cacheProvider;
    public final OnboardingState fileReader;

    /**
     * The ComponentSupplier is stored as the lazy cache provider.
     */
    public ConfigCacheReader(ComponentSupplier provider, OnboardingState fileReader) {
        this.cacheProvider = provider;
        this.fileReader = fileReader;
    }

    public final Task2<Map<String, String>> readCachedValues() {
        // The second stage runs only if the async read succeeds; any failure faults the returned
        // task.
        return Task2.callInBackground(new MultiTask(this, 4)).onSuccessTask(new CallbackAdapter(this, 26));
    }
}
