/*
 * A dependency-injection factory that keeps one Provider per presenter dependency and builds a new
 * ChallengeIntroPresenter on each get(), calling every provider at that moment. Each presenter
 * instance therefore has its own mutable state, such as challengeId, feedId and lastState. Some
 * constructor parameters are concrete module or factory types, and they are stored in
 * Provider-typed fields.
 */
package app.challenge3;

import co.sylavik.app.deeplink.AndroidDeeplinkLauncherImpl_Factory;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.GetWeeklyChallengeUseCase;
import co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.GetWeeklyChallengeUseCase_Factory;

import app.analytics.AnalyticsTracker;
import app.challenge2.ChallengeDependencies;
import app.challenge2.ChallengeStatusChecker;
import app.dailycheck2.ConfigHolder;
import app.congrat.scenes.DeeplinkLauncher;
import dagger.internal.Factory;
import dependency.Module;
import app.factories.MiscProviderFactory;
import feed.FeedItemFinder;
import solnezo.LiveDravoVioManager;
import javax.inject.Provider;
import app.repository.AppComponent;
import app.repository.ComponentFactory;
import app.repository.RitualRepository;
import app.challenge.share.ShareLookup;
import app.storage.UserStorage;
import app.time.Clock;

public final class ChallengeIntroPresenter_Factory implements Factory {
    /**
     * The field names follow the presenter's fields: feedProvider supplies the LiveDravoVioManager
     * kept as solneZoRepository, idProvider the RitualRepository kept as idGenerator, and
     * remindersProvider the Clock.
     */
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<ShareLookup> challengeStoreProvider;
    public final Provider<Clock> remindersProvider;
    public final Provider<AppComponent> dataStoreProvider;
    public final Provider<DeeplinkLauncher<?>> deeplinkProvider;
    public final Provider<UserStorage> preferencesProvider;
    public final Provider<FeedItemFinder> fetcherProvider;
    public final Provider<Feature> featureProvider;
    public final Provider<LiveDravoVioManager> feedProvider;
    public final Provider<ChallengeStatusChecker> gateProvider;
    public final Provider<RitualRepository> idProvider;
    public final Provider<ChallengeDependencies> lookupProvider;
    public final Provider<ChallengePictureProvider> pictureProvider;
    public final Provider<ConfigHolder> schedulerProvider;
    public final Provider<ChallengeHolder> statusMapperProvider;
    public final Provider<GetWeeklyChallengeUseCase> weeklyChallengeProvider;

    /**
     * Fields are assigned by position, so callers must pass the providers in exactly this order.
     * For example, provider2 supplies the LiveDravoVioManager and componentFactory supplies the
     * ChallengeStatusChecker. Swapping two providers of different types fails only when get() is
     * called.
     */
    public ChallengeIntroPresenter_Factory(Module module, Module appStorageModule, MiscProviderFactory miscProviderFactory, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, ComponentFactory componentFactory, Provider provider7, Provider provider8, Provider provider9, AndroidDeeplinkLauncherImpl_Factory androidDeeplinkLauncherImpl_Factory, Provider provider10, GetWeeklyChallengeUseCase_Factory getWeeklyChallengeUseCase_Factory) {
        this.dataStoreProvider = module;
        this.preferencesProvider = appStorageModule;
        this.fetcherProvider = miscProviderFactory;
        this.analyticsProvider = provider;
        this.feedProvider = provider2;
        this.schedulerProvider = provider3;
        this.remindersProvider = provider4;
        this.pictureProvider = provider5;
        this.challengeStoreProvider = provider6;
        this.gateProvider = componentFactory;
        this.lookupProvider = provider7;
        this.statusMapperProvider = provider8;
        this.featureProvider = provider9;
        // The double cast is unchecked, so the launcher's element type is not checked at runtime.
        this.deeplinkProvider = (Provider<DeeplinkLauncher<?>>) (Provider) androidDeeplinkLauncherImpl_Factory;
        this.idProvider = provider10;
        this.weeklyChallengeProvider = getWeeklyChallengeUseCase_Factory;
    }

    @Override
    public final Object get() {
        // The arguments follow the presenter constructor's parameter order exactly; reordering
        // either side would pass the wrong dependency or fail to compile.
        return new ChallengeIntroPresenter(this.dataStoreProvider.get(), this.preferencesProvider.get(), this.fetcherProvider.get(), this.analyticsProvider.get(), this.feedProvider.get(), this.schedulerProvider.get(), this.remindersProvider.get(), this.pictureProvider.get(), this.challengeStoreProvider.get(), this.gateProvider.get(), this.lookupProvider.get(), this.statusMapperProvider.get(), this.featureProvider.get(), this.deeplinkProvider.get(), this.idProvider.get(), this.weeklyChallengeProvider.get());
    }
}
