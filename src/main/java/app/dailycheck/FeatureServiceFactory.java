/*
 * Builds one of eight dependency types, chosen by the kind value fixed at construction, from six
 * untyped provider slots whose meaning changes with kind. get() switches on kind, and most
 * branches resolve all six slots, cast each result to the type the target constructor expects and
 * construct a new object. Kind 0 wraps slot 6 in a new object, the default branch discards slot 5,
 * and kind 1 passes the slots themselves on in wrappers. Because the slots are raw, a wrongly
 * wired slot shows up only as a ClassCastException when get() runs.
 */
package app.dailycheck;

import app.analytics.AnalyticsTracker;
import app.analytics2.EditorialTabEventSource;
import app.coaching.strings.StringProvider;
import app.editorial.EditorialConfigProvider;
import app.editorial2.EditorialDataProvider;
import editorial3.EditorialCardRouter;
import editorial3.RandomDailyStore;
import app.factories2.ComponentSupplier;
import app.features.FeatureFlags;
import gift.ActivateGiftPremiumForDaysUseCase;
import premium.PremiumRestorer;
import app.interaction.work.ServiceProvider;
import app.language.LanguageSelector;
import ellevel.FakeElleVelProvider;
import ellevel.LiveDravoVioStatsProvider;
import remoteconfig.RemoteConfig;
import app.repository.AlarmStore;
import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.ItemDao;
import app.repository.RitualRepository;
import app.repository.SkillGoalHabitStatRepository;
import app.ritual.RitualPresenter;
import app.ritualtime.RitualTimeCalculator;
import app.dravovio.DravoVioRepository;
import app.dravovio.sync.DravoVioLoader;
import app.dravovio.sync.DravoVioMapper;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.storage.DayEndPreference;
import app.storage.StringPreference;
import app.storage.UserStorage;
import tabs2.HomeTabsDependencies;
import tabs2.SecondaryTabsResolver;
import app.time.AppDateTime;
import app.time.Clock;
import app.trial.TrialCalculator;
import app.trial.TrialChecker;
import app.repository.UserRepository;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;
import co.sylavik.shared.ruleengine.namespaces.BadgeNamespace;

/**
 * Suppresses warnings that come from the raw javax.inject.Provider fields and from passing them on untyped. The
 * factory builds eight bindings from six slots.
 */
@SuppressWarnings("rawtypes")
public final class FeatureServiceFactory implements dagger.internal.Provider {

    // Selects which dependency this factory builds.
    public final int kind;
    /**
     * A slot's meaning depends on kind: provider2 yields a Clock for kind 0, a RemoteConfig for
     * kind 4 and a StringPreference for any kind outside 0 to 6.
     */
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final javax.inject.Provider provider3;
    public final javax.inject.Provider provider4;
    public final javax.inject.Provider provider5;
    public final javax.inject.Provider provider6;

    /**
     * Nothing is validated here; a null or mismatched slot is noticed, if at all, only once get()
     * runs, and an unexpected kind is not rejected.
     */
    public FeatureServiceFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, javax.inject.Provider provider3,
                                 javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6,
                                 int kind) {
        this.kind = kind;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object get() {
        // Every branch creates a new instance on each call, so the factory never caches. Any kind
        // other than 0 to 6, such as 7 or -1, reaches the default branch and builds
        // HomeTabsDependencies.
        switch (kind) {
            case 0:
                // Only five slots go straight to the constructor. Slot 6 supplies the Clock for a
                // FakeElleVelProvider created here, so a fresh one is built on every
                // call.
                return new LiveDravoVioStatsProvider(
                        (StringPreference) provider1.get(),
                        (Clock) provider2.get(),
                        (ChallengeRepository) provider3.get(),
                        (GoalRepository) provider4.get(),
                        (SkillGoalHabitStatRepository) provider5.get(),
                        new FakeElleVelProvider((Clock) provider6.get()));
            case 1:
                // Unlike the other branches, no slot's get() is called here; each slot goes
                // through pd0.c_2.a and then into a wrapper together with an integer argument.
                // Slots 1 and 5 share one wrapper class, as do slots 2 and 6, each pair with
                // different integers.
                return new BadgeNamespace(
                        new LetterProvider(pd0.c_2.a(provider1), 15),
                        new OneDayProvider(pd0.c_2.a(provider2), 16),
                        new ServiceProvider(pd0.c_2.a(provider3), 14),
                        new ComponentSupplier(pd0.c_2.a(provider4), 17),
                        new LetterProvider(pd0.c_2.a(provider5), 16),
                        new OneDayProvider(pd0.c_2.a(provider6), 17));
            case 2:
                // Casts run in argument order, so a miswired slot fails at its own cast after the
                // slots before it have already been resolved.
                return new EditorialTabEventSource(
                        (EditorialConfigProvider) provider1.get(),
                        (EditorialDataProvider) provider2.get(),
                        (RandomDailyStore) provider3.get(),
                        (AppDateTime) provider4.get(),
                        (EditorialCardRouter) provider5.get(),
                        (Clock) provider6.get());
            case 3:
                // Clock sits in slot 5 here, slot 1 for kind 4 and slot 6 for kind 2, so wiring
                // must follow each kind's own order.
                return new ActivateGiftPremiumForDaysUseCase(
                        (UserStorage) provider1.get(),
                        (TrialChecker) provider2.get(),
                        (TrialCalculator) provider3.get(),
                        (AnalyticsTracker) provider4.get(),
                        (Clock) provider5.get(),
                        (PremiumRestorer) provider6.get());
            case 4:
                return new RitualTimeCalculator(
                        (Clock) provider1.get(),
                        (RemoteConfig) provider2.get(),
                        (StringProvider) provider3.get(),
                        (AlarmStore) provider4.get(),
                        (DayEndPreference) provider5.get(),
                        (AppDateTime) provider6.get());
            case 5:
                return new DravoVioLoader(
                        (DravoVioRepository) provider1.get(),
                        (DravoVioMapper) provider2.get(),
                        (ChallengeRepository) provider3.get(),
                        (SyncDravoVioUseCase) provider4.get(),
                        (FeatureFlags) provider5.get(),
                        (LanguageSelector) provider6.get());
            case 6:
                // Feature from slot 5 is passed on here, whereas the default branch resolves the
                // same type from slot 5 and drops it.
                return new RitualPresenter(
                        (RitualRepository) provider1.get(),
                        (AlarmStore) provider2.get(),
                        (ItemDao) provider3.get(),
                        (UserStorage) provider4.get(),
                        (Feature) provider5.get(),
                        (PurchaseManager) provider6.get());
            default: {
                UserRepository userRepository = (UserRepository) provider1.get();
                StringPreference stringPreference = (StringPreference) provider2.get();
                ChallengeRepository challengeRepository = (ChallengeRepository) provider3.get();
                TabsMapper tabsMapper = (TabsMapper) provider4.get();
                // Resolved but not passed on to the tabs dependencies.
                Feature feature = (Feature) provider5.get();
                // With slot 5 skipped, slot 6 fills the constructor's fifth and last position.
                SecondaryTabsResolver secondaryTabsResolver = (SecondaryTabsResolver) provider6.get();
                return new HomeTabsDependencies(
                        userRepository,
                        stringPreference,
                        challengeRepository,
                        tabsMapper,
                        secondaryTabsResolver);
            }
        }
    }
}
