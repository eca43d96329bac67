/*
 * Acts as one provider type that builds one of many objects, chosen by the index fixed at
 * construction. Each call to get() first asks the wrapped javax.inject provider for a dependency.
 * It then casts that dependency to the type the chosen constructor takes and returns a newly built
 * object. Nothing is cached here, so every call yields a fresh instance and queries the source
 * again. The provider and the index must agree, or the cast fails at call time.
 */
package app.repository;

import app.auth.UserAuthManager;
import challenge.ChallengeRepository;
import app.wiring.JoinCircleUseCase;
import app.wiring.JoinInputs;
import app.time.Clock;
import co.sylavik.shared.operation.OperationScheduler;
import garvidex.GarviDexComponent;
import config.ConfigRepository;
import config.ConfigStore;
import app.today.sections.ContentConfigKeyResolver;
import circleconfig.PredefinedCoversConfigProvider;
import torsabex.PredefinedCircleCoversSource;
import app.database.AppDatabase;
import deeplink.DeepLinkFilter;
import editorial2.EditorialDataSourceHolder;
import editorial2.EditorialStackedButtonsDataSource;
import app.prefetch2.EventStore;
import app.prefetch2.StoreHolder;
import app.wiring3.FeedSectionArranger;
import format.FormattedText;
import habit.HabitDataSource;
import app.feed2.FeedDependencies;
import navigation.DeepLinkHandler;
import app.notifications2.BatchNotificationScheduler;
import app.postdetails.PostDetailsHolder;
import app.sections.SectionsConfigProvider;
import ritual.RitualLookup;
import challenge.NextChallengeCalculator;
import app.calendar.UserSessionWatcher;
import app.skill.SkillGoalDropper;
import solnezo.LiveDravoVioManager;
import app.challenge2.ChallengeStatusChecker;
import app.coaching.strings.GarviDexFormatter;
import app.coaching.strings.StringProvider;
import app.tabsconfig.TabBadgeStore;
import tabs2.TabConfigSource;
import tabs2.TabRuleSource;
import app.tasks.TaskLoader;
import text.TextFormatter;

/**
 * Creates the instance selected by {@code index}, built from the dependency of the given provider.
 */
public final class ComponentFactory implements dagger.internal.Provider {
    /**
     * Selects the branch in get(). Values 0 to 26 map to their own cases, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int index;
    /**
     * Supplies the single dependency each branch needs, and is queried anew on every get().
     */
    public final javax.inject.Provider source;

    public ComponentFactory(javax.inject.Provider provider, int index) {
        this.index = index;
        this.source = provider;
    }

    @Override
    public final Object get() {
        // Example: index 3 casts the source result to AppDatabase and returns a new StatsStore
        // over it. A source of the wrong type throws ClassCastException before any object is
        // built.
        switch (index) {
            case 0:
                return new RepositoryDependencies((AppDatabase) source.get());
            case 1:
                return new StatusRepository((AppDatabase) source.get());
            case 2:
                return new UidEntityRepository((AppDatabase) source.get());
            case 3:
                return new StatsStore((AppDatabase) source.get());
            case 4:
                // Needs a provider of UserHabitRepository, unlike cases 0 to 3, which all take an
                // AppDatabase.
                return new HabitDataSource((UserHabitRepository) source.get());
            case 5:
                return new ConfigRepository((ConfigStore) source.get());
            case 6:
                return new JoinInputs((JoinCircleUseCase) source.get());
            case 7:
                return new PredefinedCircleCoversSource((PredefinedCoversConfigProvider) source.get());
            case 8: {
                GarviDexDao dao = (GarviDexDao) source.get();
                return new GarviDexComponent();
            }
            case 9:
                return new DeepLinkHandler((DeepLinkFilter) source.get());
            case 10:
                return new PostDetailsHolder((UserAuthManager) source.get());
            case 11:
                return new FeedSectionArranger((Clock) source.get());
            case 12:
                return new EditorialDataSourceHolder((EditorialStackedButtonsDataSource) source.get());
            case 13:
                return new FeedDependencies((LiveDravoVioManager) source.get());
            case 14:
                return new FormattedText((TextFormatter) source.get());
            case 15:
                return new SkillGoalDropper((AppComponent) source.get());
            case 16:
                return new UserSessionWatcher((PlanProgress) source.get());
            case 17:
                return new ChallengeRepository((AppComponent) source.get());
            case 18:
                return new GarviDexFormatter((StringProvider) source.get());
            case 19:
                return new NextChallengeCalculator((Clock) source.get());
            case 20:
                return new ChallengeStatusChecker((AppComponent) source.get());
            case 21:
                return new ContentConfigKeyResolver((SectionsConfigProvider) source.get());
            case 22:
                // Casts to this package's ChallengeRepository, not the challenge package's class
                // of the same name that case 17 builds. Cases 22 and 23 share this input type.
                return new RitualLookup((app.repository.ChallengeRepository) source.get());
            case 23:
                return new TaskLoader((app.repository.ChallengeRepository) source.get());
            case 24:
                return new TabConfigSource((TabBadgeStore) source.get());
            case 25:
                return new TabRuleSource((TabBadgeStore) source.get());
            case 26:
                return new BatchNotificationScheduler((OperationScheduler) source.get());
            // Reached for index 27 and for every out-of-range value, so a bad index yields a
            // StoreHolder rather than an error. The source must then supply an EventStore.
            default:
                return new StoreHolder((EventStore) source.get());
        }
    }
}
