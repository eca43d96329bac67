/*
 * Builds one of several services on demand from a single held object, chosen by the id given at
 * construction. It yields an Amplitude instance from an Application, a com.facebook.appevents.i_2
 * from a Context, a disk-cached store from a CacheStore, a composite remote config from an
 * AppComponent, or an EntryComparator. Each get() builds a new object; callers that need one
 * shared instance wrap this provider, as DoubleCheck.lazy does for Amplitude.
 */
package app.factories2;

import android.app.Application;
import android.content.Context;

import co.sylavik.shared.Ln;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import app.amplitude.ActivityTracker;
import app.amplitude.AmplitudeFactory;
import app.amplitude.AmplitudeInstance;
import app.builders.StoreBuilder;
import app.callbacks3.SwitchingCallback;
import app.colors.ColorUtils;
import app.remoteconfig.CompositeConfigSource;
import app.consumers.ListAddConsumer;
import file.cache.FileCache;
import javax.inject.Provider;
import app.persistence.PersistentSource;
import remoteconfig.AppComponent;
import remoteconfig.RemoteConfig;
import app.sorting.EntryComparator;
import app.store.CacheFactory;
import app.store.CacheStore;
import app.storecore.EntryHandler;
import app.storecore.ExpiryPolicy;
import app.storecore.StoreCore;
import app.storecore.StoreWrapper;
import app.storecore.Validators;
import app.today.sections.RitualItemBuilder;
import app.validation.ValidationRule;

/**
 * Creates the service selected by {@code id} from the given dependency.
 */
public final class ServiceProvider implements Provider {
    public final Object target;
    public final int id;

    public ServiceProvider(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                Application application = (Application) obj;
                AmplitudeInstance amplitudeInstanceCreate = AmplitudeFactory.create(null);
                // Session tracking is switched on before init, and init runs while holding the
                // instance's own lock.
                amplitudeInstanceCreate.sessionTracking = true;
                synchronized (amplitudeInstanceCreate) {
                    amplitudeInstanceCreate.init(application);
                }
                // The ActivityTracker is registered only when tracking is not disabled and the
                // instance reports itself enabled after init.
                if (!amplitudeInstanceCreate.trackingDisabled && amplitudeInstanceCreate.isEnabled()) {
                    application.registerActivityLifecycleCallbacks(new ActivityTracker(amplitudeInstanceCreate));
                }
                return amplitudeInstanceCreate;
            case 1:
                return new com.facebook.appevents.i_2((Context) obj);
            case 2: {
                CacheStore cacheFactory = (CacheStore) obj;
                FileCache cache;
                try {
                    // The cache lives in the "store_cache" directory of the store's files. If it
                    // cannot be created, the error is logged and rethrown unchecked, so get()
                    // fails instead of returning a store without a disk cache.
                    File cacheDir = cacheFactory.files.getDirectory("store_cache");
                    cache = new FileCache(cacheDir);
                } catch (IOException e) {
                    Ln.e("AndroidStoreImpl", e, "Failed to create cache directory");
                    throw new RuntimeException("Failed to create cache directory", e);
                }
                StoreBuilder builder = new StoreBuilder(1);
                builder.fetcher = new SwitchingCallback(cacheFactory, 9);
                builder.sourceOfTruth = new CacheFactory.DiskSource(cache);
                TimeUnit seconds = TimeUnit.SECONDS;
                TimeUnit days = TimeUnit.DAYS;
                // Entries get an ExpiryPolicy built from 360 and 0, in days.
                builder.expiry = new ExpiryPolicy(360L, 0L, days);
                List validators = (List) builder.validators;
                // Fall back to the default validation rule when none was configured
                if (validators.isEmpty()) {
                    ColorUtils colorUtils = new ColorUtils();
                    validators.clear();
                    validators.add(new ValidationRule(colorUtils));
                }
                // The core is assembled from the builder's fetcher, disk source, validator chain,
                // expiry and handler, and only the wrapper around it is returned.
                Validators validatorChain = new Validators<>(validators);
                StoreCore core = new StoreCore<>((SwitchingCallback) builder.fetcher, (PersistentSource) builder.sourceOfTruth, validatorChain, (ExpiryPolicy) builder.expiry, (EntryHandler) builder.handler);
                return new StoreWrapper<>(core);
            }
            case 3: {
                AppComponent component = (AppComponent) obj;
                // The list order becomes the source order inside CompositeConfigSource: the
                // optional remoteConfigLazy value first, then holdoutRemoteConfigLazy, then
                // remoteConfigHolder. That gives two or three sources.
                ArrayList list = new ArrayList<>();
                // The local config source is only included when it is enabled
                (component.settings.enabled ? Optional.of(component.remoteConfigLazy.get()) : Optional.empty()).ifPresent(new ListAddConsumer(list, 1));
                list.add((RemoteConfig) component.holdoutRemoteConfigLazy.get());
                list.add((RemoteConfig) component.remoteConfigHolder.get());
                return new CompositeConfigSource(list);
            }
            default:
                // Every id other than 0 to 3 lands here and builds an EntryComparator from a
                // RitualItemBuilder and 2.
                return new EntryComparator((RitualItemBuilder) obj, 2);
        }
    }
}
