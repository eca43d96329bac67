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
 * Kind 0 builds a UserNamespace from wrapped slots, and this branch never calls get() on the slots
 * itself. Any other value builds an AggregatedFeedPresenter by fetching all fourteen slots
 * immediately.
 */
public final class UserNamespaceProvider implements pd0.d_2 {
    /**
     * Nonzero values of any sign select the AggregatedFeedPresenter branch.
     */
    public final int kind;
    public final je0.a_2 appProvider;
    public final je0.a_2 campaignProvider;
    public final je0.a_2 defaultProvider;
    public final je0.a_2 deviceProvider;
    public final je0.a_2 eventProvider;
    public final je0.a_2 interactionProvider;
    public final je0.a_2 premiumProvider;
    public final je0.a_2 timeProvider;
    public final je0.a_2 userProvider;
    public final je0.a_2 dependencyProvider;
    public final je0.a_2 uiProvider;
    public final je0.a_2 featureProvider;
    public final je0.a_2 scriptProvider;
    public final je0.a_2 surveyProvider;

    /**
     * The tenth parameter is declared as pd0.d_2 rather than je0.a_2 and is stored in
     * dependencyProvider. The assignment compiles only because that type is assignable to je0.a_2;
     * from then on the slot is treated like any other.
     */
    public UserNamespaceProvider(je0.a_2 appProvider, je0.a_2 campaignProvider, je0.a_2 defaultProvider, je0.a_2 deviceProvider, je0.a_2 eventProvider, je0.a_2 interactionProvider, je0.a_2 premiumProvider, je0.a_2 timeProvider, je0.a_2 userProvider, pd0.d_2 factory, je0.a_2 uiProvider, je0.a_2 featureProvider, je0.a_2 scriptProvider, je0.a_2 surveyProvider, int kind) {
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

    @Override
    public final Object get() {
        int kind = this.kind;
        je0.a_2 surveyProvider = this.surveyProvider;
        je0.a_2 scriptProvider = this.scriptProvider;
        je0.a_2 featureProvider = this.featureProvider;
        je0.a_2 uiProvider = this.uiProvider;
        je0.a_2 dependencyProvider = this.dependencyProvider;
        je0.a_2 userProvider = this.userProvider;
        je0.a_2 timeProvider = this.timeProvider;
        je0.a_2 premiumProvider = this.premiumProvider;
        je0.a_2 interactionProvider = this.interactionProvider;
        je0.a_2 eventProvider = this.eventProvider;
        je0.a_2 deviceProvider = this.deviceProvider;
        je0.a_2 defaultProvider = this.defaultProvider;
        je0.a_2 campaignProvider = this.campaignProvider;
        je0.a_2 appProvider = this.appProvider;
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
                dagger.Lazy dependencyLazy = pd0.c_2.a(dependencyProvider);
                dagger.Lazy uiLazy = pd0.c_2.a(uiProvider);
                dagger.Lazy featureLazy = pd0.c_2.a(featureProvider);
                dagger.Lazy scriptLazy = pd0.c_2.a(scriptProvider);
                dagger.Lazy surveyLazy = pd0.c_2.a(surveyProvider);
                // requireNonNull throws NullPointerException as soon as a wrapper is null, before
                // the wrapper for that slot is built. Wrappers built for earlier slots are then
                // discarded.
                Objects.requireNonNull(appLazy);
                // The wrapper class and integer are set per slot. Changing either one, or swapping
                // slots, changes what UserNamespace receives in that position.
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
                // uiSupplier is built and passed before dependencySupplier, although the
                // constructor takes dependencyProvider before uiProvider. UserNamespace's
                // parameter order, not the field order, decides this sequence.
                ComponentSupplier uiSupplier = new ComponentSupplier(uiLazy, 15);
                Objects.requireNonNull(dependencyLazy);
                ComponentSupplier dependencySupplier = new ComponentSupplier(dependencyLazy, 12);
                Objects.requireNonNull(featureLazy);
                LetterProvider featureLetterProvider = new LetterProvider(featureLazy, 11);
                Objects.requireNonNull(scriptLazy);
                OneDayProvider scriptOneDayProvider = new OneDayProvider(scriptLazy, 12);
                Objects.requireNonNull(surveyLazy);
                // The survey wrapper is created inline, after its null check, and goes in as the
                // last argument.
                UserNamespace userNamespace = new UserNamespace(appRef, campaignSupplier, defaultLetterProvider, deviceOneDayProvider, eventRef, interactionSupplier, premiumLetterProvider, timeOneDayProvider, userRef, uiSupplier, dependencySupplier, featureLetterProvider, scriptOneDayProvider, new ServiceProvider(surveyLazy, 10));
                return userNamespace;
            default:
                // Here dependencyProvider supplies DeepLinkScriptContentManager. Slots are fetched
                // eagerly in field order, and the argument order matches the presenter's
                // parameters.
                PostRepository postRepository = (PostRepository) appProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) campaignProvider.get();
                CirclesRepository circlesRepository = (CirclesRepository) defaultProvider.get();
                FeedRepository feedRepository = (FeedRepository) deviceProvider.get();
                JoinedCirclesStorage joinedCirclesStorage = (JoinedCirclesStorage) eventProvider.get();
                CircleFeedSelector circleFeedSelector = (CircleFeedSelector) interactionProvider.get();
                DeeplinkLauncher deeplinkLauncher = (DeeplinkLauncher) premiumProvider.get();
                UserAuthManager userAuthManager = (UserAuthManager) timeProvider.get();
                PledgeMapper pledgeMapper = (PledgeMapper) userProvider.get();
                DeepLinkScriptContentManager deepLinkScriptContentManager = (DeepLinkScriptContentManager) dependencyProvider.get();
                Clock clock = (Clock) uiProvider.get();
                Feature feature = (Feature) featureProvider.get();
                CircleCache feedConfig = (CircleCache) scriptProvider.get();
                CircleStateHolder circleStateHolder = (CircleStateHolder) surveyProvider.get();
                return new AggregatedFeedPresenter(postRepository, analyticsTracker, circlesRepository, feedRepository, joinedCirclesStorage, circleFeedSelector, deeplinkLauncher, userAuthManager, pledgeMapper, deepLinkScriptContentManager, clock, feature, feedConfig, circleStateHolder);
        }
    }
}
