package app.analytics;

import app.android.ObjectFactory;
import app.auth.UserAuthManager;
import app.circles.JoinedCirclesStorage;
import app.language.DaysSinceOnboarding;
import app.language.LanguageSelector;
import app.language.OnboardingState;
import app.language.WatchStore;
import app.repository.GoldenTriangleStore;
import app.repository.PlanProgress;
import app.storage.BooleanPreference;
import app.storage.MiriVexStorage;
import app.storage.StorageDependencies;
import app.storage.UserStorage;

import holdout.PrefsWrapper;

import remoteconfig.AppComponent;

/**
 * Each get() builds a new UserTraitsBuilder and asks every provider for its value exactly once.
 */
public final class UserTraitsBuilderFactory implements pd0.d_2 {

    public final je0.a_2<UserStorage> userProfileProvider;
    public final je0.a_2<MiriVexStorage> sessionStoreProvider;
    public final je0.a_2<StorageDependencies> referrerStoreProvider;
    public final je0.a_2<OnboardingState> deviceInfoProvider;
    /**
     * premiumProvider supplies the DaysSinceOnboarding that becomes dayOfUseTracker, and
     * dayOfUseProvider supplies the GoldenTriangleStore; the field names do not follow the types.
     */
    public final je0.a_2<DaysSinceOnboarding> premiumProvider;
    public final je0.a_2<WatchStore> watchStoreProvider;
    public final je0.a_2<TraitsSource> subscriptionProvider;
    public final je0.a_2<GoldenTriangleStore> dayOfUseProvider;
    public final je0.a_2<UserAuthManager> loginProvider;
    public final je0.a_2<JoinedCirclesStorage> circleProvider;
    public final je0.a_2<AppComponent> remoteConfigProvider;
    public final je0.a_2<PrefsWrapper> holdoutProvider;
    public final je0.a_2<LanguageSelector> localeProvider;
    public final je0.a_2<BooleanPreference> localStoreProvider;
    public final je0.a_2<PlanProgress> streakProvider;

    /**
     * Takes 14 providers, because the watch store is not injected. The parameters are raw types,
     * so a provider of the wrong type is caught only as a ClassCastException when get() assigns
     * its result.
     */
    public UserTraitsBuilderFactory(pd0.b_2 userProfileProvider,
                                    je0.a_2 sessionStoreProvider,
                                    je0.a_2 referrerStoreProvider,
                                    je0.a_2 deviceInfoProvider,
                                    je0.a_2 premiumProvider,
                                    je0.a_2 subscriptionProvider,
                                    pd0.b_2 dayOfUseProvider,
                                    pd0.b_2 loginProvider,
                                    je0.a_2 circleProvider,
                                    je0.a_2 remoteConfigProvider,
                                    je0.a_2 holdoutProvider,
                                    je0.a_2 localeProvider,
                                    je0.a_2 localStoreProvider,
                                    je0.a_2 streakProvider) {
        this.userProfileProvider = userProfileProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.referrerStoreProvider = referrerStoreProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.premiumProvider = premiumProvider;
        // The watch store always comes from the ObjectFactory.Holder instance, through an
        // unchecked cast to the provider type.
        this.watchStoreProvider = (je0.a_2<WatchStore>) (je0.a_2) ObjectFactory.Holder.INSTANCE;
        this.subscriptionProvider = subscriptionProvider;
        this.dayOfUseProvider = dayOfUseProvider;
        this.loginProvider = loginProvider;
        this.circleProvider = circleProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.holdoutProvider = holdoutProvider;
        this.localeProvider = localeProvider;
        this.localStoreProvider = localStoreProvider;
        this.streakProvider = streakProvider;
    }

    @Override
    public final Object get() {
        UserStorage userProfile = userProfileProvider.get();
        MiriVexStorage sessionStore = sessionStoreProvider.get();
        StorageDependencies referrerStore = referrerStoreProvider.get();
        OnboardingState deviceInfo = deviceInfoProvider.get();
        DaysSinceOnboarding premium = premiumProvider.get();
        WatchStore watchStore = watchStoreProvider.get();
        TraitsSource subscription = subscriptionProvider.get();
        GoldenTriangleStore dayOfUse = dayOfUseProvider.get();
        UserAuthManager login = loginProvider.get();
        JoinedCirclesStorage circle = circleProvider.get();
        AppComponent remoteConfig = remoteConfigProvider.get();
        PrefsWrapper holdout = holdoutProvider.get();
        LanguageSelector locale = localeProvider.get();
        BooleanPreference localStore = localStoreProvider.get();
        PlanProgress streak = streakProvider.get();
        // Arguments are positional and must follow the UserTraitsBuilder constructor order.
        return new UserTraitsBuilder(userProfile,
                sessionStore,
                referrerStore,
                deviceInfo,
                premium,
                watchStore,
                subscription,
                dayOfUse,
                login,
                circle,
                remoteConfig,
                holdout,
                locale,
                localStore,
                streak);
    }

}
