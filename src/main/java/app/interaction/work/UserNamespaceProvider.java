/*
 * Builds either a UserNamespace or an AggregatedFeedPresenter from fourteen provider slots, picked
 * by an int kind. For kind 0, get() calls get() on none of the slots directly. Each slot is passed
 * to pd0.c_2.a, and the dagger.Lazy result is null-checked and wrapped in one of four wrapper
 * classes together with an int constant. The fourteen wrappers then go to the UserNamespace
 * constructor. Every other kind calls get() on all slots at once, casts the results and passes
 * them positionally to AggregatedFeedPresenter.
 */
package app.interaction.work;

import app.cache.CircleCache;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.ruleengine.namespaces.UserNamespace;

import app.auth.UserAuthManager;

import java.util.Objects;

import tn.PledgeMapper;

import posts.PostRepository;

import app.analytics.AnalyticsTracker;

import app.circles.JoinedCirclesStorage;

import app.circles2.CirclesRepository;

import app.feed4.FeedRepository;

import app.dailycheck.LetterProvider;
import app.dailycheck.OneDayProvider;

import app.factories2.ComponentSupplier;

import co.sylavik.shared.feature.circles.mvp.feed.CircleFeedSelector;

import app.congrat.scenes.DeeplinkLauncher;

import app.congrat.DeepLinkScriptContentManager;

import app.time.Clock;


import app.wiring.CircleStateHolder;

import actions.AggregatedFeedPresenter;

/**
 * What a slot supplies depends on kind, so the field names fit the default branch only loosely;
 * there, for example, uiProvider feeds a Clock and scriptProvider a CircleCache.
 */
public final class UserNamespaceProvider implements dagger.internal.Provider {
    /**
     * Only 0 selects the namespace branch; any other value, such as 1 or -1, builds the presenter.
     */
    public final int kind;
    public final javax.inject.Provider appProvider;
    public final javax.inject.Provider campaignProvider;
    public final javax.inject.Provider defaultProvider;
    public final javax.inject.Provider deviceProvider;
    public final javax.inject.Provider eventProvider;
    public final javax.inject.Provider interactionProvider;
    public final javax.inject.Provider premiumProvider;
    public final javax.inject.Provider timeProvider;
    public final javax.inject.Provider userProvider;
    /**
     * Tenth slot. In kind 0 its wrapper is passed to UserNamespace eleventh, after the ui wrapper;
     * in the default branch it supplies the DeepLinkScriptContentManager.
     */
    public final javax.inject.Provider dependencyProvider;
    public final javax.inject.Provider uiProvider;
    public final javax.inject.Provider featureProvider;
    public final javax.inject.Provider scriptProvider;
    public final javax.inject.Provider surveyProvider;

    /**
     * The tenth parameter is declared as dagger.internal.Provider rather than javax.inject.Provider and is stored in
     * dependencyProvider. The assignment compiles only because that type is assignable to javax.inject.Provider;
     * from then on the slot is treated like any other.
     */
    public UserNamespaceProvider(javax.inject.Provider appProvider, javax.inject.Provider campaignProvider, javax.inject.Provider defaultProvider, javax.inject.Provider deviceProvider, javax.inject.Provider eventProvider, javax.inject.Provider interactionProvider, javax.inject.Provider premiumProvider, javax.inject.Provider timeProvider, javax.inject.Provider userProvider, dagger.internal.Provider factory, javax.inject.Provider uiProvider, javax.inject.Provider featureProvider, javax.inject.Provider scriptProvider, javax.inject.Provider surveyProvider, int kind) {
        this.kind = kind;
        this.appProvider = appProvider;
        this.campaignProvider = campaignProvider;
        this.defaultProvider = defaultProvider;
        this.deviceProvider = deviceProvider;
        this.eventProvider = eventProvider;
        this.interactionProvider = interactionProvider;
        this.premiumProvider = premiumProvider;
        this.timeProvider = timeProvider;
        this.userProvider = userProvider;
        this.dependencyProvider = factory;
        this.uiProvider = uiProvider;
        this.featureProvider = featureProvider;
        this.scriptProvider = scriptProvider;
        this.surveyProvider = surveyProvider;
    }

    /**
     * Each call returns a new object. For kind 0 that means a new UserNamespace with fourteen new
     * wrappers each time, even though the slots themselves are reused.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        javax.inject.Provider surveyProvider = this.surveyProvider;
        javax.inject.Provider scriptProvider = this.scriptProvider;
        javax.inject.Provider featureProvider = this.featureProvider;
        javax.inject.Provider uiProvider = this.uiProvider;
        javax.inject.Provider dependencyProvider = this.dependencyProvider;
        javax.inject.Provider userProvider = this.userProvider;
        javax.inject.Provider timeProvider = this.timeProvider;
        javax.inject.Provider premiumProvider = this.premiumProvider;
        javax.inject.Provider interactionProvider = this.interactionProvider;
        javax.inject.Provider eventProvider = this.eventProvider;
        javax.inject.Provider deviceProvider = this.deviceProvider;
        javax.inject.Provider defaultProvider = this.defaultProvider;
        javax.inject.Provider campaignProvider = this.campaignProvider;
        javax.inject.Provider appProvider = this.appProvider;
        // The kind chosen at construction decides which object this factory builds.
        switch (kind) {
            case 0:
                // Every dependency is wrapped lazily before being handed to the namespace.
                dagger.Lazy appLazy = pd0.c_2.a(appProvider);
                dagger.Lazy campaignLazy = pd0.c_2.a(campaignProvider);
                dagger.Lazy defaultLazy = pd0.c_2.a(defaultProvider);
                dagger.Lazy deviceLazy = pd0.c_2.a(deviceProvider);
                dagger.Lazy eventLazy = pd0.c_2.a(eventProvider);
                dagger.Lazy interactionLazy = pd0.c_2.a(interactionProvider);
                dagger.Lazy premiumLazy = pd0.c_2.a(premiumProvider);
                dagger.Lazy timeLazy = pd0.c_2.a(timeProvider);
                dagger.Lazy userLazy = pd0.c_2.a(userProvider);
                // The dependency slot is handled here in field order, between user and ui, even
                // though its wrapper is passed to UserNamespace after the ui wrapper.
                dagger.Lazy dependencyLazy = pd0.c_2.a(dependencyProvider);
                dagger.Lazy uiLazy = pd0.c_2.a(uiProvider);
                dagger.Lazy featureLazy = pd0.c_2.a(featureProvider);
                dagger.Lazy scriptLazy = pd0.c_2.a(scriptProvider);
                dagger.Lazy surveyLazy = pd0.c_2.a(surveyProvider);
                // Each Lazy is checked just before its wrapper is built. A null result throws
                // NullPointerException from Objects.requireNonNull, so no UserNamespace is
                // returned, and any wrappers built before that point are dropped.
                Objects.requireNonNull(appLazy);
                // The wrapper class and int constant are fixed per slot, for example appLazy with
                // ServiceProvider and 9, campaignLazy with ComponentSupplier and 13. Changing
                // either changes what UserNamespace receives in that position.
                ServiceProvider appRef = new ServiceProvider(appLazy, 9);
                Objects.requireNonNull(campaignLazy);
                ComponentSupplier campaignSupplier = new ComponentSupplier(campaignLazy, 13);
                Objects.requireNonNull(defaultLazy);
                LetterProvider defaultLetterProvider = new LetterProvider(defaultLazy, 12);
                Objects.requireNonNull(deviceLazy);
                OneDayProvider deviceOneDayProvider = new OneDayProvider(deviceLazy, 13);
                Objects.requireNonNull(eventLazy);
                ServiceProvider eventRef = new ServiceProvider(eventLazy, 11);
                Objects.requireNonNull(interactionLazy);
                ComponentSupplier interactionSupplier = new ComponentSupplier(interactionLazy, 14);
                Objects.requireNonNull(premiumLazy);
                LetterProvider premiumLetterProvider = new LetterProvider(premiumLazy, 13);
                Objects.requireNonNull(timeLazy);
                OneDayProvider timeOneDayProvider = new OneDayProvider(timeLazy, 14);
                Objects.requireNonNull(userLazy);
                ServiceProvider userRef = new ServiceProvider(userLazy, 12);
                Objects.requireNonNull(uiLazy);
                ComponentSupplier uiSupplier = new ComponentSupplier(uiLazy, 15);
                // uiLazy and dependencyLazy are processed in UserNamespace argument order, ui then
                // dependency, which reverses their field order. Both become ComponentSupplier, so
                // swapping them would still compile.
                Objects.requireNonNull(dependencyLazy);
                ComponentSupplier dependencySupplier = new ComponentSupplier(dependencyLazy, 12);
                Objects.requireNonNull(featureLazy);
                LetterProvider featureLetterProvider = new LetterProvider(featureLazy, 11);
                Objects.requireNonNull(scriptLazy);
                OneDayProvider scriptOneDayProvider = new OneDayProvider(scriptLazy, 12);
                Objects.requireNonNull(surveyLazy);
                // The survey wrapper, a ServiceProvider with 10, is built inline after its null
                // check and passed as the last argument.
                UserNamespace userNamespace = new UserNamespace(appRef, campaignSupplier, defaultLetterProvider, deviceOneDayProvider, eventRef, interactionSupplier, premiumLetterProvider, timeOneDayProvider, userRef, uiSupplier, dependencySupplier, featureLetterProvider, scriptOneDayProvider, new ServiceProvider(surveyLazy, 10));
                return userNamespace;
            // Any kind other than 0, for example 1. Here every slot is resolved with get() in
            // field order and cast, so a mismatch throws ClassCastException before the presenter
            // exists.
            default:
                PostRepository postRepository = (PostRepository) appProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) campaignProvider.get();
                CirclesRepository circlesRepository = (CirclesRepository) defaultProvider.get();
                FeedRepository feedRepository = (FeedRepository) deviceProvider.get();
                JoinedCirclesStorage joinedCirclesStorage = (JoinedCirclesStorage) eventProvider.get();
                CircleFeedSelector circleFeedSelector = (CircleFeedSelector) interactionProvider.get();
                DeeplinkLauncher deeplinkLauncher = (DeeplinkLauncher) premiumProvider.get();
                UserAuthManager userAuthManager = (UserAuthManager) timeProvider.get();
                PledgeMapper pledgeMapper = (PledgeMapper) userProvider.get();
                // The tenth slot, declared as dagger.internal.Provider, is read here like the
                // others. It yields the DeepLinkScriptContentManager, which is passed tenth to the
                // presenter.
                DeepLinkScriptContentManager deepLinkScriptContentManager = (DeepLinkScriptContentManager) dependencyProvider.get();
                Clock clock = (Clock) uiProvider.get();
                Feature feature = (Feature) featureProvider.get();
                // The CircleCache from scriptProvider is held as feedConfig and passed thirteenth.
                CircleCache feedConfig = (CircleCache) scriptProvider.get();
                CircleStateHolder circleStateHolder = (CircleStateHolder) surveyProvider.get();
                // Fourteen arguments in slot order; unlike kind 0, which passes wrappers, this
                // branch passes the resolved dependencies themselves.
                return new AggregatedFeedPresenter(postRepository, analyticsTracker, circlesRepository, feedRepository, joinedCirclesStorage, circleFeedSelector, deeplinkLauncher, userAuthManager, pledgeMapper, deepLinkScriptContentManager, clock, feature, feedConfig, circleStateHolder);
        }
    }
}
