/*
 * Builds one of seven object types, chosen by the switchingId fixed at construction, from eight
 * untyped provider slots whose meaning depends on that id. On each get() call the chosen branch
 * casts the slot values to the types it expects and constructs a new object. Ids 0 through 5
 * select FeedItemMapper, ZeroStateManager, SkillProgressTracker, OnboardingProvider,
 * DeepLinkHandlerPresenter and DalriTorPresenter; any other id yields a UserFeedbackBuilder.
 * Whoever creates an instance must fill the slots in exactly the order that branch reads them.
 */
package app.dailycheck;

import android.content.Context;

import co.sylavik.shared.Hints;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.source.local.content.PopulateQueryProvider;
import co.sylavik.shared.data.source.remote.ContentConfigHolder;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.mvp.deeplink.share.ShareOptionHandler;
import co.sylavik.shared.operation.feedback.UserFeedbackBuilder;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.util.DebugInfoCollector;
import co.sylavik.shared.util.JsonMapper;

import java.util.Objects;

import app.analytics.AnalyticsTracker;
import today.plan.CardUnlockHandler;
import today.plan.MarkCardAsCompletedUseCase;
import app.dailycheck2.OnboardingProvider;
import app.dailycheck2.ReminderTimeCalculator;
import app.dailycheck2.UserContentAvailabilityChecker;
import app.database.AppDatabase;
import app.database.AppDatabaseFactory;
import deeplink.DeepLinkHandlerPresenter;
import deeplink.ShareUrlGenerator;
import app.storage2.FileStorage;
import app.language.LanguageSelector;
import app.language.NetworkStatusWatcher;
import app.congrat.scenes.DeeplinkLauncher;
import solnezo.LiveDravoVioManager;
import app.onboarding2.OnboardingContent;
import app.wiring3.RankingScorer;
import remoteconfig.ConfigHolder;
import remoteconfig.RemoteConfig;
import app.repository.AppComponent;
import dalritor.DalriTorPresenter;
import app.today.sections.ContentConfigKeyResolver;
import app.today.sections.RitualItemBuilder;
import app.settings.BooleanSetting;
import app.share4.ShareDataGenerator;
import app.share.ShareLinkShortener;
import app.skill.CurrentSkillLevelFinder;
import app.skill.SkillLevelCompleter;
import app.skill.SkillProgressTracker;
import app.storage.BooleanPreference;
import app.storage.ExperimentStorage;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.postlist.FeedItemMapper;
import app.interaction.work.ServiceProvider;
import text.TextFormatter;
import app.time.AppDateTime;
import app.time.Clock;
import zerostate.ZeroStateManager;

public final class SwitchingProvider implements dagger.internal.Provider {
    /**
     * Selects the branch in get(). It never changes, so one instance always builds the same type,
     * and any value outside 0 to 5, negatives included, selects the default branch.
     */
    public final int switchingId;

    /**
     * The slots carry no element type; each branch casts their values itself. A slot wired for a
     * different id throws ClassCastException at that cast.
     */
    public final javax.inject.Provider providerOne;

    public final javax.inject.Provider providerTwo;

    public final javax.inject.Provider providerThree;

    public final javax.inject.Provider providerFour;

    public final javax.inject.Provider providerFive;

    public final javax.inject.Provider providerSix;

    public final javax.inject.Provider providerSeven;

    public final javax.inject.Provider providerEight;

    /**
     * Every branch uses all eight slots. Most are resolved with get(), while case 1 hands
     * providerEight on and case 3 hands providerOne on unresolved, so each slot needs a provider
     * even when the branch resolves it later.
     */
    public SwitchingProvider(javax.inject.Provider providerOne,
            javax.inject.Provider providerTwo,
            javax.inject.Provider providerThree,
            javax.inject.Provider providerFour,
            javax.inject.Provider providerFive,
            javax.inject.Provider providerSix,
            javax.inject.Provider providerSeven,
            javax.inject.Provider providerEight,
            int switchingId) {
        this.switchingId = switchingId;
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
        this.providerFour = providerFour;
        this.providerFive = providerFive;
        this.providerSix = providerSix;
        this.providerSeven = providerSeven;
        this.providerEight = providerEight;
    }

    @Override
    public Object get() {
        // Nothing is cached: every branch calls new, so repeated get() calls on one instance
        // return distinct objects.
        switch (switchingId) {
            case 0:  {
    Context context = (Context) providerOne.get();
    Clock clock = (Clock) providerTwo.get();
    TextFormatter textFormatter = (TextFormatter) providerThree.get();
    RankingScorer rankingScorer = (RankingScorer) providerFour.get();
    BooleanSetting postRankSettings = (BooleanSetting) providerFive.get();
    UserStorage userStorage = (UserStorage) providerSix.get();
    LanguageSelector languageSelector = (LanguageSelector) providerSeven.get();
    Feature feature = (Feature) providerEight.get();
    // The b_2 value is built from the context rather than taken from a slot, so each
    // FeedItemMapper gets its own.
    androidx.camera.lifecycle.b_2 cameraHelper = new androidx.camera.lifecycle.b_2(context);
    // Constructor order differs from slot order. textFormatter, read third, is passed fifth, after
    // cameraHelper and rankingScorer.
    return new FeedItemMapper(
        context,
            clock,
            cameraHelper,
            rankingScorer,
            textFormatter,
            postRankSettings,
            userStorage,
            languageSelector,
            feature
    ); }

            case 1:  {
    RuleEngine ruleEngine = (RuleEngine) providerOne.get();
    RemoteConfig remoteConfig = (RemoteConfig) providerTwo.get();
    AppComponent appComponent = (AppComponent) providerThree.get();
    UserContentAvailabilityChecker availabilityChecker = (UserContentAvailabilityChecker) providerFour.get();
    EngineContext engineContext = (EngineContext) providerFive.get();
    ReminderTimeCalculator reminderTimeCalculator = (ReminderTimeCalculator) providerSix.get();
    OnboardingContent onboardingContent = (OnboardingContent) providerSeven.get();
    // providerEight is not resolved here but handed to pd0.c_2.a. If the dagger.Lazy it returns is
    // null, requireNonNull throws NullPointerException after the first seven slots have already
    // been resolved and before anything is built.
    dagger.Lazy lazyValue = pd0.c_2.a(providerEight);
    Objects.requireNonNull(lazyValue);
    // ZeroStateManager receives this wrapper, not the Lazy itself, as its last argument.
    ServiceProvider lazyDelegate = new ServiceProvider(lazyValue, 5);
    return new ZeroStateManager(
        ruleEngine,
            remoteConfig,
            appComponent,
            availabilityChecker,
            engineContext,
            reminderTimeCalculator,
            onboardingContent,
            lazyDelegate
    ); }

            case 2:  {
    // The eight slots map one to one, in order, onto the constructor parameters.
    return new SkillProgressTracker(
        (AppComponent) providerOne.get(),
            (MarkCardAsCompletedUseCase) providerTwo.get(),
            (CardUnlockHandler) providerThree.get(),
            (BooleanPreference) providerFour.get(),
            (CurrentSkillLevelFinder) providerFive.get(),
            (SkillLevelCompleter) providerSix.get(),
            (AppDateTime) providerSeven.get(),
            (Clock) providerEight.get()
    ); }

            case 3:  {
    // providerOne is passed as the provider itself, so resolving it is left to OnboardingProvider;
    // the other seven are resolved now.
    return new OnboardingProvider(
        providerOne,
            (ExperimentStorage) providerTwo.get(),
            (JsonMapper) providerThree.get(),
            (AppComponent) providerFour.get(),
            (ContentConfigHolder) providerFive.get(),
            (ConfigHolder) providerSix.get(),
            (NetworkStatusWatcher) providerSeven.get(),
            (PopulateQueryProvider) providerEight.get()
    ); }

            case 4:  {
    // The slots go to the constructor in order, one to eight.
    return new DeepLinkHandlerPresenter(
        (ShareOptionHandler) providerOne.get(),
            (UserStorage) providerTwo.get(),
            (AnalyticsTracker) providerThree.get(),
            (ShareDataGenerator) providerFour.get(),
            (UserRemoteApi) providerFive.get(),
            (ShareUrlGenerator) providerSix.get(),
            (ShareLinkShortener) providerSeven.get(),
            (LiveDravoVioManager) providerEight.get()
    ); }

            case 5:  {
    // AnalyticsTracker and TextFormatter sit in slots four and seven here but in other positions
    // in other branches, because slot positions are set per branch, not per type.
    return new DalriTorPresenter(
        (Feature) providerOne.get(),
            (UiStorage) providerTwo.get(),
            (Hints) providerThree.get(),
            (AnalyticsTracker) providerFour.get(),
            (RitualItemBuilder) providerFive.get(),
            (ContentConfigKeyResolver) providerSix.get(),
            (TextFormatter) providerSeven.get(),
            (DeeplinkLauncher) providerEight.get()
    ); }

            // Any switchingId other than 0 through 5 builds a UserFeedbackBuilder rather than
            // throwing.
            default:  {
    return new UserFeedbackBuilder(
        (FileStorage) providerOne.get(),
            (UserStorage) providerTwo.get(),
            (AppDatabase) providerThree.get(),
            (AppDatabaseFactory) providerFour.get(),
            (DebugInfoCollector) providerFive.get(),
            (RemoteConfig) providerSix.get(),
            (JsonMapper) providerSeven.get(),
            (LanguageSelector) providerEight.get()
    ); }
        }
    }
}
