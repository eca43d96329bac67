/*
 * Resolves the sixteen slots in the branch selected by kind, casts each result to the type that
 * branch expects, and passes them positionally to one constructor. The constructor stores the
 * slots without touching them, so all resolution, and every failure from a null slot or a
 * mismatched type, happens inside get(). Every call to get() runs new, so each call returns a
 * fresh EngineContext or presenter; whether the injected dependencies are shared is left to the
 * slot providers.
 */
package app.interaction.work;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.superpower.storage.SuperPowerRepository;
import co.sylavik.shared.ruleengine.EngineContext;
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

import datetime.DateTimeContext;

import challenges.config.ChallengeRemoteConfig;

import solnezo.LiveDravoVioManager;

import app.ritual4.JourneyRitualFactory;

import soldelio.DeeplinkHandler;

import app.repository.RitualRepository;

import app.repository.AlarmStore;
import app.repository.AppComponent;
import app.repository.GoalRepository;

import app.storage.BooleanPreference;
import app.storage.UserStorage;

import app.solnezo.ManualSolneZoRepository;

import app.challenge3.LoadingIndicator;
import app.challenge3.ChallengeAssets;
import app.challenge3.AlnoTraPresenter;
import app.challenge3.RitualConfigMapper;

import app.coaching.strings.StringProvider;

import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.dailycheck2.RitualResolver;

import app.skill3.DashboardPresenter;

import app.skill.SkillLevelCompleter;
import app.skill.SkillProgressUpdater;
import app.skill.DravoVioCleaner;
import app.skill.SkillUnlocker;
import app.skill.SkillGoalDropper;

import app.notifications2.NotificationCallback;

import onboarding3.PurchaseDependencies;

import onboarding4.FirstDravoVioSaver;

import app.time.Clock;

/**
 * Builds one of three objects, chosen by kind: an EngineContext for 0, a
 * AlnoTraPresenter for 1, and a DashboardPresenter for any other value. All three
 * branches share the same sixteen provider slots. A field's name therefore describes only its
 * kind-0 use; in the other kinds the same slot supplies an unrelated type.
 */
public final class RuleEngineProvider implements dagger.internal.Provider {
    /**
     * Compared in get(): 0 and 1 each have their own case, and every other value, such as 2 or -1,
     * falls to the DashboardPresenter branch.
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
    public final javax.inject.Provider uiProvider;
    public final javax.inject.Provider featureProvider;
    public final javax.inject.Provider scriptProvider;
    public final javax.inject.Provider surveyProvider;
    /**
     * Fourteenth slot, the one RuleEngineLiteProvider's layout lacks. It feeds the DateTimeContext
     * for kind 0, the ManualSolneZoRepository for kind 1 and the SkillProgressUpdater for any
     * other kind.
     */
    public final javax.inject.Provider skillProvider;
    public final javax.inject.Provider dravoVioProvider;
    /**
     * Last slot: BadgeNamespace for kind 0, a RitualRepository for kind 1, and SkillUnlocker for
     * any other kind.
     */
    public final javax.inject.Provider badgeProvider;

    /**
     * Parameters follow field order with kind appended, and none is checked. Every branch reads
     * all sixteen slots, so one null slot makes get() throw NullPointerException for any kind, but
     * only when get() is called.
     */
    public RuleEngineProvider(javax.inject.Provider appProvider, javax.inject.Provider campaignProvider, javax.inject.Provider defaultProvider, javax.inject.Provider deviceProvider, javax.inject.Provider eventProvider, javax.inject.Provider interactionProvider, javax.inject.Provider premiumProvider, javax.inject.Provider timeProvider, javax.inject.Provider userProvider, javax.inject.Provider uiProvider, javax.inject.Provider featureProvider, javax.inject.Provider scriptProvider, javax.inject.Provider surveyProvider, javax.inject.Provider skillProvider, javax.inject.Provider dravoVioProvider, javax.inject.Provider badgeProvider, int kind) {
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
        this.uiProvider = uiProvider;
        this.featureProvider = featureProvider;
        this.scriptProvider = scriptProvider;
        this.surveyProvider = surveyProvider;
        this.skillProvider = skillProvider;
        this.dravoVioProvider = dravoVioProvider;
        this.badgeProvider = badgeProvider;
    }

    /**
     * The fields are final, so copying them into locals below does not change behaviour; the
     * switch then commits to one branch, which reads every slot.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        javax.inject.Provider badgeProvider = this.badgeProvider;
        javax.inject.Provider dravoVioProvider = this.dravoVioProvider;
        javax.inject.Provider skillProvider = this.skillProvider;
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
        // The kind chosen at construction decides which object this factory builds.
        switch (kind) {
            case 0:
                // Slots are resolved in declaration order. If one provider throws or returns a
                // mismatched type, the providers before it have already run and no EngineContext
                // is built.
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
                // The slot named skillProvider supplies the DateTimeContext, which EngineContext
                // takes between surveyNamespace and currentDravoVioProvider.
                DateTimeContext dateTimeContext = (DateTimeContext) skillProvider.get();
                CurrentDravoVioProvider currentDravoVioProvider = (CurrentDravoVioProvider) dravoVioProvider.get();
                BadgeNamespace badgeNamespace = (BadgeNamespace) badgeProvider.get();
                // This factory always passes null for the parameter after
                // currentDravoVioProvider; no slot feeds it.
                EngineContext engineContext = new EngineContext(appNamespace, campaignNamespace, defaultNamespace, deviceNamespace, eventNamespace, interactionNamespace, premiumNamespace, timeNamespace, userNamespace, uiNamespace, featureNamespace, scriptNamespace, surveyNamespace, dateTimeContext, currentDravoVioProvider, null, badgeNamespace);
                // The context is returned as Object, since this class implements the raw
                // dagger.internal.Provider, so callers must cast it.
                return engineContext;
            // Reached only when kind is exactly 1. Here appProvider yields an AppComponent and
            // campaignProvider a UserStorage, so the slots bound for kind 1 must supply these
            // types or the casts below throw ClassCastException.
            case 1:
                AppComponent appComponent = (AppComponent) appProvider.get();
                UserStorage userStorage = (UserStorage) campaignProvider.get();
                ChallengeRemoteConfig challengeRemoteConfig = (ChallengeRemoteConfig) defaultProvider.get();
                BooleanPreference booleanPreference = (BooleanPreference) deviceProvider.get();
                SuperPowerRepository superPowerRepository = (SuperPowerRepository) eventProvider.get();
                LiveDravoVioManager liveDravoVioManager = (LiveDravoVioManager) interactionProvider.get();
                JourneyRitualFactory journeyRitualFactory = (JourneyRitualFactory) premiumProvider.get();
                DeeplinkHandler deeplinkHandler = (DeeplinkHandler) timeProvider.get();
                // The LoadingIndicator is held in a variable named challengeActions and passed
                // ninth to AlnoTraPresenter.
                LoadingIndicator challengeActions = (LoadingIndicator) userProvider.get();
                RitualConfigMapper ritualConfigMapper = (RitualConfigMapper) uiProvider.get();
                FirstDravoVioSaver firstDravoVioSaver = (FirstDravoVioSaver) featureProvider.get();
                PurchaseDependencies purchaseDependencies = (PurchaseDependencies) scriptProvider.get();
                ChallengeAssets challengeAssets = (ChallengeAssets) surveyProvider.get();
                ManualSolneZoRepository manualSolneZoRepository = (ManualSolneZoRepository) skillProvider.get();
                StringProvider stringProvider = (StringProvider) dravoVioProvider.get();
                // In this branch the RitualRepository comes from badgeProvider, while the default
                // branch draws two separate RitualRepository values, from eventProvider and
                // featureProvider.
                RitualRepository ritualRepository = (RitualRepository) badgeProvider.get();
                // Argument order equals slot order, appComponent first and ritualRepository last,
                // so the slot list and AlnoTraPresenter's parameters must be changed together.
                return new AlnoTraPresenter(appComponent, userStorage, challengeRemoteConfig, booleanPreference, superPowerRepository, liveDravoVioManager, journeyRitualFactory, deeplinkHandler, challengeActions, ritualConfigMapper, firstDravoVioSaver, purchaseDependencies, challengeAssets, manualSolneZoRepository, stringProvider, ritualRepository);
            // Any kind other than 0 or 1, for example 2 or -1, builds the dashboard presenter;
            // here the first slot supplies a GoalRepository.
            default:
                GoalRepository goalRepository = (GoalRepository) appProvider.get();
                AlarmStore alarmStore = (AlarmStore) campaignProvider.get();
                ReminderManager reminderManager = (ReminderManager) defaultProvider.get();
                RitualManager ritualManager = (RitualManager) deviceProvider.get();
                // This RitualRepository and the one from featureProvider are separate lookups of
                // the same type. They are passed fifth and eleventh, and the compiler would not
                // catch the two being swapped.
                RitualRepository ritualStore = (RitualRepository) eventProvider.get();
                RitualResolver ritualResolver = (RitualResolver) interactionProvider.get();
                NotificationCallback notificationCallback = (NotificationCallback) premiumProvider.get();
                // Here the UserStorage comes from timeProvider, whereas kind 1 takes it from
                // campaignProvider.
                UserStorage dashboardUserStorage = (UserStorage) timeProvider.get();
                Feature feature = (Feature) userProvider.get();
                Clock clock = (Clock) uiProvider.get();
                RitualRepository dashboardRitualRepository = (RitualRepository) featureProvider.get();
                DravoVioCleaner dravoVioCleaner = (DravoVioCleaner) scriptProvider.get();
                SkillLevelCompleter skillLevelCompleter = (SkillLevelCompleter) surveyProvider.get();
                SkillProgressUpdater skillProgressUpdater = (SkillProgressUpdater) skillProvider.get();
                SkillGoalDropper skillGoalDropper = (SkillGoalDropper) dravoVioProvider.get();
                SkillUnlocker skillUnlocker = (SkillUnlocker) badgeProvider.get();
                // Sixteen arguments in slot order. Every cast has already succeeded when this
                // constructor runs, so a type mismatch never reaches DashboardPresenter.
                return new DashboardPresenter(goalRepository, alarmStore, reminderManager, ritualManager, ritualStore, ritualResolver, notificationCallback, dashboardUserStorage, feature, clock, dashboardRitualRepository, dravoVioCleaner, skillLevelCompleter, skillProgressUpdater, skillGoalDropper, skillUnlocker);
        }
    }
}
