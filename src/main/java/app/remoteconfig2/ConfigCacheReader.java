/*
 * Produces the cached config map asynchronously; its collaborators are final fields that the task
 * steps started in readCachedValues reach through the this reference.
 */
package app.remoteconfig2;

import app.cache.CacheSource;

import app.callbacks3.CallbackAdapter;

import app.factories2.ComponentSupplier;

import app.language.DeviceInfoProvider;
import app.language.OnboardingState;

import app.task.Task2;

import app.work.tasks.MultiTask;

import co.sylavik.shared.util.Lazy;

import java.util.Map;

public final class ConfigCacheReader {
    public final Lazy<CacheSource> cacheProvider;
    public final OnboardingState fileReader;
    /** Looks up the Firebase app instance id when the cached values lack it (CallbackAdapter 26). */
    public final Lazy<DeviceInfoProvider> analyticsService;

    public ConfigCacheReader(ComponentSupplier provider, OnboardingState fileReader, Lazy<DeviceInfoProvider> analyticsService) {
        this.cacheProvider = provider;
        this.fileReader = fileReader;
        this.analyticsService = analyticsService;
    }

    /**
     * Runs MultiTask step 4 on a background thread, then chains CallbackAdapter step 26 only if
     * that step succeeds. A fault in the first step skips the second and surfaces in the returned
     * task.
     */
    public final Task2<Map<String, String>> readCachedValues() {
        return Task2.callInBackground(new MultiTask(this, 4)).onSuccessTask(new CallbackAdapter(this, 26));
    }
}
