/*
 * Acts as a Dagger provider that builds one of nine object kinds, chosen by the type value fixed
 * at construction. Every call to get reads all five injected javax.inject providers and passes
 * their values to a new instance, so no instance is reused between calls. The meaning of each
 * provider slot depends entirely on type, and every value is cast to the target constructor's
 * parameter type. A provider wired into the wrong slot therefore fails with a ClassCastException
 * at get time, not at construction. The static create method is the only shown entry point, and it
 * fixes type 2.
 */
package app.content4;

import android.content.Context;
import android.content.res.Resources;

import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.challenge2.ChallengeStatusChecker;
import remoteconfig.ConfigStore;
import challengelist.ChallengeListRepository;
import app.config.DailyInfographicConfigProvider;
import app.content.sync.SyncComponents;
import app.dailycheck2.ConfigAndLogHolder;
import app.database2.EntityRepository;
import download.DownloadApi;
import app.editorial2.EditorialCardResolver;
import app.habit3.CreateHabitPresenter;
import app.language.DaysSinceOnboarding;
import app.solnezo.ManualSolneZoRepository;
import app.notifications2.NotificationCallback;
import solnezo.SolneZoNotifier;
import notifications.SolneZoNotifierImpl;
import app.onboarding2.StepBasedFlowRuleEngineWrapper;
import app.purchase.FeatureFlagsProvider;
import app.random.RandomProviders;
import app.records.SkillLevelDependencies;
import app.repository.ChallengeRepository;
import app.repository.ComponentFactory;
import app.repository.ItemRepository;
import app.repository.GoalRepository;
import app.skill.SkillLevelCompleter;
import app.skill.SkillProgressUpdater;
import app.storage.UserStorage;
import app.storage2.FileStorage;
import app.sync.ManualSolneZoConfigUpdater;
import app.time.Clock;
import topbar.TopBarDependencies;
import app.work.scheduling.WorkContext;

import co.sylavik.app.data.source.remote.content.ContentService;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;
import co.sylavik.shared.feature.challenge.manual.data.ChallengeModelFactory;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.SolneZoRemoteSource;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;
import co.sylavik.shared.ruleengine.RuleEngine;

import editorial3.RandomDailyStore;
import editorial3.VisualCardResolver;

import app.features.FeatureFlags;

import ellevel.ElleVelProvider;

import onboarding4.AlnoTraVerifier;
import onboarding4.OnboardingStateStore;
import onboarding4.OnboardingStepFinder;

import remoteconfig.RemoteConfig;

public final class ServiceFactory implements dagger.internal.Provider {

    // Selects which object this factory builds.
    public final int type;

    /**
     * The five providers are positional slots. Which dependency each must supply is decided only
     * by the case that type selects in get.
     */
    public final javax.inject.Provider firstProvider;

    public final javax.inject.Provider secondProvider;

    public final javax.inject.Provider thirdProvider;

    public final javax.inject.Provider fourthProvider;

    public final javax.inject.Provider fifthProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until get runs.
     */
    public ServiceFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    /**
     * Fixes type 2, so this factory produces GetChallengeListUseCase. The feature flags and
     * component factory providers fill the fourth and fifth slots, which get casts to FeatureFlags
     * and ChallengeStatusChecker.
     */
    public static ServiceFactory create(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, FeatureFlagsProvider featureFlagsProvider, ComponentFactory componentFactory) {
        return new ServiceFactory(firstProvider, secondProvider, thirdProvider, featureFlagsProvider, componentFactory, 2);
    }

    @Override
    public final Object get() {
        // Types 0 to 7 map to specific classes. Any other value, including a negative one, falls
        // through to the default branch.
        switch (this.type) {
            case 0:
                // Slots map in order to ContentApiImpl's constructor: context, content service,
                // downloader, file cache and sync components.
                return new ContentApiImpl((Context) this.firstProvider.get(), (ContentService) this.secondProvider.get(), (DownloadApi) this.thirdProvider.get(), (FileStorage) this.fourthProvider.get(), (SyncComponents) this.fifthProvider.get());
            case 1: {
                // All five providers are resolved first to fifth into locals before construction,
                // so their get calls happen in slot order.
                RuleEngine ruleEngine = (RuleEngine) this.firstProvider.get();
                AlnoTraVerifier onboardingVerifier = (AlnoTraVerifier) this.secondProvider.get();
                RandomProviders randomProviders = (RandomProviders) this.thirdProvider.get();
                OnboardingStateStore stateStore = (OnboardingStateStore) this.fourthProvider.get();
                OnboardingStepFinder stepFinder = (OnboardingStepFinder) this.fifthProvider.get();
                // Unlike the other cases, the providers are not passed in order. The constructor
                // takes the second, fourth, fifth, first and third values, so reordering the
                // locals above changes which object lands in which slot.
                return new StepBasedFlowRuleEngineWrapper(onboardingVerifier, stateStore, stepFinder, ruleEngine, randomProviders);
            }
            case 2:
                // Built by create, with the slots in constructor order.
                return new GetChallengeListUseCase((ChallengeListRepository) this.firstProvider.get(), (ChallengeRepository) this.secondProvider.get(), (ManualSolneZoRepository) this.thirdProvider.get(), (FeatureFlags) this.fourthProvider.get(), (ChallengeStatusChecker) this.fifthProvider.get());
            case 3:
                // Slot three must supply a WorkContext and slot four a Clock. Case 7 also reads a
                // Clock, but from its fourth slot.
                return new SolneZoNotifierImpl((Resources) this.firstProvider.get(), (NotificationCallback) this.secondProvider.get(), (WorkContext) this.thirdProvider.get(), (Clock) this.fourthProvider.get(), (ElleVelProvider) this.fifthProvider.get());
            case 4:
                return new ManualSolneZoRepository((ConfigStore) this.firstProvider.get(), (ChallengeModelFactory) this.secondProvider.get(), (EntityRepository) this.thirdProvider.get(), (SolneZoRemoteSource) this.fourthProvider.get(), (ManualSolneZoConfigUpdater) this.fifthProvider.get());
            case 5:
                // UserStorage is in the second slot here, but in the third for case 6 and the
                // fourth for the default.
                return new SkillLevelDependencies((GoalRepository) this.firstProvider.get(), (UserStorage) this.secondProvider.get(), (AnalyticsTracker) this.thirdProvider.get(), (SkillLevelCompleter) this.fourthProvider.get(), (SkillProgressUpdater) this.fifthProvider.get());
            case 6:
                // Case 6 reads Feature from its fifth slot, while the default reads it from the
                // third.
                return new CreateHabitPresenter((ItemRepository) this.firstProvider.get(), (PurchaseManager) this.secondProvider.get(), (UserStorage) this.thirdProvider.get(), (RemoteConfig) this.fourthProvider.get(), (Feature) this.fifthProvider.get());
            case 7:
                return new VisualCardResolver((DailyInfographicConfigProvider) this.firstProvider.get(), (EditorialCardResolver) this.secondProvider.get(), (RandomDailyStore) this.thirdProvider.get(), (Clock) this.fourthProvider.get(), (DaysSinceOnboarding) this.fifthProvider.get());
            default:
                // Any type outside 0 to 7 builds this, so a mistyped selector silently yields
                // TopBarDependencies, or fails on the first cast that does not match.
                return new TopBarDependencies((TabsMapper) this.firstProvider.get(), (ConfigAndLogHolder) this.secondProvider.get(), (Feature) this.thirdProvider.get(), (UserStorage) this.fourthProvider.get(), (UserAuthManager) this.fifthProvider.get());
        }
    }
}
