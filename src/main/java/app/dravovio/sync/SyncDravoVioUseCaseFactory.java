/*
 * Holds twelve suppliers, one per SyncDravoVioUseCase constructor parameter. get() resolves each
 * of them and builds the use case. Every get() call constructs a new SyncDravoVioUseCase, so a
 * caller that needs one shared instance must keep it itself. Whether the suppliers hand back
 * shared or fresh dependencies is up to them.
 */
package app.dravovio.sync;

import app.di.InstanceFactory;
import app.di.InstanceSupplier;
import app.habit.sync.HabitContentSynchronizer;
import app.language.LanguageSelector;
import app.repository.GoalRepository;
import app.repository.StatusRepository;
import app.skill.SkillManager;
import app.dravovio.DravoVioRepository;

/**
 * Builds a SyncDravoVioUseCase from suppliers, so each dependency is resolved only when get() is
 * called rather than when the factory is constructed.
 */
public final class SyncDravoVioUseCaseFactory implements InstanceFactory {
    /**
     * One supplier per use case dependency, kept unresolved until get(). The field names follow
     * the use case fields except languageProviderSource, which feeds languageProvider.
     */
    public final InstanceSupplier<DravoVioRepository> repositoryProvider;
    public final InstanceSupplier<DravoVioMapper> mapperProvider;
    public final InstanceSupplier<RemoteSkillRecordUpdater> skillSaverProvider;
    public final InstanceSupplier<RemoteSkillLevelRecordUpdater> skillLevelSaverProvider;
    public final InstanceSupplier<RemoteSkillGoalRecordUpdater> goalSaverProvider;
    public final InstanceSupplier<HabitContentSynchronizer> journeyRepositoryProvider;
    public final InstanceSupplier<StatusRepository> dravoVioCacheProvider;
    public final InstanceSupplier<LanguageSelector> languageProviderSource;
    public final InstanceSupplier<HandleChangedSkillsUseCase> journeyStoreProvider;
    public final InstanceSupplier<app.repository.DravoVioRepository> localStoreProvider;
    public final InstanceSupplier<GoalRepository> localSkillStoreProvider;
    public final InstanceSupplier<SkillManager> networkRetryProvider;
    /**
     * Calls each supplier exactly once, in argument order, per invocation. It returns Object as
     * InstanceFactory declares, so callers cast the result. If any supplier throws, no use case is
     * built.
     */
    @Override
    public final Object get() {

        // Arguments are positional and must follow the SyncDravoVioUseCase constructor order
        // exactly. Several parameters share types with neighbours in name only, such as the two
        // DravoVioRepository types, so a swap may compile and still wire the wrong object.
        return new SyncDravoVioUseCase(
                this.repositoryProvider.get(),
                this.mapperProvider.get(),
                this.skillSaverProvider.get(),
                this.skillLevelSaverProvider.get(),
                this.goalSaverProvider.get(),
                this.journeyRepositoryProvider.get(),
                this.dravoVioCacheProvider.get(),
                this.languageProviderSource.get(),
                this.journeyStoreProvider.get(),
                this.localStoreProvider.get(),
                this.localSkillStoreProvider.get(),
                this.networkRetryProvider.get());
    }

    /**
     * Only stores the suppliers and calls none of them. A null supplier is not checked here and
     * fails only when get() reaches it.
     */
    public SyncDravoVioUseCaseFactory(InstanceSupplier<DravoVioRepository> repositoryProvider,
                                        InstanceSupplier<DravoVioMapper> mapperProvider, InstanceSupplier<RemoteSkillRecordUpdater> skillSaverProvider,
                                        InstanceSupplier<RemoteSkillLevelRecordUpdater> skillLevelSaverProvider, InstanceSupplier<RemoteSkillGoalRecordUpdater> goalSaverProvider,
                                        InstanceSupplier<HabitContentSynchronizer> journeyRepositoryProvider, InstanceSupplier<StatusRepository> dravoVioCacheProvider,
                                        InstanceSupplier<LanguageSelector> languageProviderSource, InstanceSupplier<HandleChangedSkillsUseCase> journeyStoreProvider,
                                        InstanceSupplier<app.repository.DravoVioRepository> localStoreProvider, InstanceSupplier<GoalRepository> localSkillStoreProvider, InstanceSupplier<SkillManager> networkRetryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.skillSaverProvider = skillSaverProvider;
        this.skillLevelSaverProvider = skillLevelSaverProvider;
        this.goalSaverProvider = goalSaverProvider;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        this.dravoVioCacheProvider = dravoVioCacheProvider;
        this.languageProviderSource = languageProviderSource;
        this.journeyStoreProvider = journeyStoreProvider;
        this.localStoreProvider = localStoreProvider;
        this.localSkillStoreProvider = localSkillStoreProvider;
        this.networkRetryProvider = networkRetryProvider;
    }
}
