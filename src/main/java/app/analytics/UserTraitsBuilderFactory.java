/*
 * A Dagger provider that builds a new UserTraitsBuilder on each get() call, pulling every
 * dependency from its provider at that moment. Fourteen providers come in through the constructor,
 * and the watch store provider is not a parameter but is fixed to ObjectFactory.Holder.INSTANCE.
 * get() hands the fifteen values to UserTraitsBuilder purely by position, so its argument order
 * must track that constructor's parameter order.
 */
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

public final class UserTraitsBuilderFactory implements dagger.internal.Provider {

    /**
     * The fields are typed, but the constructor takes raw Provider and Factory types and assigns
     * them unchecked, so a provider of the wrong type only fails when get() casts its result.
     */
    public final javax.inject.Provider<UserStorage> userProfileProvider;
    public final javax.inject.Provider<MiriVexStorage> sessionStoreProvider;
    public final javax.inject.Provider<StorageDependencies> referrerStoreProvider;
    public final javax.inject.Provider<OnboardingState> deviceInfoProvider;
    /**
     * premiumProvider supplies the DaysSinceOnboarding that becomes dayOfUseTracker, and
     * dayOfUseProvider supplies the GoldenTriangleStore.
     */
    public final javax.inject.Provider<DaysSinceOnboarding> premiumProvider;
    public final javax.inject.Provider<WatchStore> watchStoreProvider;
    public final javax.inject.Provider<TraitsSource> subscriptionProvider;
    public final javax.inject.Provider<GoldenTriangleStore> dayOfUseProvider;
    public final javax.inject.Provider<UserAuthManager> loginProvider;
    public final javax.inject.Provider<JoinedCirclesStorage> circleProvider;
    public final javax.inject.Provider<AppComponent> remoteConfigProvider;
    public final javax.inject.Provider<PrefsWrapper> holdoutProvider;
    public final javax.inject.Provider<LanguageSelector> localeProvider;
    public final javax.inject.Provider<BooleanPreference> localStoreProvider;
    public final javax.inject.Provider<PlanProgress> streakProvider;

    /**
     * There is no watch store parameter, so subscriptionProvider comes right after
     * premiumProvider; callers must pass the fourteen providers in this exact order.
     */
    public UserTraitsBuilderFactory(dagger.internal.Factory userProfileProvider,
                                    javax.inject.Provider sessionStoreProvider,
                                    javax.inject.Provider referrerStoreProvider,
                                    javax.inject.Provider deviceInfoProvider,
                                    javax.inject.Provider premiumProvider,
                                    javax.inject.Provider subscriptionProvider,
                                    dagger.internal.Factory dayOfUseProvider,
                                    dagger.internal.Factory loginProvider,
                                    javax.inject.Provider circleProvider,
                                    javax.inject.Provider remoteConfigProvider,
                                    javax.inject.Provider holdoutProvider,
                                    javax.inject.Provider localeProvider,
                                    javax.inject.Provider localStoreProvider,
                                    javax.inject.Provider streakProvider) {
        this.userProfileProvider = userProfileProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.referrerStoreProvider = referrerStoreProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.premiumProvider = premiumProvider;
        // The watch store always comes from the shared ObjectFactory.Holder.INSTANCE, cast through
        // the raw Provider type.
        this.watchStoreProvider = (javax.inject.Provider<WatchStore>) (javax.inject.Provider) ObjectFactory.Holder.INSTANCE;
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
