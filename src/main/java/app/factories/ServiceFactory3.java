/*
 * Builds one of thirteen kinds of object from five providers, chosen by an int fixed at
 * construction. Most branches read providers 1 to 5 once each and pass the values, in the same
 * order, to a new object. Three branches differ: id 4 wraps the providers lazily, id 0 chooses
 * among onboarding screen hooks, and ids 1 and 2 go to createComposite, which switches on the id
 * again. Any id outside 0–12 builds a RuleEngineInitializer. Nothing is cached in this class, so
 * each get() call reads the providers again.
 */
package app.factories;

import android.content.Context;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsTracker;
import app.updates.AppUpdate;
import app.appupdate.UpdateCollection;
import app.auth.UserAuthManager;
import app.circles2.CirclesRepository;
import app.circles.JoinedCirclesStorage;
import app.wiring.CircleSyncDependencies;
import app.wiring.CircleSyncService;
import app.coaching5.DailyCoachingSessionFactory;
import app.coaching5.WeekPositionStore;
import app.factories2.ComponentSupplier;
import app.dailycheck.LetterProvider;
import app.dailycheck.OneDayProvider;
import tabs2.DiscussionTabRepository;
import app.editorial2.EditorialScreenPresenter;
import app.editorial2.EditorialDataProvider;
import editorialsettings.EditorialSettings;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import app.feed.StaticFeedUseCase;
import app.storage2.FileStorage;
import app.script.journal.JournalPromptScriptExecutor;
import app.language.LanguageSelector;
import solnezo.LiveDravoVioManager;
import app.migration.GoalsMigration;
import app.migration.StoreCacheMigrationInitializer;
import notes.NoteBuilder;
import notes.NoteProvider;
import onboarding.OnboardingScreens;
import app.onboarding.ScreenHooks;
import app.dailycheck2.OnboardingProvider;
import app.profile.ProfilePictureStore;
import app.profile2.ProfilePresenter;
import javax.inject.Provider;
import app.purchase.SkuMatcher;
import app.purchase.SubscriptionNames;
import remoteconfig.RemoteConfig;
import app.repository.AppComponent;
import app.repository.ChallengeRepository;
import app.repository.CoachingStore;
import app.repository.GoalRepository;
import app.repository.SkillGoalRepository;
import app.repository.DravoVioRepository;
import repository.UserActionRepository;
import app.discussion.DiscussionApi;
import ruleevents.RuleEventStore;
import rules.RuleEngineInitializer;
import app.interaction.work.ServiceProvider;
import app.dravovio.sync.HandleChangedSkillsUseCase;
import app.storage.BooleanPreference;
import app.storage.StringPreference;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.async.ProductIdProvider;
import text.TextFormatter;
import app.time.Clock;
import app.updates.DailyCoachingStorageUpdate;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Onboarding;
import co.sylavik.shared.data.source.remote.PathTypefaceHolder;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.namespaces.ScriptNamespace;
import co.sylavik.shared.util.JsonMapper;

import java.util.Objects;

/** Provides one of several bindings built from five providers, selected by the case id. */
public final class ServiceFactory3 implements Factory {
    /**
     * The five providers are positional: each branch casts provider N to its own expected type, so
     * the same slot carries a different type for each id.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    /**
     * Read by get() and again by createComposite; it never changes, so one instance always takes
     * the same branch.
     */
    public final int caseId;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    
    public ServiceFactory3(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, int caseIdparam) {
        this.caseId = caseIdparam;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }
    
    /**
     * Fixes the id at 10, so these instances build a NoteProvider from a Feature, NoteBuilder,
     * JournalPromptScriptExecutor, Clock and TextFormatter.
     */
    public static ServiceFactory3 create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {
        return new ServiceFactory3(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, 10);
    }
    

    @Override
    public final Object get() {
        int caseId = this.caseId;
        Provider provider1 = this.firstProvider;
        Provider provider2 = this.secondProvider;
        Provider provider3 = this.thirdProvider;
        Provider provider4 = this.fourthProvider;
        Provider provider5 = this.fifthProvider;
        // The cases are listed out of numeric order. A switch matches by value, so reordering them
        // changes nothing.
        switch (caseId) {
        
            case 5: {
                CirclesRepository arg1 = (CirclesRepository) provider1.get();
                JoinedCirclesStorage arg2 = (JoinedCirclesStorage) provider2.get();
                CircleSyncService arg3 = (CircleSyncService) provider3.get();
                Clock arg4 = (Clock) provider4.get();
                AnalyticsTracker arg5 = (AnalyticsTracker) provider5.get();
                return new CircleSyncDependencies(arg1, arg2, arg3, arg4, arg5);
            }
            case 6: {
                RemoteConfig arg1 = (RemoteConfig)provider1.get();
                JsonMapper arg2 = (JsonMapper)provider2.get();
                Feature arg3 = (Feature)provider3.get();
                BooleanPreference arg4 = (BooleanPreference)provider4.get();
                PostDataMapper arg5 = (PostDataMapper)provider5.get();
                return new StaticFeedUseCase(arg1, arg2, arg3, arg4, arg5);
            }
            case 8: {
                Feature arg1 = (Feature)provider1.get();
                PathTypefaceHolder arg2 = (PathTypefaceHolder)provider2.get();
                CoachingStore arg3 = (CoachingStore)provider3.get();
                WeekPositionStore arg4 = (WeekPositionStore)provider4.get();
                Clock arg5 = (Clock)provider5.get();
                return new DailyCoachingSessionFactory(arg1, arg2, arg3, arg4, arg5);
            }
            case 7: {
                StringPreference provi = (StringPreference) provider1.get();
                DravoVioRepository arg1 = (DravoVioRepository) provider2.get();
                GoalRepository arg2 = (GoalRepository) provider3.get();
                SkillGoalRepository arg3 = (SkillGoalRepository) provider4.get();
                ChallengeRepository arg4 = (ChallengeRepository) provider5.get();
                return new HandleChangedSkillsUseCase(provi, arg1, arg2, arg3, arg4);
            }
            case 9: {
                EditorialDataProvider arg1 = (EditorialDataProvider)provider1.get();
                AnalyticsTracker arg2 = (AnalyticsTracker)provider2.get();
                AppComponent arg3 = (AppComponent)provider3.get();
                Clock arg4 = (Clock)provider4.get();
                EditorialSettings arg5 = (EditorialSettings)provider5.get();
                return new EditorialScreenPresenter(arg1, arg2, arg3, arg4, arg5);
            }
            case 4: {
                // Each provider is wrapped by DoubleCheck.lazy, so no provider is called here.
                // Each wrapper calls its provider at most once, on first use, and then keeps that
                // value.
                dagger.Lazy wrapped1 = DoubleCheck.lazy(provider1);
                dagger.Lazy wrapped2 = DoubleCheck.lazy(provider2);
                dagger.Lazy wrapped3 = DoubleCheck.lazy(provider3);
                dagger.Lazy wrapped4 = DoubleCheck.lazy(provider4);
                dagger.Lazy wrapped5 = DoubleCheck.lazy(provider5);

                LetterProvider letterProvider;
                OneDayProvider oneDayProvider;
                ServiceProvider serviceProvider;
                ComponentSupplier componentSupplier2;
                ComponentSupplier componentSupplier1;
                Objects.requireNonNull(wrapped1);
                componentSupplier1 = new ComponentSupplier(wrapped1, 9);
                Objects.requireNonNull(wrapped2);
                letterProvider = new LetterProvider(wrapped2, 8);
                Objects.requireNonNull(wrapped3);
                oneDayProvider = new OneDayProvider(wrapped3, 9);
                Objects.requireNonNull(wrapped4);
                serviceProvider = new ServiceProvider(wrapped4, 7);
                Objects.requireNonNull(wrapped5);
                componentSupplier2 = new ComponentSupplier(wrapped5, 10);

                // The wrappers are passed in provider order, wrapped1 through wrapped5, so
                // building the namespace reads no provider.
                return new ScriptNamespace(componentSupplier1, letterProvider, oneDayProvider, serviceProvider, componentSupplier2);
            }
            case 10: {
                Feature arg1 = (Feature)provider1.get();
                NoteBuilder arg2 = (NoteBuilder)provider2.get();
                JournalPromptScriptExecutor arg3 = (JournalPromptScriptExecutor)provider3.get();
                Clock arg4 = (Clock)provider4.get();
                TextFormatter arg5 = (TextFormatter)provider5.get();
                return new NoteProvider(arg1, arg2, arg3, arg4, arg5);
            }
            case 3: {
                Context arg1 = (Context)provider1.get();
                UserStorage arg2 = (UserStorage)provider2.get();
                LanguageSelector arg3 = (LanguageSelector)provider3.get();
                SubscriptionNames arg4 = (SubscriptionNames)provider4.get();
                SkuMatcher arg5 = (SkuMatcher)provider5.get();
                return new ProductIdProvider(arg1, arg2, arg3, arg4, arg5);
            }
            case 12: {
                UiStorage arg1 = (UiStorage)provider1.get();
                DiscussionApi arg2 = (DiscussionApi)provider2.get();
                LiveDravoVioManager arg3 = (LiveDravoVioManager)provider3.get();
                RemoteConfig arg4 = (RemoteConfig)provider4.get();
                AnalyticsTracker arg5 = (AnalyticsTracker)provider5.get();
                return new DiscussionTabRepository(arg1, arg2, arg3, arg4, arg5);
            }
            case 0: {
                // All five providers are read before the condition, even on paths that then use
                // only arg1, arg5 and arg3.
                BooleanPreference arg1 = (BooleanPreference) provider1.get();
                OnboardingProvider arg2 = (OnboardingProvider) provider2.get();
                OnboardingScreens arg3 = (OnboardingScreens) provider3.get();
                UserStorage arg4 = (UserStorage) provider4.get();
                RemoteConfig arg5 = (RemoteConfig) provider5.get();
                ScreenHooks screenHooks;

                // The onboarding is loaded only when the preference is false and
                // config_tutorial_steps is not enabled. For example, with the preference false,
                // the flag off and steps {"a","b"}, the hooks are created from the onboarding. If
                // the preference is true, the default screen is used without loading anything.
                if (!arg1.getValue() && !arg5.isEnabled("config_tutorial_steps")) {
                    // The try covers loading the onboarding, reading its steps and creating or
                    // getting the hooks. An exception from any of these, including a null
                    // onboarding or manager config, leads to the fallback screen.
                    try {
                        Onboarding onboarding = arg2.loadOnboarding().onboarding;
                        String[] steps = onboarding.getManagerConfig().getSteps();

                        // Null steps and an empty array both choose the default screen, as when
                        // the preference is set.
                        if (steps != null && steps.length != 0) {
                            String onboardingTrackId = arg4.getFirstDravoVioId();
                            // When b2_2.t0 returns false for the user's first DravoVio id, the
                            // onboarding's journey id is passed instead; when it returns true,
                            // that first id is passed.
                            screenHooks = arg3.create(!b2_2.t0(onboardingTrackId) ? onboarding.getJourneyId() : onboardingTrackId, onboarding.getManagerConfig());
                        } else {
                            screenHooks = arg3.defaultScreen.get();
                        }

                    } catch (Exception e) {

                        Ln.e("AppModule", e, "Failed to read onboarding, falling back to default");
                        // The fallback is chosen only on an exception. ViewModelFactory id 0 fills
                        // both the fallbackScreen and defaultScreen builder slots with the same
                        // Lazy.
                        screenHooks = arg3.fallbackScreen.get();
                    }
                } else {
                    screenHooks = arg3.defaultScreen.get();
                }

                // refresh() runs on whichever hooks were picked, on every path, before they are
                // returned. An exception thrown by refresh itself is outside the try and
                // propagates to the caller.
                screenHooks.refresh();
                return screenHooks;
            }
            case 1: {
                // Ids 1 and 2 both call createComposite, which tells them apart.
                return this.createComposite();
            }
            case 2: {
                return this.createComposite();
            }
            case 11: {
                ProfilePictureStore arg1 = (ProfilePictureStore) provider1.get();
                UserRemoteApi arg2 = (UserRemoteApi) provider2.get();
                UserStorage arg3 = (UserStorage) provider3.get();
                UserAuthManager arg4 = (UserAuthManager) provider4.get();
                Feature arg5 = (Feature) provider5.get();
                return new ProfilePresenter(arg1, arg2, arg3, arg4, arg5);
            }
            // Any id outside 0–12 arrives here.
            default: {
                RuleEngine arg1 = (RuleEngine) provider1.get();
                RemoteConfig arg2 = (RemoteConfig) provider2.get();
                EngineContext arg3 = (EngineContext) provider3.get();
                RuleEventStore arg4 = (RuleEventStore) provider4.get();
                UserActionRepository arg5 = (UserActionRepository) provider5.get();
                return new RuleEngineInitializer(arg1, arg2, arg3, arg4, arg5);
            }
        }
    }

    /**
     * Through get(), only ids 1 and 2 arrive here. Id 1 passes all five providers, unread, to
     * GoalsMigration. Any other id reads providers 4 and 5 and passes providers 1 to 3, unread, to
     * DailyCoachingStorageUpdate.
     */
    public final AppUpdate createComposite() {

        Provider provider1 = this.firstProvider;
        Provider provider2 = this.secondProvider;
        Provider provider3 = this.thirdProvider;
        Provider provider4 = this.fourthProvider;
        Provider provider5 = this.fifthProvider;

        switch (this.caseId) {
            case 1: {
                return new GoalsMigration(provider1, provider2, provider3, provider4, provider5);
            }
            default: {
                // Provider 4 must yield the FileStorage that the store cache migration is built
                // from.
                FileStorage arg6 = (FileStorage)provider4.get();

                UpdateCollection arg7 = (UpdateCollection)provider5.get();

                // Array order is the order handed to UpdateCollection.of: the daily coaching
                // update first, then the store cache migration.
                AppUpdate[] appUpdates = new AppUpdate[2];
                appUpdates[0] = new DailyCoachingStorageUpdate(provider1, provider2, provider3);
                appUpdates[1] = new StoreCacheMigrationInitializer(arg6);

                Objects.requireNonNull(arg7);
                return UpdateCollection.of(appUpdates);
            }
        }
    }
}
