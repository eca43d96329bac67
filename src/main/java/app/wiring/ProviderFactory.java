/*
 * Acts as a Dagger provider that builds one of twenty-four object types, selected by caseIndex.
 * Cases 0 to 22 take one value from each of the two providers and pass both to a constructor. The
 * ModuleRef constructor fixes caseIndex at 23, which reaches the default branch, where a
 * StorageFactory is built from the first provider alone. Each get call asks the providers again
 * and constructs a new object, and nothing is cached here, so scoping has to be applied by
 * whatever wraps this provider.
 */
package app.wiring;

import app.achievement.AchievementProvider;
import challengelist.ChallengeListRepository;
import app.challenge2.ChallengeDependencies;
import app.coaching.strings.StringProvider;
import app.content.ContentPair;
import app.dailycheck2.ConfigAndLogHolder;
import app.dailycheck2.RitualResolver;
import app.factories.StorageFactory;
import app.today.sections.ContentFetcher;
import images.StreakConfigProvider;
import app.localization.LocalizedStringFormatter;
import app.modules.ModuleRef;
import app.profile.ProfilePictureOptions;
import app.profile.ProfilePictureStore;
import app.progress.ProgressProvider;
import app.purchase.HabitLimitChecker;
import app.remoteconfig.loader.RemoteConfigJsonLoader;
import app.remoteconfig.provider.RemoteConfigJsonProvider;
import app.remoteconfig.reader.RemoteConfigJsonReader;
import app.repository.AppComponent;
import app.repository.GoalRepository;
import app.services.ServiceDependencies;
import app.skill.SkillLevelActivator;
import app.skill.SkillProgressUpdater;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.storage.MiriVexStorage;
import app.storage.Storage;
import app.storage.UserStorage;
import app.storage2.FileStorage;
import app.sync.SolneZoSync;
import app.sync.ManualSolneZoConfigUpdater;
import app.syncadapter.SyncAdapter;
import app.syncconfig.SyncScheduleConfig;
import app.tabsconfig.TabIconProviderSource;
import text.TextFormatter;
import app.today.sections.FeatureConfig;
import app.training2.TrainingCategoryConverter;
import app.training2.TrainingCategoryFetcher;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.source.remote.RemoteSourceDependencies;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.SolneZoRemoteSource;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.util.JsonMapper;
import remoteconfig.RemoteConfig;
import today.config.TodayStreakRemoteConfig;

public final class ProviderFactory implements dagger.internal.Provider {
    /**
     * This index selects the branch in get; any value outside 0 to 22 reaches the default
     * StorageFactory branch, not only 23.
     */
    public final int caseIndex;
    public final javax.inject.Provider firstDependency;
    /**
     * Held as Object so it can be either a javax.inject.Provider or a ModuleRef. Cases 0 to 22 cast it to
     * javax.inject.Provider, so it must be one there.
     */
    public final Object secondDependency;

    /**
     * secondDependency must be a javax.inject.Provider whenever caseIndex is in 0 to 22, because get() casts it
     * before calling it.
     */
    public ProviderFactory(javax.inject.Provider firstDependency, javax.inject.Provider secondDependency, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    /**
     * The argument order is swapped in storage: the ModuleRef goes to secondDependency and the
     * storage provider to firstDependency, which is the only field the default branch reads.
     */
    public ProviderFactory(ModuleRef component, javax.inject.Provider storage) {
        this.caseIndex = 23;
        this.secondDependency = component;
        this.firstDependency = storage;
    }

    @Override
    public final Object get() {
        // Java evaluates arguments from left to right, so in every two-argument case the first
        // provider is resolved before the second; every cast throws ClassCastException if a
        // provider yields a different type.
        switch (this.caseIndex) {
            case 0:
                return new CircleSyncService((OperationScheduler) this.firstDependency.get(), (SyncJoinedCirclesUseCase2) ((javax.inject.Provider) this.secondDependency).get());
            case 1:
                // Cases 1 to 4, 8, 13, 14, 17, 19, 21 and 22 all take a RemoteConfig from the
                // first provider and a JsonMapper from the second, and differ only in the class
                // built, so those providers must be wired in that order.
                return new RemoteConfigJsonProvider((RemoteConfig) this.firstDependency.get(), (JsonMapper) ((javax.inject.Provider) this.secondDependency).get());
            case 2:
                return new RemoteConfigJsonReader((RemoteConfig) this.firstDependency.get(), (JsonMapper) ((javax.inject.Provider) this.secondDependency).get());
            case 3:
                return new RemoteConfigJsonLoader((RemoteConfig) this.firstDependency.get(), (JsonMapper) ((javax.inject.Provider) this.secondDependency).get());
            case 4:
                return new ChallengeListRepository((RemoteConfig) this.firstDependency.get(), (JsonMapper) ((javax.inject.Provider) this.secondDependency).get());
            case 5:
                // Cases 5 to 12 each pair different types, so the order of the two providers
                // passed to the constructor must match the casts in that case.
                return new ProfilePictureStore((FileStorage) this.firstDependency.get(),(ProfilePictureOptions) ((javax.inject.Provider) this.secondDependency).get());
            case 6:
                return new LocalizedStringFormatter((TextFormatter) this.firstDependency.get(),(StringProvider) ((javax.inject.Provider) this.secondDependency).get());
            case 7:
                return new SkillProgressUpdater((GoalRepository)this.firstDependency.get(),(SkillLevelActivator)((javax.inject.Provider) this.secondDependency).get());
            case 8:
                return new StreakConfigProvider((RemoteConfig)this.firstDependency.get(),(JsonMapper) ((javax.inject.Provider) this.secondDependency).get());
            case 9:
                return new SolneZoSync((ManualSolneZoConfigUpdater)this.firstDependency.get(),(SolneZoRemoteSource) ((javax.inject.Provider) this.secondDependency).get());
            case 10:
                return new ContentPair((ContentFetcher)this.firstDependency.get(),(UserStorage) ((javax.inject.Provider) this.secondDependency).get());
            case 11:
                return new TrainingCategoryFetcher((TrainingCategoryConverter) firstDependency.get(), (RemoteSourceDependencies) ((javax.inject.Provider) secondDependency).get());
            case 12:
                return new SyncAdapter ((SyncScheduleConfig) this.firstDependency.get(), (OperationScheduler) ((javax.inject.Provider) this.secondDependency).get());
            case 13:
                return new ProgressProvider ((RemoteConfig) this.firstDependency.get(), (JsonMapper) ((javax.inject.Provider) this.secondDependency).get());
            case 14:
                return new AchievementProvider ((RemoteConfig) this.firstDependency.get(), (JsonMapper) ((javax.inject.Provider) this.secondDependency).get());
            case 15:
                // This case reverses the usual order: Storage comes first and RemoteConfig second,
                // and swapping the providers would fail at the casts.
                return new MiriVexStorage ((Storage) this.firstDependency.get(), (RemoteConfig) ((javax.inject.Provider) this.secondDependency).get());
            case 16: {
                AppComponent appComponent = (AppComponent) this.firstDependency.get();
                ((javax.inject.Provider) this.secondDependency).get();
                return new RitualResolver(appComponent);
            }
            case 17: {
                return new ConfigAndLogHolder (((RemoteConfig) this.firstDependency.get()), (JsonMapper) ((javax.inject.Provider) this.secondDependency).get());
            }
            case 18: {
                // Both this case and case 16 expect the first provider to yield an AppComponent.
                return new ChallengeDependencies((AppComponent)this.firstDependency.get(), (SyncDravoVioUseCase) ((javax.inject.Provider) this.secondDependency).get());
            }
            case 19: {
                return new TodayStreakRemoteConfig((RemoteConfig) this.firstDependency.get(), (JsonMapper) ((javax.inject.Provider) this.secondDependency).get());
            }
            case 20: {
                // The first provider must yield a Feature and the second a HabitLimitChecker.
                return new FeatureConfig((Feature) this.firstDependency.get(), (HabitLimitChecker) ((javax.inject.Provider) this.secondDependency).get());
            }
            case 21: {
               return new ServiceDependencies((RemoteConfig) this.firstDependency.get(), (JsonMapper) ((javax.inject.Provider) this.secondDependency).get());
            }
            case 22: {
                return new TabIconProviderSource((RemoteConfig) this.firstDependency.get(), (JsonMapper) ((javax.inject.Provider) this.secondDependency).get());
            }
            default: {
                // Reached by caseIndex 23 from the ModuleRef constructor and by any other value
                // outside 0 to 22; secondDependency is not read, so it need not be a provider
                // here.
                return new StorageFactory((Storage) this.firstDependency.get());
            }
        }
    }
}
