/*
 * Builds a new object on every get, choosing the type by a factory id fixed at construction: 0
 * gives TabBundle, 1 StreakActionKeys, 2 DailyRandomPermutationStore, and any other id
 * DateTimeSetup. Up to three providers supply the dependencies, each cast to the type its case
 * expects.
 */
package tabs2;

import app.time.AppDateTime;
import app.time.Clock;
import app.di.AppModule;
import app.random.DailyRandomPermutationStore;
import app.random.Permutations;
import app.storage.Storage;
import app.storage.UserStorage;
import app.streak3.StreakActionKeys;
import app.time.DateTimeSetup;

public final class TabFactory implements dagger.internal.Provider {
    public final Object thirdDependency;
    public final javax.inject.Provider tabsRepository;
    public final javax.inject.Provider tabsSession;
    public final int factoryId;

    @Override
    public final Object get() {
        switch (this.factoryId) {
            case 0:
                // The third dependency is stored as Object and cast to a provider only in cases 0
                // to 2.
                return new TabBundle((Clock) this.tabsRepository.get(), (UserStorage) this.tabsSession.get(), (EditorialTabsCheck) ((javax.inject.Provider) this.thirdDependency).get());
            case 1:
                return new StreakActionKeys((Storage) tabsRepository.get(), (Clock) tabsSession.get(), (AppDateTime) ((javax.inject.Provider) this.thirdDependency).get());
            case 2:
                return new DailyRandomPermutationStore((Storage) tabsRepository.get(), (Clock) tabsSession.get(), (Permutations) ((javax.inject.Provider) this.thirdDependency).get());
            // Any id other than 0, 1 or 2 lands here, including the 3 set by the module
            // constructor.
            default:
                // The boolean is requested but not used for building the result
                ((Boolean) tabsRepository.get()).booleanValue();
                return new DateTimeSetup((Clock) tabsSession.get());
        }
    }

    /**
     * What each provider must supply depends on the id; for id 1, the first gives Storage, the
     * second Clock and the third AppDateTime.
     */
    public TabFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, int i) {
        this.factoryId = i;
        tabsRepository = provider;
        tabsSession = provider2;
        thirdDependency = provider3;
    }

    /**
     * The id is always 3, so get takes the default branch, which never reads thirdDependency; the
     * module is therefore never cast to a provider.
     */
    public TabFactory(AppModule module, javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.factoryId = 3;
        thirdDependency = module;
        tabsRepository = provider;
        tabsSession = provider2;
    }
}
