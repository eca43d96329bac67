/*
 * Sets up process-wide state as the process starts. The saved locale is applied before the base
 * context is attached and again on the first resource lookup. onCreate loads time zone data, fills
 * the shared Task2 executors, builds the component and gives it this object, and only then reads
 * the public fields to set up language, logging, updates, analytics, deep links and lifecycle
 * callbacks. getComponent and provideComponent hand that component to other code, and method a()
 * builds a work configuration from the injected worker factory.
 */
package co.sylavik.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.compose.ui.platform.b2_2;
import androidx.lifecycle.DefaultLifecycleObserver;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsSyncHolder;
import app.analytics.ConditionFetchListener;
import app.analytics2.AnalyticsBridge;
import app.android.DeepLinkReceiver;
import app.android.InterstitialScreenLauncher;
import app.camera.CallbackDispatcher;
import app.factories.LanguageChangeListener;
import app.factories.SylaVikAssertHandler;
import app.factories.UserStorageListener;
import app.imagecache.CongratsSceneHelper;
import app.imagecache.ImageLoaderProvider;
import app.injection.ActivityComponentProvider;
import app.injection.AppComponentImpl;
import app.language.LanguageSelector;
import app.locale.LocaleContextWrapper;
import app.locale.LocalizedResources;
import app.locale.SettingsHolder;
import app.repository.Environment;
import app.storage.StorageDependencies;
import app.storage.UserStorage;
import app.task.Task2;
import app.task.TaskExecutors;
import app.ui.shared.SimpleActivityLifecycleCallbacks;
import app.ui.shared.EmojiHolder;
import app.ui.shared.SignatureUtils;

import co.sylavik.app.analytics.AppLifecycleTracker;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.util.RuntimeAssert;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import concurrency.ExecutorsHolder;

import crash.CrashReportingTree;

import eventing.EventModule;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import logging.LoggingConfig;

import networking.NetworkModule;

import persistence.StorageModule;

import referrer.InstallReferrerListener;
import referrer.InstallReferrerTracker;

import remoteconfig.FeatureFetchListener;
import remoteconfig.RemoteConfig;

import setup.AffectedUsersMigration;
import setup.TaskRunnerFactory;

import time.AssetZoneInfoProvider;
import app.time.Clock;
import app.time.Clock2;

import app.updates.AppUpdate;
import update.AppUpdateManager;
import update.UpdateChecker;

import worker.InjectingWorkerFactory;

import zoneinfo.ZoneInfoSource;

/**
 * Apart from languageSelector, the constructor leaves every field null, and onCreate reads them
 * only after initDependencies(this), so they must not be read before onCreate has built the
 * component.
 */
public class SylaVikApplication extends Application implements ActivityComponentProvider, androidx.work.a_2.b_2 {
    /**
     * Each listener in readyListeners is called once, near the end of onCreate, after the
     * operation queue has been submitted and before the install referrer check.
     */
    public interface ApplicationReadyListener {
        void onApplicationReady(Application application);
    }

    public static final int DEFAULT = 0;

    public AppUpdateManager updateManager;
    public UpdateChecker updateChecker;
    public RemoteConfig remoteConfig;
    public ConditionFetchListener conditionFetchListener;
    public Clock clock;
    public UserRemoteApi userRemoteApi;
    public FeatureFetchListener featureFetchListener;
    /**
     * May be null or empty; onCreate checks both before calling the listeners.
     */
    public Set<ApplicationReadyListener> readyListeners;
    public AnalyticsSyncHolder analyticsSyncHolder;
    public InstallReferrerTracker installReferrerTracker;
    public UserStorage userStorage;
    /**
     * Every entry must be non-null and must not be AnalyticsEvent.rootTree, or onCreate throws
     * while adding it.
     */
    public Set<AnalyticsEvent.Tracker> trees;
    public AppComponentImpl component;
    public ImageLoaderProvider imageLoaderProvider;
    public StorageDependencies storageDependencies;
    public Environment environment;
    public LoggingConfig loggingConfig;
    /**
     * Iterated in onCreate without a null check, so it must be set by the time the component has
     * been built.
     */
    public Set<Application.ActivityLifecycleCallbacks> lifecycleCallbacks;
    public Map<Integer, AppUpdate> appUpdates;
    /**
     * Null until the first getResources call, which builds it and then keeps returning it.
     */
    public LocalizedResources localizedResources;
    public AnalyticsBridge analyticsBridge;
    public OperationScheduler operationScheduler;
    public AppLifecycleTracker appLifecycleTracker;
    public InjectingWorkerFactory workerFactory;
    public InterstitialScreenLauncher interstitialScreenLauncher;
    /**
     * Taken in the constructor so it already exists when attachBaseContext runs, which is before
     * onCreate.
     */
    public final LanguageSelector languageSelector;
    /**
     * Used both as the name of the preferences file and as the key inside it.
     */
    private static final String PREF_LOCALE = "fabulous_locale";

    public SylaVikApplication() {
        languageSelector = SettingsHolder.INSTANCE.getSettingsLazy().getValue();
    }

    /**
     * Accepts an Activity or any other Context. The cast fails if the application object is not a
     * SylaVikApplication, and the component stays null until onCreate has run.
     */
    public static AppComponentImpl getComponent(Context context) {
        // An Activity is resolved through getApplication and any other context through
        // getApplicationContext. Both results are cast to SylaVikApplication.
        Application application =  context instanceof Activity ?
                (SylaVikApplication) ((Activity) context).getApplication() :
                (SylaVikApplication) context.getApplicationContext();
        return ((SylaVikApplication) application).component;
    }

    /**
     * Builds a new configuration on each call. The assert reports a call that comes in before
     * injection has set workerFactory.
     */
    @Override
    public final androidx.work.a_2 a() {
        RuntimeAssert.assertNonNull(workerFactory, "WorkerFactory must not be null at this point! Possibly WorkManager has been injected without wrapping in `dagger.Lazy<>");
        androidx.work.a_2.a_3 builder = new androidx.work.a_2.a_3();
        builder.b = 5;
        builder.a = workerFactory;
        return new androidx.work.a_2(builder);
    }

    /**
     * The tag stored under PREF_LOCALE goes to languageSelector before LocaleContextWrapper wraps
     * the base context. When nothing is stored, the selector keeps its current value.
     */
    @Override
    public final void attachBaseContext(Context base) {
        String localeTag = base.getSharedPreferences(PREF_LOCALE, Context.MODE_PRIVATE).getString(PREF_LOCALE, null);
        if (localeTag != null) {
            languageSelector.setLanguageTag(localeTag);
        }

        final Context wrappedContext = LocaleContextWrapper.wrapContext(base);
        super.attachBaseContext(wrappedContext);
    }

    /**
     * Creates the shared emoji instance once, registering the init callback.
     */
    public final void initEmojiCompat() {
        Context context = getApplicationContext();
        // Nothing happens unless EmojiHolder.state is Loaded.
        if (EmojiHolder.state instanceof EmojiHolder.Loaded) {
            q4.e_2 fontRequest = new q4.e_2();
            j5.e_2 config = new j5.e_2(context, fontRequest);
            j5.a_2.d_2 initCallback = EmojiHolder.initCallback;
            b2_2.C(initCallback, "initCallback cannot be null");
            // The callback collection is created on demand, so the init callback always has
            // somewhere to go.
            if (config.b == null) {
                config.b = new q0.b_2<>();
            }
            config.b.add(initCallback);
            // Double-checked creation. The outer test skips the lock once the instance exists, and
            // the inner test, run under j5.a_2.g, stops two threads from both creating it.
            if (j5.a_2.h == null) {
                synchronized (j5.a_2.g) {
                    if (j5.a_2.h == null) {
                        j5.a_2.h = new j5.a_2(config);
                    }
                }
            }
            Object lock = j5.a_2.g;
        }
    }

    @Override
    public final Resources getResources() {
        // Built on the first call only; later calls return the cached object without applying the
        // configuration again.
        if (localizedResources == null) {
            localizedResources = new LocalizedResources(super.getResources());
            // The field is assigned before wrapping, so if getResources is called again while the
            // wrapper is being built, it returns this object instead of building a second one.
            Context wrapped = LocaleContextWrapper.wrapContext(this);
            localizedResources.applyLocaleConfiguration(wrapped.getResources().getConfiguration());
        }
        return localizedResources;
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        // Load time zone data
        ZoneInfoSource zoneInfoSource ;
        // Zone data must load before anything works with dates. A read failure is rethrown
        // unchecked, which stops the application from starting.
        zoneInfoSource = new ZoneInfoSource(this);
        AssetZoneInfoProvider zoneProvider;
        try {
             zoneProvider = new AssetZoneInfoProvider(zoneInfoSource);
        } catch (IOException e) {
            throw new RuntimeException("Could not read ZoneInfoMap", e);
        }

        // The permission check only runs when a security manager is installed; without one, the
        // provider is handed over directly.
        SecurityManager security = System.getSecurityManager();
        if (security != null) {
            security.checkPermission(new org.joda.time.JodaTimePermission("DateTimeZone.setProvider"));
        }
        dj0.h_2.w(zoneProvider);
        dj0.h_2.e.set(zoneProvider);

        // Assert handling is configured before any later step can raise an assert.
        RuntimeAssert.configure(false, new SylaVikAssertHandler());
        // Every Task2 executor slot is filled before the component is built, so Task2 work started
        // while the dependencies are set up, or later in onCreate, finds its executor.
        Task2.runnerFactory = new TaskRunnerFactory();
        TaskExecutors executors = ExecutorsHolder.executors;
        Task2.backgroundExecutor = executors.backgroundExecutor;
        Task2.networkExecutor = executors.networkExecutor;
        Task2.mainExecutor = executors.uiExecutor;
        Task2.immediateExecutor = executors.depthLimitedExecutor;
        Task2.diskExecutor = executors.serialExecutor;
        Task2.databaseExecutor = executors.singleExecutor;
        Task2.computationExecutor = executors.syncExecutor;
        Task2.scheduledExecutor = executors.scheduledExecutor;
        Task2.callbackDispatcher = new CallbackDispatcher(1);
        // Both migration flags are reset before a new AffectedUsersMigration is passed into the
        // component.
        AffectedUsersMigration.migrated = false;
        AffectedUsersMigration.enabled = true;
        (this.component =
                new AppComponentImpl(new EventModule(), new StorageModule(), new NetworkModule(), new AffectedUsersMigration(), this)).initDependencies(this);
        // environment is read here, after initDependencies, and not before.
        ze0.j_2.k = environment;
        LanguageChangeListener languageChangeListener = new LanguageChangeListener(this);
        // The listener is added while holding the listeners set's own monitor.
        synchronized (languageSelector.listeners) {
            languageSelector.listeners.add(languageChangeListener);
        }
        // The user's stored language wins; otherwise the database-init value is used, and an empty
        // result leaves the selector as it is. Example: user_appLanguage unset and
        // dbInit_appLanguage "de" gives "de". A tag found here replaces the one attachBaseContext
        // applied.
        String languageTag = storageDependencies.storage.getString("user_appLanguage", null);
        if (languageTag == null) {
            languageTag = storageDependencies.storage.getString("dbInit_appLanguage", "");
        }
        if (!languageTag.isEmpty()) {
            languageSelector.setLanguageTag(languageTag);
        }
        ImageLoaderProvider imageLoaderProvider = this.imageLoaderProvider;
        // The provider is replaced and the cached loader cleared together under the class lock, so
        // no other code holding that lock sees the new provider next to the old loader.
        synchronized (CongratsSceneHelper.class) {
            CongratsSceneHelper.imageLoaderProvider = imageLoaderProvider;
            CongratsSceneHelper.imageLoader = null;
        }
        updateManager.read();
        Clock2.clock = clock;

        LoggingConfig loggingConfig = this.loggingConfig;
        // Crashlytics collection and remote logging only for the listed app hashes
        if (ze0.j_2.N0(new String[]{"JIH8x/tX7/DBLrFQWuNQM1FlV0Q=", "oSArlgGU2kQlP4HphorJj2VuM3k="})
                .contains(SignatureUtils.getSignatureHash(loggingConfig.context))) {
            // Runs only for the two listed signature hashes, which the check above compares. A
            // missing component stops start-up with a NullPointerException.
            l90.e_2 crashlytics = y80.e_2.d().b(l90.e_2.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            p90.a0_2 core = crashlytics.a;
            // enabled is always TRUE here, so the block clears f, sets g to TRUE and stores true
            // under the collection-enabled preference before checking the pending task.
            Boolean enabled = Boolean.TRUE;
            p90.f0_2 dataCollection = core.b;
            synchronized (dataCollection) {
                if (enabled != null) {
                    dataCollection.f = false;
                }
                Boolean collectionEnabled;
                if (enabled != null) {
                    collectionEnabled = enabled;
                } else {
                    y80.e_2 firebaseApp = dataCollection.b;
                    firebaseApp.a();
                    collectionEnabled = dataCollection.a(firebaseApp.a);
                }
                dataCollection.g = collectionEnabled;
                SharedPreferences.Editor editor = dataCollection.a.edit();
                if (enabled != null) {
                    editor.putBoolean("firebase_crashlytics_collection_enabled", true);
                } else {
                    editor.remove("firebase_crashlytics_collection_enabled");
                }
                editor.apply();
                synchronized (dataCollection.c) {
                    // When b() holds, the pending task is completed once and e marks it done. When
                    // it stops holding after completion, a fresh, uncompleted source replaces the
                    // finished one.
                    if (dataCollection.b()) {
                        if (!dataCollection.e) {
                            dataCollection.d.trySetResult(null);
                            dataCollection.e = true;
                        }
                    } else if (dataCollection.e) {
                        dataCollection.d = new TaskCompletionSource<>();
                        dataCollection.e = false;
                    }
                }
            }
            // Both log trees are planted only for the listed hashes; any other signature gets no
            // tree from this step.
            Ln.plant(loggingConfig.logTree);
            Ln.plant(new CrashReportingTree(loggingConfig.reporter, loggingConfig.settings));
        }

        y80.e_2.i(this);
        userRemoteApi.refreshSession();

        // The version that last ran is loaded first, so an upgrade runs the updates above it.
        updateChecker.manager.read();
        // A fresh install's first start stores this version as the user's first, which the
        // premium gates read (ProductIdProvider.isSubscribed).
        if (updateChecker.manager.lastVersion == AppUpdateManager.NONE) {
            // Example: a fresh install, where lastVersion is still NONE, stores 40001 as
            // firstAppVersion. An install that has run before keeps the value it already has.
            userStorage.store.putInt("firstAppVersion", 40001);
        }
        // Registered after the last version has been read, using the same 40001 together with the
        // update map.
        updateChecker.register(40001, appUpdates);

        // These static hooks are set before the trees are added and before AnalyticsEvent.init, so
        // code running from then on finds them.
        AnalyticsEvent.userStorage = userStorage;
        AnalyticsEvent.bridge = analyticsBridge;
        AnalyticsEvent.syncHolder = analyticsSyncHolder;
        remoteConfig.addListener(conditionFetchListener);
        remoteConfig.addListener(featureFetchListener);
        // trees is a Set, so each tracker is added once. A null or the root tracker throws and
        // ends onCreate at this point.
        for (AnalyticsEvent.Tracker tree : trees) {
            if (tree == null) {
                throw new NullPointerException("tree == null");
            }
            if (tree == AnalyticsEvent.rootTree) {
                throw new IllegalArgumentException("Cannot plant Timber into itself.");
            }
            AnalyticsEvent.trees.add(tree);
        }
        userStorage.registerListener(new UserStorageListener());

        AnalyticsEvent.init();

        IntentFilter intentFilter = new IntentFilter("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION");
        u5.a_2.a(this).b(new DeepLinkReceiver(), intentFilter);

        initEmojiCompat();

        OperationScheduler operationScheduler = this.operationScheduler;
        // The queued operations run on the queue's executor; onCreate only submits them and does
        // not wait.
        operationScheduler.queue.submit(operationScheduler::executeQueuedOperations);
        if (readyListeners != null && !readyListeners.isEmpty()) {
            for(ApplicationReadyListener listener: readyListeners) {
                listener.onApplicationReady(this);
            }
        }
        InstallReferrerTracker installReferrerTracker = this.installReferrerTracker;
        // A referrer connection is opened only while installTracked is false or missing. The
        // listener is given the client so it can use it once connected.
        if (!installReferrerTracker.storage.getBoolean("installTracked", false)) {
            InstallReferrerClient client = InstallReferrerClient.newBuilder(installReferrerTracker.context).build();
            client.startConnection(new InstallReferrerListener(installReferrerTracker, client));
        }
        // The injected callbacks are registered first, in the set's iteration order, and the
        // tracker, interstitial and foreground callbacks follow.
        for (Application.ActivityLifecycleCallbacks callbacks : lifecycleCallbacks) {
            this.registerActivityLifecycleCallbacks(callbacks);
        }
        registerActivityLifecycleCallbacks((SimpleActivityLifecycleCallbacks) appLifecycleTracker.getActivityObserver().getValue());
        androidx.lifecycle.e0_2.k.h.a((DefaultLifecycleObserver) appLifecycleTracker.getLifecycleObserver().getValue());
        // The callback is an inner object tied to this interstitialScreenLauncher.
        registerActivityLifecycleCallbacks(interstitialScreenLauncher.new ActivityCreatedCallback());
        registerActivityLifecycleCallbacks(interstitialScreenLauncher.resumeTrigger);
        // The in-app messages' host follows the resumed screen (the goal progress's messages show there).
        registerActivityLifecycleCallbacks(AppComponentImpl.createInAppMessageHandler(component));
        // Tells work started outside the screens which activity is in the foreground.
        registerActivityLifecycleCallbacks(co.sylavik.app.ui.screen.ForegroundActivityTracker.Holder.INSTANCE);
        // resumeTrigger is registered both for activity events and, here, for component callbacks.
        registerComponentCallbacks(interstitialScreenLauncher.resumeTrigger);
    }

    /**
     * Returns null when called before onCreate has built the component.
     */
    @Override
    public final Object provideComponent() {
        return this.component;
    }
}
