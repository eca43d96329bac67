/*
 * Each get() takes one of thirty branches, chosen by the constructor's int index, using only two
 * providers: provider, passed first, and dependency, passed second. Most branches resolve both
 * providers and hand the two results to a constructor in that order, so each index fixes the types
 * both providers must yield. Indexes 2 and 3 pass the providers themselves to update objects, and
 * index 9 turns them into dagger.Lazy values. Index 13 returns a preference taken from storage
 * instead of constructing a new object. The index is final, so an instance always builds the same
 * kind of result.
 */
package app.factories;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import analytics.IdentityGraph;
import analyticsbridge.SettingsDispatcher;
import attribution.AttributionTracker;
import app.auth.AuthComponents;
import app.auth.UserAuthManager;
import co.sylavik.app.data.source.remote.content.ContentService;
import co.sylavik.app.log.CrashlyticsTree;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.data.source.remote.ContentConfigHolder;
import co.sylavik.shared.data.source.remote.RemoteSourceDependencies;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.operation.base.OperationExecutor;
import co.sylavik.shared.util.JsonMapper;
import coaching.CoachingSettings;
import configadapter.ConfigAdapter;
import configmapper.ConfigMapper;
import configreader.ConfigReader;
import app.journal.source.ConfigSource;
import configsync.ConfigSync;
import configwriter.ConfigWriter;
import app.content.sync.ContentRemoteApi;
import app.content4.MinorVersionProviderImpl;
import app.counters.EventCounterStorage;
import app.dailycheck2.ChecklistContract;
import app.dailycheck2.IncompatibleDravoVioChecker;
import app.dailycheck2.ReminderManager;
import app.database.AppDatabase;
import experiments.ExperimentsApi;
import habitstatus.HabitStatusProvider;
import habitstatus.HabitStatusRepository;
import metadata.AnalyticsMetadataProvider;
import app.animation.ReminderHelper;
import app.operation.OperationServiceWithExecutor;
import payweb.PurchaseLinker;
import app.android.RescheduleReminderCallbacks;
import app.async.PurchaseRestoreManager;
import app.dailycheck.LetterProvider;
import app.dailycheck.OneDayProvider;
import remoteconfig.RemoteConfig;
import app.repository.HabitCompletionRepository;
import app.repository.HabitRepository;
import app.repository.ItemRepository;
import app.repository.RecordDao;
import app.repository.SkillGoalHabitStatRepository;
import app.repository.SkillGoalRepository;
import app.repository.UserHabitRepository;
import app.work.scheduling.DailyCheckScheduler;
import app.work.scheduling.WorkScheduler;
import app.storage.Storage;
import app.storage.UserStorage;
import app.time.Clock;
import update.UpdateRegistry;
import update.UpdateSource;
import app.updates.FixMissingUserUpdate;
import app.updates.ProfileAndSphereUpdate;
import app.language.DaysSinceOnboarding;
import app.language.LanguageSelector;
import work.factory.DailyCheckWorkerFactory;

import javax.inject.Provider;

public final class DataProviderFactory2 implements dagger.internal.Provider {
    public final int $switching_field;
    public final Provider dependency;

    public final Provider provider;

    /**
     * The first argument becomes provider and the second becomes dependency, which get() calls
     * presence. Any index above 28 or below 0 falls through to ConfigSource.
     */
    public DataProviderFactory2(Provider tmp, Provider tmp2, int i) {
        this.$switching_field = i;
        this.provider = tmp;
        this.dependency = tmp2;
    }

    @Override
    public final Object get() {
        int serviceEndpointForBranch = this.$switching_field;
        Provider presence = this.dependency;
        Provider provider = this.provider;
        switch (serviceEndpointForBranch) {
            case 0:
                return new PurchaseLinker((PurchaseRestoreManager) provider.get(), (BackendFunctionsApi) presence.get());
            case 1: {
                UpdateSource updateSource = (UpdateSource) provider.get();
                AnalyticsTracker eventTracker = (AnalyticsTracker) presence.get();
                // UpdateRegistry receives the resolved source and tracker. The update branches for
                // indexes 2 and 3 instead keep the providers unresolved.
                return new UpdateRegistry(updateSource, eventTracker);
            }
            case 2: {
                Object update;
                // The inner switch repeats the outer index, so index 2 always yields a
                // ProfileAndSphereUpdate. Both providers are passed unresolved.
                switch (serviceEndpointForBranch) {
                    case 2:
                        update = new ProfileAndSphereUpdate(provider, presence, 1);
                        break;
                    default:
                        update = new FixMissingUserUpdate(0, presence, provider);
                        break;
                }
                return update;
            }
            case 3: {
                Object update;
                // Here the index is 3, so the inner switch always takes its default and yields a
                // FixMissingUserUpdate, with the providers in the opposite order from index 2.
                switch (serviceEndpointForBranch) {
                    case 2:
                        update = new ProfileAndSphereUpdate(provider, presence, 1);
                        break;
                    default:
                        update = new FixMissingUserUpdate(0, presence, provider);
                        break;
                }
                return update;
            }
            case 4: {
                UserStorage userStorage = (UserStorage) provider.get();
                return new AttributionTracker(userStorage, (AnalyticsTracker) presence.get());
            }
            case 5: {
                return new SettingsDispatcher((UserStorage) provider.get(), (AnalyticsMetadataProvider) presence.get());
            }
            case 6: {
                final MinorVersionProviderImpl minorVersionProviderImpl = new MinorVersionProviderImpl(
                        (ContentService) provider.get(),
                        (ContentConfigHolder) presence.get()
                );
                return minorVersionProviderImpl;
            }
            case 7:
                return new RescheduleReminderCallbacks((androidx.appcompat.app.AppCompatActivity) provider.get(), (ReminderManager) presence.get());
            case 8:
                return new CrashlyticsTree((UserStorage) provider.get(), (IdentityGraph) presence.get());
            case 9: {
                // Neither provider is resolved here. Both become dagger.Lazy values through
                // pd0.c_2.a. LetterProvider gets the first with the int 0, and OneDayProvider gets
                // the second with the int 1.
                final dagger.Lazy isPremiumProvider = pd0.c_2.a(provider);
                dagger.Lazy personaProvider = pd0.c_2.a(presence);
                final LetterProvider letterProvider = new LetterProvider(isPremiumProvider, 0);
                return new IncompatibleDravoVioChecker(letterProvider, new OneDayProvider(personaProvider, 1));
            }
            case 10:
                // The fixed string OperationJob_SYNC is passed as the third argument, after the
                // resolved executor and scheduler.
                return new OperationServiceWithExecutor((OperationExecutor) provider.get(), (WorkScheduler) presence.get(), "OperationJob_SYNC");
            case 11:
                return new EventCounterStorage((Storage) provider.get(), (Clock) presence.get());
            case 12:
                return new ReminderHelper((Context) provider.get(), (LanguageSelector) presence.get());
            case 13: {
                Storage storage = (Storage) provider.get();
                CoachingSettings coachingSettings = (CoachingSettings) presence.get();
                // Returns the BooleanPreference that the resolved Storage gives for the key
                // coaching_voice_coach, with false as the second argument.
                return storage.getBooleanPreference("coaching_voice_coach", false);
            }
            case 14:
                return new DailyCheckWorkerFactory((ChecklistContract) provider.get(), (DailyCheckScheduler) presence.get());
            case 15:
                return new ExperimentsApi((BackendFunctionsApi) provider.get(), (UserStorage) presence.get());
            // Indexes 16 to 20 and the default branch all take a RemoteConfig first and a
            // JsonMapper second. They differ only in the class built.
            case 16:
                return new ConfigAdapter((RemoteConfig) provider.get(), (JsonMapper) presence.get());
            case 17:
                return new ConfigMapper((RemoteConfig) provider.get(), (JsonMapper) presence.get());
            case 18:
                return new ConfigReader((RemoteConfig) provider.get(), (JsonMapper) presence.get());
            case 19:
                return new ConfigWriter((RemoteConfig) provider.get(), (JsonMapper) presence.get());
            case 20:
                return new ConfigSync((RemoteConfig) provider.get(), (JsonMapper) presence.get());
            case 21:
                // Indexes 21 to 23 each take an AppDatabase from the first provider. The type
                // expected from the second provider changes with the index.
                return new RecordDao((AppDatabase) provider.get(), (UserStorage) presence.get());
            case 22:
                return new SkillGoalHabitStatRepository((AppDatabase) provider.get(), (SkillGoalRepository) presence.get());
            case 23:
                return new HabitRepository((AppDatabase) provider.get(), (ItemRepository) presence.get());
            case 24:
                return new RemoteSourceDependencies((ContentRemoteApi) provider.get(), (LanguageSelector) presence.get());
            case 25:
                return new AuthComponents((UserAuthManager) provider.get(), (UserRemoteApi) presence.get());
            case 26:
                // The first provider must yield an EventCounterStorage, the type that index 11
                // constructs.
                return new DaysSinceOnboarding((EventCounterStorage) provider.get(), (Clock) presence.get());
            case 27: {
                HabitCompletionRepository repository = (HabitCompletionRepository) provider.get();
                Clock clock = (Clock) presence.get();
                return new HabitStatusProvider(repository, clock);
            }
            case 28: {
                HabitStatusProvider repository2 = (HabitStatusProvider) provider.get();
                UserHabitRepository repository = (UserHabitRepository) presence.get();
                // Index 28 consumes a HabitStatusProvider, the type that index 27 produces, so
                // these two indexes can feed one another through the bindings.
                return new HabitStatusRepository(repository2, repository);
            }
            default:
                // Reached by index 29 and by any other value not listed, including negative ones.
                return new ConfigSource((RemoteConfig) provider.get(), (JsonMapper) presence.get());
            }
        }
}
