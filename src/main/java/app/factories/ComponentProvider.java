/*
 * Builds one of seven object kinds on demand from up to five injected providers, chosen by an
 * integer id fixed at construction. The constructor keeps the providers in five positional slots
 * whose meaning depends on id. get() switches on id, pulls values from the slots, casts them to
 * the types that kind needs and returns a new instance. Ids 0 to 5 each have a case, and every
 * other id, negative ones included, builds a SkillLevelResolver. Cases 1 and 3 pass providers on
 * unresolved, so those dependencies are fetched later and not during get().
 */
package app.factories;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.ruleengine.manager.CurrentDravoVioProvider;

import java.util.regex.Pattern;

import javax.inject.Provider;

import app.migration.DuplicateDravoVioFix;
import app.language.OnboardingState;
import app.language.LanguageSelector;
import app.storage.UserStorage;
import app.storage.StringPreference;
import app.purchase.TemplateResolver;
import app.repository.AppComponent;
import app.repository.GoalRepository;
import app.repository.SkillGoalHabitStatRepository;
import app.skill.SkillGoalUnlocker;
import app.skill.SkillLevelActivator;
import app.skill.DravoVioCleaner;
import app.skill.DravoVioAdvancer;
import app.skill4.SkillLevelResolver;
import app.circles.JoinedCirclesStorage;
import app.circles2.CirclesRepository;
import app.wiring.TopicSubscriptionUpdater;
import app.wiring.SyncJoinedCirclesUseCase2;
import solnezo.LiveDravoVioManager;
import soldelio.DeeplinkDelegateRepository;
import soldelio.DeeplinkHandler;
import app.congrat.scenes.DeeplinkLauncher;
import deeplink.DeepLinkResolver;
import text.TextFormatter;
import app.text.LanguageTextFormatter;
import util.ShapeKeyGenerator;
import userskill.UserSkillContext;
import app.syncstate.SyncTracker;
import app.time.AppDateTime;
import app.time.Clock;

public final class ComponentProvider implements dagger.internal.Provider {
    /**
     * Fixed at construction and read only by the switch in get(), so one instance always builds
     * the same kind of object.
     */
    public final int id;
    /**
     * The slots are positional, and what each must supply depends on id. For example, the first
     * slot yields an OnboardingState for id 0, an AppComponent for id 2 and a CirclesRepository
     * for id 4. The constructor parameter names fit only id 0.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    /**
     * Stores references only; no provider is called until get().
     */
    public ComponentProvider(Provider onboardingStateProvider, Provider userStorageProvider, Provider shapeKeyGeneratorProvider, Provider languageSelectorProvider, Provider templateResolverProvider, int id) {
        this.id = id;
        this.firstProvider = onboardingStateProvider;
        this.secondProvider = userStorageProvider;
        this.thirdProvider = shapeKeyGeneratorProvider;
        this.fourthProvider = languageSelectorProvider;
        this.fifthProvider = templateResolverProvider;
    }

    // Builds the dependency selected by id from the held providers.
    @Override
    public final Object get() {
        // Every call constructs a new object and calls the slots again, because nothing is cached
        // here. A slot that yields the wrong type for this id fails with ClassCastException at its
        // cast.
        switch (this.id) {

            case 0: // LanguageTextFormatter
                // The five values are fetched in slot order, first to fifth, before the formatter
                // is built.
                OnboardingState onboardingState = (OnboardingState) firstProvider.get();
                UserStorage userStorage = (UserStorage) secondProvider.get();
                ShapeKeyGenerator shapeKeyGenerator = (ShapeKeyGenerator) thirdProvider.get();
                LanguageSelector languageSelector = (LanguageSelector) fourthProvider.get();
                TemplateResolver templateResolver = (TemplateResolver) fifthProvider.get();
                Pattern pattern = TextFormatter.USER_FIELD_PATTERN;
                return new LanguageTextFormatter(onboardingState, userStorage, shapeKeyGenerator, languageSelector, templateResolver);

            case 1:
                // The providers themselves are handed over unresolved, so no slot's get() runs
                // during this call.
                final DuplicateDravoVioFix duplicateMigration = new DuplicateDravoVioFix(firstProvider,
                        secondProvider, thirdProvider,
                        fourthProvider, fifthProvider);
                return duplicateMigration;

            case 2: // DeeplinkHandler
            // Arguments evaluate left to right, so the first four slots are read before the fifth.
            // The fifth slot's LiveDravoVioManager is wrapped in a new DeeplinkDelegateRepository
            // instead of being passed directly.
            return new DeeplinkHandler(((AppComponent) firstProvider.get()),
                    ((TextFormatter) this.secondProvider.get()),
                    ((DeepLinkResolver) this.thirdProvider.get()),
                        ((DeeplinkLauncher) this.fourthProvider.get()),
                    new DeeplinkDelegateRepository(((LiveDravoVioManager) fifthProvider.get())));
            case 3:
                // Each dependency is handed over lazily
                final dagger.Lazy<app.repository.ChallengeRepository> liveSkillTracksRepo = pd0.c_2.a(firstProvider);
                final dagger.Lazy<app.repository.DravoVioRepository> remoteTracksRepo = pd0.c_2.a(secondProvider);
                final dagger.Lazy<app.repository.GoalRepository> localTracksRepo = pd0.c_2.a(thirdProvider);
                final dagger.Lazy<solnezo.LiveDravoVioManager> tombstone = pd0.c_2.a(fourthProvider);
                final dagger.Lazy<app.repository.RitualRepository> migratedVerision = pd0.c_2.a(fifthProvider);
                // Each method reference calls get() on its wrapper only when invoked, so building
                // the CurrentDravoVioProvider fetches nothing by itself.
                return new CurrentDravoVioProvider(liveSkillTracksRepo::get, remoteTracksRepo::get,
                        localTracksRepo::get,
                        tombstone::get, migratedVerision::get);
            case 4:
                // For this id the third slot must yield a Clock and the fifth a Feature.
                final CirclesRepository circlesRepository = (CirclesRepository) firstProvider.get();
                final JoinedCirclesStorage joinedCirclesStorage = (JoinedCirclesStorage) secondProvider.get();
                final Clock clock = (Clock) thirdProvider.get();
                final TopicSubscriptionUpdater updater = (TopicSubscriptionUpdater) fourthProvider.get();
                final Feature feature = (Feature) fifthProvider.get();
                return new SyncJoinedCirclesUseCase2(circlesRepository, joinedCirclesStorage, clock, updater, feature);

            case 5: //DravoVioAdvancer

                // AppComponent comes from the second slot here, whereas id 2 expects it in the
                // first.
                return new DravoVioAdvancer(((SkillGoalUnlocker) this.firstProvider.get()), ((AppComponent) this.secondProvider.get()),
                        ((SkillLevelActivator) this.thirdProvider.get()), ((DravoVioCleaner) this.fourthProvider.get()),
                        ((SyncTracker) this.fifthProvider.get()));

            // Reached for id 6 and for every id not matched above, including negative ones. A
            // mistyped id therefore builds a SkillLevelResolver and fails only if its slots hold
            // the wrong types.
            default: // SkillLevelResolver
                return new SkillLevelResolver(((GoalRepository) this.firstProvider.get()),
                        ((StringPreference) this.secondProvider.get()),
                        ((SkillGoalHabitStatRepository) this.thirdProvider.get()),
                        (AppDateTime) this.fourthProvider.get(),
                        (UserSkillContext) this.fifthProvider.get());
        }

    }
}
