/*
 * Acts as a Dagger provider that builds either a RuleEngineFactory or a PostDetailsPresenter from
 * sixteen injected provider slots, choosing by an int kind fixed at construction. The constructor
 * only stores the slots. get() copies them into locals, calls get() on every slot, casts each
 * result to the type the chosen branch expects, and passes the results positionally to that
 * branch's constructor. Both branches read the same slots, so what a slot supplies depends on
 * kind, and a field's name reflects only its kind-0 role.
 */
package app.interaction.work;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.ruleengine.RuleEngineFactory;
import co.sylavik.shared.ruleengine.manager.CurrentDravoVioProvider;
import co.sylavik.shared.ruleengine.namespaces.AppNamespace;
import co.sylavik.shared.ruleengine.namespaces.BadgeNamespace;
import co.sylavik.shared.ruleengine.namespaces.CampaignNamespace;
import co.sylavik.shared.ruleengine.namespaces.DefaultNamespace;
import co.sylavik.shared.ruleengine.namespaces.DeviceNamespace;
import co.sylavik.shared.ruleengine.namespaces.EventNamespace;
import co.sylavik.shared.ruleengine.namespaces.FeatureNamespace;
import co.sylavik.shared.ruleengine.namespaces.InteractionNamespace;
import co.sylavik.shared.ruleengine.namespaces.PremiumNamespace;
import co.sylavik.shared.ruleengine.namespaces.ScriptNamespace;
import co.sylavik.shared.ruleengine.namespaces.SurveyNamespace;
import co.sylavik.shared.ruleengine.namespaces.TimeNamespace;
import co.sylavik.shared.ruleengine.namespaces.UiNamespace;
import co.sylavik.shared.ruleengine.namespaces.UserNamespace;
import co.sylavik.shared.util.JsonMapper;

import app.skill.DravoVioObservable;

import app.storage.UserStorage;

import tn.PledgeMapper;

import posts.PostRepository;

import app.analytics.AnalyticsTracker;

import app.profile.ProfilePictureStore;

import solnezo.LiveDravoVioManager;

import app.wiring3.PostAttachmentResolver;

import app.circles2.CirclesRepository;

import app.feed4.FeedRepository;

import app.wiring.CircleJoinFacade;

import app.auth.UserAuthManager;

import app.postdetails.PostDetailsHolder;
import app.postdetails.PostDetailsPresenter;

import app.congrat.scenes.DeeplinkLauncher;

/**
 * All fields are final and set once, so one instance builds the same kind of object on every call;
 * a different kind needs a separate instance.
 */
public final class RuleEngineLiteProvider implements dagger.internal.Provider {
    /**
     * Selects the branch in get(): exactly 0 builds a RuleEngineFactory, and every other int,
     * negative ones included, builds a PostDetailsPresenter.
     */
    public final int kind;
    /**
     * First slot: supplies the JsonMapper when kind is 0 and the PostRepository otherwise; its
     * result is cast, so a provider of any other type fails with ClassCastException inside get().
     */
    public final javax.inject.Provider utilProvider;
    public final javax.inject.Provider appProvider;
    public final javax.inject.Provider campaignProvider;
    public final javax.inject.Provider defaultProvider;
    public final javax.inject.Provider deviceProvider;
    public final javax.inject.Provider eventProvider;
    public final javax.inject.Provider interactionProvider;
    public final javax.inject.Provider premiumProvider;
    public final javax.inject.Provider timeProvider;
    public final javax.inject.Provider userProvider;
    public final javax.inject.Provider uiProvider;
    public final javax.inject.Provider featureProvider;
    public final javax.inject.Provider scriptProvider;
    public final javax.inject.Provider surveyProvider;
    /**
     * Fifteenth slot: the CurrentDravoVioProvider for kind 0, the PostDetailsHolder for any other
     * kind.
     */
    public final javax.inject.Provider dravoVioProvider;
    /**
     * Last slot: BadgeNamespace for kind 0, DeeplinkLauncher for any other kind.
     */
    public final javax.inject.Provider badgeProvider;

    /**
     * Takes the sixteen slots in field order with kind appended. Nothing is checked or resolved
     * here. Both branches read all sixteen slots, so a null slot fails every kind with a
     * NullPointerException once get() reaches it.
     */
    public RuleEngineLiteProvider(javax.inject.Provider utilProvider, javax.inject.Provider appProvider, javax.inject.Provider campaignProvider, javax.inject.Provider defaultProvider, javax.inject.Provider deviceProvider, javax.inject.Provider eventProvider, javax.inject.Provider interactionProvider, javax.inject.Provider premiumProvider, javax.inject.Provider timeProvider, javax.inject.Provider userProvider, javax.inject.Provider uiProvider, javax.inject.Provider featureProvider, javax.inject.Provider scriptProvider, javax.inject.Provider surveyProvider, javax.inject.Provider dravoVioProvider, javax.inject.Provider badgeProvider, int kind) {
        this.kind = kind;
        this.utilProvider = utilProvider;
        this.appProvider = appProvider;
        this.campaignProvider = campaignProvider;
        this.defaultProvider = defaultProvider;
        this.deviceProvider = deviceProvider;
        this.eventProvider = eventProvider;
        this.interactionProvider = interactionProvider;
        this.premiumProvider = premiumProvider;
        this.timeProvider = timeProvider;
        this.userProvider = userProvider;
        this.uiProvider = uiProvider;
        this.featureProvider = featureProvider;
        this.scriptProvider = scriptProvider;
        this.surveyProvider = surveyProvider;
        this.dravoVioProvider = dravoVioProvider;
        this.badgeProvider = badgeProvider;
    }

    /**
     * Both branches use new, so each call returns a freshly built object. Whether its dependencies
     * are shared between calls depends on the slot providers' own scoping.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        javax.inject.Provider badgeProvider = this.badgeProvider;
        javax.inject.Provider dravoVioProvider = this.dravoVioProvider;
        javax.inject.Provider surveyProvider = this.surveyProvider;
        javax.inject.Provider scriptProvider = this.scriptProvider;
        javax.inject.Provider featureProvider = this.featureProvider;
        javax.inject.Provider uiProvider = this.uiProvider;
        javax.inject.Provider userProvider = this.userProvider;
        javax.inject.Provider timeProvider = this.timeProvider;
        javax.inject.Provider premiumProvider = this.premiumProvider;
        javax.inject.Provider interactionProvider = this.interactionProvider;
        javax.inject.Provider eventProvider = this.eventProvider;
        javax.inject.Provider deviceProvider = this.deviceProvider;
        javax.inject.Provider defaultProvider = this.defaultProvider;
        javax.inject.Provider campaignProvider = this.campaignProvider;
        javax.inject.Provider appProvider = this.appProvider;
        javax.inject.Provider utilProvider = this.utilProvider;
        // The kind chosen at construction decides which object this factory builds.
        switch (kind) {
            case 0:
                // Slots are resolved one at a time in declaration order. A provider that throws,
                // or a result that fails its cast, aborts the build after the earlier providers
                // have already run.
                JsonMapper jsonMapper = (JsonMapper) utilProvider.get();
                AppNamespace appNamespace = (AppNamespace) appProvider.get();
                CampaignNamespace campaignNamespace = (CampaignNamespace) campaignProvider.get();
                DefaultNamespace defaultNamespace = (DefaultNamespace) defaultProvider.get();
                DeviceNamespace deviceNamespace = (DeviceNamespace) deviceProvider.get();
                EventNamespace eventNamespace = (EventNamespace) eventProvider.get();
                InteractionNamespace interactionNamespace = (InteractionNamespace) interactionProvider.get();
                PremiumNamespace premiumNamespace = (PremiumNamespace) premiumProvider.get();
                TimeNamespace timeNamespace = (TimeNamespace) timeProvider.get();
                UserNamespace userNamespace = (UserNamespace) userProvider.get();
                UiNamespace uiNamespace = (UiNamespace) uiProvider.get();
                FeatureNamespace featureNamespace = (FeatureNamespace) featureProvider.get();
                ScriptNamespace scriptNamespace = (ScriptNamespace) scriptProvider.get();
                SurveyNamespace surveyNamespace = (SurveyNamespace) surveyProvider.get();
                // The slot named dravoVioProvider supplies the CurrentDravoVioProvider, which
                // RuleEngineFactory takes just before badgeNamespace.
                CurrentDravoVioProvider currentDravoVioProvider = (CurrentDravoVioProvider) dravoVioProvider.get();
                BadgeNamespace badgeNamespace = (BadgeNamespace) badgeProvider.get();
                // Arguments are passed in exact slot order, jsonMapper first and badgeNamespace
                // last. Adding or reordering a slot means changing this call and
                // RuleEngineFactory's parameter list together.
                RuleEngineFactory ruleEngineFactory = new RuleEngineFactory(jsonMapper, appNamespace, campaignNamespace, defaultNamespace, deviceNamespace, eventNamespace, interactionNamespace, premiumNamespace, timeNamespace, userNamespace, uiNamespace, featureNamespace, scriptNamespace, surveyNamespace, currentDravoVioProvider, badgeNamespace);
                return ruleEngineFactory;
            // Reached for any kind except 0, for example 1 or -1. Here the same slots are read
            // with other types: utilProvider yields a PostRepository and appProvider a
            // UserStorage.
            default:
                PostRepository postRepository = (PostRepository) utilProvider.get();
                UserStorage userStorage = (UserStorage) appProvider.get();
                DravoVioObservable dravoVioObservable = (DravoVioObservable) campaignProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) defaultProvider.get();
                ProfilePictureStore profilePictureStore = (ProfilePictureStore) deviceProvider.get();
                LiveDravoVioManager liveDravoVioManager = (LiveDravoVioManager) eventProvider.get();
                PostAttachmentResolver postAttachmentResolver = (PostAttachmentResolver) interactionProvider.get();
                CirclesRepository circlesRepository = (CirclesRepository) premiumProvider.get();
                FeedRepository feedRepository = (FeedRepository) timeProvider.get();
                CircleJoinFacade circleJoinFacade = (CircleJoinFacade) userProvider.get();
                UserAuthManager userAuthManager = (UserAuthManager) uiProvider.get();
                // The Clock comes from the slot named featureProvider and the Feature from
                // surveyProvider, so in this branch the field names do not match the types.
                app.time.Clock clock = (app.time.Clock) featureProvider.get();
                PledgeMapper pledgeMapper = (PledgeMapper) scriptProvider.get();
                Feature feature = (Feature) surveyProvider.get();
                PostDetailsHolder postDetailsHolder = (PostDetailsHolder) dravoVioProvider.get();
                DeeplinkLauncher deeplinkLauncher = (DeeplinkLauncher) badgeProvider.get();
                // Arguments are positional, so their order must match PostDetailsPresenter's
                // parameters. Every cast above has already run, so a ClassCastException is thrown
                // before the presenter is constructed.
                return new PostDetailsPresenter(postRepository, userStorage, dravoVioObservable, analyticsTracker, profilePictureStore, liveDravoVioManager, postAttachmentResolver, circlesRepository, feedRepository, userAuthManager, clock, pledgeMapper, feature, postDetailsHolder, deeplinkLauncher);
        }
    }
}
