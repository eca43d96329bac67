/*
 * Builds one of two objects from fourteen providers, chosen by an int fixed at construction. Id 0
 * assembles an OnboardingScreens, whose builder gets one completion-handler Lazy for both its
 * default and fallback slots plus an "energy" screen factory. Any other id builds a FeedPresenter.
 * get() reads all fourteen providers once per call, in order one to fourteen, and casts each to
 * the type its branch expects, so the same slot carries different types for the two ids. Each call
 * returns a new object.
 */
package app.factories;

import com.squareup.picasso.Picasso;

import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.util.Lazy;

import app.analytics.AnalyticsTracker;
import app.animation.ReminderHelper;
import app.auth.UserAuthManager;
import challenges.config.ChallengeRemoteConfig;
import ellevel.ElleVelProvider;
import app.wiring3.FeedSortingStrategy;
import app.congrat.scenes.DeeplinkLauncher;
import dagger.internal.Factory;
import feed3.FeedPresenter;
import app.language.LanguageSelector;
import solnezo.LiveDravoVioManager;
import app.feed.members.LoadMembersUseCase;
import app.onboarding.OnboardingCompletionHandler;
import onboarding.OnboardingScreens;
import app.dailycheck2.JourneyResetHelper;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualResolver;
import tn.PledgeMapper;
import app.profile.ProfilePictureStore;
import javax.inject.Provider;
import remoteconfig.RemoteConfig;
import app.repository.AppComponent;
import posts.PostRepository;
import app.repository.RitualRepository;
import app.skill.DravoVioObservable;
import app.storage.BooleanPreference;
import app.storage.Storage;
import app.storage.UserStorage;
import app.time.Clock;

/** Provides one of two bindings built from fourteen providers, selected by the case id. */
public final class ViewModelFactory implements Factory {
    /**
     * The providers are positional: slot N must yield the Nth value read by the branch the id
     * selects. For id 0, slot 1 is an AppComponent; for other ids it is a PostRepository.
     */
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    /**
     * 0 selects the onboarding screens; every other value, negatives included, selects the feed
     * presenter.
     */
    public final int caseId;

    public ViewModelFactory(Provider provider1param, Provider provider2param, Provider provider3param, Provider provider4param, Provider provider5param, Provider provider6param, Provider provider7param, Provider provider8param, Provider provider9param, Provider provider10param, Provider provider11param, Provider provider12param, Provider provider13param, Provider provider14param, int caseIdparam) {
        this.caseId = caseIdparam;
        this.provider1 = provider1param;
        this.provider2 = provider2param;
        this.provider3 = provider3param;
        this.provider4 = provider4param;
        this.provider5 = provider5param;
        this.provider6 = provider6param;
        this.provider7 = provider7param;
        this.provider8 = provider8param;
        this.provider9 = provider9param;
        this.provider10 = provider10param;
        this.provider11 = provider11param;
        this.provider12 = provider12param;
        this.provider13 = provider13param;
        this.provider14 = provider14param;
    }

    @Override
    public final Object get() {
        int caseId = this.caseId;
        Provider provider1 = this.provider1;
        Provider provider2 = this.provider2;
        Provider provider3 = this.provider3;
        Provider provider4 = this.provider4;
        Provider provider5 = this.provider5;
        Provider provider6 = this.provider6;
        Provider provider7 = this.provider7;
        Provider provider8 = this.provider8;
        Provider provider9 = this.provider9;
        Provider provider10 = this.provider10;
        Provider provider11 = this.provider11;
        Provider provider12 = this.provider12;
        Provider provider13 = this.provider13;
        Provider provider14 = this.provider14;


        switch (caseId) {
            case 0: {
                AppComponent appComponent = (AppComponent)provider1.get();
                ReminderManager reminderManager = (ReminderManager) provider2.get();
                UserStorage userStorage = (UserStorage) provider3.get();
                Picasso picasso = (Picasso) provider4.get();
                Storage storage = (Storage) provider5.get();
                BooleanPreference booleanPreference = (BooleanPreference) provider6.get();
                FeedbackOperations feedbackOperations = (FeedbackOperations) provider7.get();
                RemoteConfig remoteConfig = (RemoteConfig) provider8.get();
                JourneyResetHelper journeyResetHelper = (JourneyResetHelper) provider9.get();
                RitualResolver ritualResolver = (RitualResolver) provider10.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) provider11.get();
                ReminderHelper reminderHelper = (ReminderHelper) provider12.get();
                LanguageSelector languageSelector = (LanguageSelector) provider13.get();
                RitualRepository ritualRepository = (RitualRepository) provider14.get();
                // Each call of this Lazy's method builds a new OnboardingCompletionHandler from
                // the boolean preference and user storage read above; the lambda itself keeps no
                // handler.
                Lazy lazyHandler = () -> new OnboardingCompletionHandler(booleanPreference, userStorage);
                OnboardingScreens.Builder builder = new OnboardingScreens.Builder();
                // Both builder slots receive the same Lazy instance, so at this point the default
                // and the fallback differ in nothing.
                builder.fallbackScreen = lazyHandler;
                builder.defaultScreen = lazyHandler;
                // EnergyOnboardingScreenFactory takes its arguments in its own order, not the order the
                // providers were read. Keep this list matching its constructor rather than the
                // fetch order above.
                builder.screensByKey.put(
                        "energy",
                        new EnergyOnboardingScreenFactory(
                                reminderHelper,
                                analyticsTracker,
                                remoteConfig,
                                appComponent,
                                feedbackOperations,
                                languageSelector,
                                ritualRepository,
                                storage,
                                booleanPreference,
                                userStorage,
                                journeyResetHelper,
                                reminderManager,
                                ritualResolver,
                                picasso
                        )
                );
                return new OnboardingScreens(builder);
            }
            default: {
                // In this branch, slot 1 holds a PostRepository named ritualStore and slot 5 a
                // FeedSortingStrategy named coachingDependencies. All fourteen values go to
                // FeedPresenter in the order they were read.
                PostRepository ritualStore = (PostRepository)provider1.get();
                DravoVioObservable dravoVioObservable = (DravoVioObservable)provider2.get();
                LiveDravoVioManager liveDravoVioManager = (LiveDravoVioManager)provider3.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker)provider4.get();
                FeedSortingStrategy coachingDependencies = (FeedSortingStrategy)provider5.get();
                ProfilePictureStore profilePictureStore = (ProfilePictureStore)provider6.get();
                ElleVelProvider elleVelProvider = (ElleVelProvider)provider7.get();
                LoadMembersUseCase loadMembersUseCase = (LoadMembersUseCase)provider8.get();
                UserAuthManager userAuthManager = (UserAuthManager)provider9.get();
                PledgeMapper pledgeMapper = (PledgeMapper)provider10.get();
                ChallengeRemoteConfig challengeRemoteConfig = (ChallengeRemoteConfig)provider11.get();
                Clock clock = (Clock)provider12.get();
                UserStorage userStorage = (UserStorage)provider13.get();
                DeeplinkLauncher deeplinkLauncher = (DeeplinkLauncher)provider14.get();
                return new FeedPresenter(ritualStore, dravoVioObservable, liveDravoVioManager, analyticsTracker, coachingDependencies, profilePictureStore, elleVelProvider, loadMembersUseCase, userAuthManager, pledgeMapper, challengeRemoteConfig, clock, userStorage, deeplinkLauncher);
            }
        }
    }

}
