/*
 * Each get() takes one of thirty branches, chosen by the constructor's int index, using a single
 * provider. Groups of related indexes are delegated to four helper methods: app updates, storage
 * namespaces, notification preferences and worker factories. Each helper switches on the same
 * index again to pick the exact variant. The helpers rely on get() having already narrowed the
 * index, so each helper's default branch stands for one specific index. Most other branches
 * resolve the provider and pass the result to a constructor, so each index fixes the type the
 * provider must yield.
 */
package app.factories;

import android.content.Context;
import android.content.res.Resources;

import adapters.DataSourceAdapter;
import app.analytics.EventDailyCounter;
import app.analytics2.AnalyticsBridge;
import onboarding4.AlnoTraDependencies;
import onboarding4.AlnoTraVerifier;
import co.sylavik.app.config.rc.remote.RemoteConfigBackendService;
import co.sylavik.app.data.source.remote.BackendEventsService;
import co.sylavik.app.data.source.remote.livechallenges.SolneZoConfigService;
import co.sylavik.app.ui.screen.notification.feed.network.CyvoNiaBackendService;
import co.sylavik.shared.ruleengine.namespaces.DeviceNamespace;
import coaching.CoachingSettings;
import collectors.EventCollector;
import context.AppContextHolder;
import app.dailycheck2.DailyCheckHost;
import device.DeviceInfoProvider;
import events.BackendEventsSource;
import app.interaction.work.InteractionWorkScheduler;
import livechallengeconfig.SolneZoConfigSource;
import app.migration.LegacyDataUpgradeTask;
import app.migration.OnboardingEventMigration;
import cyvonia.CyvoNiaSource;
import app.android.DispatchConsumer;
import preferences.StubPreference;
import app.config.remote.SecondaryRemoteConfigApiImpl;
import app.dailycheck.AndroidReminderScheduler;
import app.dailycheck.LetterProvider;
import app.work.scheduling.InteractionScheduler;
import sources.DataSource;
import app.storage.BooleanPreference;
import app.storage.EnumPreference;
import app.storage.ExperimentStorage;
import app.storage.AsyncStorage;
import app.storage.Storage;
import app.storage.StorageProvider;
import app.storage.StringPreference;
import app.storage.UserStorage;
import app.updates.AppUpdate;
import userprops.UserPropertiesProvider;
import app.language.OnboardingState;
import work.factory.BackupWorkerFactory;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

public final class ServiceProviderFactory implements dagger.internal.Provider {

    public final int $switching_field;

    public final Provider provider;


    /**
     * Here the provider comes first and the index second. Any index above 28 or below 0 builds
     * CoachingSettings.
     */
    public ServiceProviderFactory(Provider provider, int i) {
        this.$switching_field = i;
        this.provider = provider;
    }

    /**
     * Serves indexes 9 to 11: index 9 reads the BehaviourManager storage, 10 the experiments
     * storage, and 11, through the default, the streak storage. Each AsyncStorage from
     * StorageProvider.get is passed to c70.w_2.l before it is returned. Called with any other
     * index, this method also returns the streak storage.
     */
    public final Storage getBehaviourStore() {
        int $switching_field = this.$switching_field;
        Provider provider = this.provider;
        switch ($switching_field) {
            case 9: {
                AsyncStorage storage = ((StorageProvider) provider.get()).get("BehaviourManager");
                c70.w_2.l(storage);
                return storage;
            }
            case 10: {
                AsyncStorage storage = ((StorageProvider) provider.get()).get("experiments");
                c70.w_2.l(storage);
                return storage;
            }
            default: {
                AsyncStorage storage = ((StorageProvider) provider.get()).get("streak");
                c70.w_2.l(storage);
                return storage;
            }
        }
    }

    /**
     * Serves indexes 18 and 19: index 18 gives the alarm_vibrate preference and 19, through the
     * default, the floating_notification preference. Both calls pass true as the second argument.
     */
    public final BooleanPreference getNotificationSettings() {
        int $switching_field = this.$switching_field;
        Provider dependency = this.provider;
        switch ($switching_field) {
            case 18:
                return ((Storage) dependency.get()).getBooleanPreference("alarm_vibrate", true);
            default:
                return ((Storage) dependency.get()).getBooleanPreference("floating_notification", true);
        }
    }

    /**
     * Serves indexes 24 and 25. Index 24 wraps a resolved DailyCheckHost in BackupWorkerFactory.
     * Index 25 resolves a Set, creates a new t6.c_2, and streams every element of the set into
     * DispatchConsumer built with that instance and the int 5. It then returns the t6.c_2 as the
     * WorkerFactory.
     */
    public final androidx.work.WorkerFactory createSetCollector() {
        int $switching_field = this.$switching_field;
        Provider provider = this.provider;
        switch ($switching_field) {
            case 24:
                return new BackupWorkerFactory((DailyCheckHost) provider.get());
            default:
                final Collection s = (Set) provider.get();
                final t6.c_2 collector = new t6.c_2();
                s.stream().forEach(new DispatchConsumer(collector, 5));
                return collector;
        }
    }

    /**
     * Serves indexes 1 to 3, and each is given the provider unresolved. Index 1 builds
     * OnboardingEventMigration, index 2 builds LegacyDataUpgradeTask with 0, and index 3, through
     * the default, builds LegacyDataUpgradeTask with 1.
     */
    public final AppUpdate createAdapter() {
        int $switching_field = this.$switching_field;
        Provider provider = this.provider;
        switch ($switching_field) {
            case 1:
                return new OnboardingEventMigration(provider);
            case 2:
                return new LegacyDataUpgradeTask(provider, 0);
            default:
                return new LegacyDataUpgradeTask(provider, 1);
        }
    }

    @Override
    public final Object get() {
        int $switching_field = this.$switching_field;
        Provider provider = this.provider;
        switch ($switching_field) {
            case 0: {
                // Index 0 resolves a Context and returns its Resources, after passing them to
                // c70.w_2.l.
                Resources resources = ((Context) provider.get()).getResources();
                c70.w_2.l(resources);
                return resources;
            }
            case 1:
                return createAdapter();
            case 2:
                return createAdapter();
            case 3:
                return createAdapter();
            case 4: {
                // The provider is not resolved here. pd0.c_2.a turns it into a dagger.Lazy, so
                // AnalyticsBridge receives a handle whose value is produced later.
                dagger.Lazy lazy = pd0.c_2.a(provider);
                return new AnalyticsBridge(lazy);
            }
            case 5:
                return new DeviceInfoProvider((Context) provider.get());
            case 6:
                return new SecondaryRemoteConfigApiImpl((RemoteConfigBackendService) provider.get());
            case 7:
                return new BackendEventsSource((BackendEventsService) provider.get());
            case 8:
                return new SolneZoConfigSource((SolneZoConfigService) provider.get());
            case 9:
                return getBehaviourStore();
            case 10:
                return getBehaviourStore();
            case 11:
                return getBehaviourStore();
            case 12:
                return new AppContextHolder((Context) provider.get());
            case 13:
                return new AndroidReminderScheduler((Context) provider.get());
            case 14:
                return new InteractionWorkScheduler((InteractionScheduler) provider.get());
            case 15: {
                dagger.Lazy bynamespace = pd0.c_2.a(provider);
                // Uses the same Lazy handling as index 4. The Lazy is first wrapped in a
                // LetterProvider with the int 14, and DeviceNamespace receives that
                // LetterProvider.
                return new DeviceNamespace(new LetterProvider(bynamespace, 14));
            }
            case 16:
                // The key is built from "SkillManager" and "currentDravoVio" through
                // ExperimentStorage.buildKey and is read from the storage of the resolved
                // ExperimentStorage.
                return new StringPreference(((ExperimentStorage) provider.get()).storage, ExperimentStorage.buildKey("SkillManager", "currentDravoVio"), "");
            case 17: {
                // The storage is resolved but not handed to the preference.
                Storage storage = (Storage) provider.get();
                return new StubPreference(0);
            }
            case 18:
                return getNotificationSettings();
            case 19:
                return getNotificationSettings();
            case 20:
                return new EnumPreference<>((Storage) provider.get());
            case 21:
                return new CyvoNiaSource((CyvoNiaBackendService) provider.get());
            case 22:
                return new AlnoTraVerifier((AlnoTraDependencies) provider.get());
            case 23:
                return new DataSourceAdapter((DataSource) provider.get());
            case 24:
                return createSetCollector();
            case 25:
                return createSetCollector();
            case 26:
                return new EventDailyCounter((StorageProvider) provider.get());
            case 27:
                // The provider must yield a List here. A Set, which index 25 expects, would fail
                // this cast.
                return new EventCollector((List) provider.get());
            case 28:
                return new UserPropertiesProvider((UserStorage) provider.get());
            default:
                // Reached by index 29 and by any other value not listed above.
                return new CoachingSettings((OnboardingState) provider.get());
        }
    }
}
