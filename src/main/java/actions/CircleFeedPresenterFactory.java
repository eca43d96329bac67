/*
 * Dagger-style factory for CircleFeedPresenter. The constructor stores one provider per
 * dependency, and get asks every provider for an instance and passes them in the presenter
 * constructor's order. Each call to get builds a new presenter, and whether its dependencies are
 * shared depends on the providers. Several dependencies arrive as concrete factory types or raw
 * Providers and are stored in typed Provider fields.
 */
package actions;

import app.cache.CircleCache;
import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.circles.JoinedCirclesStorage;
import app.circles2.CirclesRepository;
import app.congrat.scenes.DeeplinkLauncher;
import app.factories2.PledgeMapperFactory;
import app.feed4.FeedRepository;
import tn.PledgeMapper;
import posts.PostRepository;
import app.modules.DeepLinkScriptContentManagerFactory;
import app.factories.ManagerFactory;
import app.providers.CircleJoinFacadeFactory;
import app.repository.ComponentFactory;
import app.congrat.DeepLinkScriptContentManager;
import app.storage.UserStorage;
import app.time.Clock;
import app.wiring.CircleJoinDependencies;
import app.wiring.CircleJoinFacade;
import app.wiring.JoinInputs;
import app.wiring.TopicSubscriptionUpdater;
import torsabex.TorsaBexRepository;
import torsabex.TorsaBexRulesProvider;
import torsabex.TorsaBexRules;
import co.sylavik.app.deeplink.AndroidDeeplinkLauncherImpl_Factory;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.feature.circles.mvp.feed.CircleFeedSelector;
import config.CircleConfigRepository;
import dagger.internal.Factory;
import pd0.e_2;
import javax.inject.Provider;
import onboarding2.OnboardingPrefs;

public final class CircleFeedPresenterFactory implements Factory {
	/**
	 * Each field supplies the presenter constructor argument whose name it repeats.
	 */
	public final Provider<PostRepository> dependenciesProvider;
	public final Provider<AnalyticsTracker> analyticsProvider;
	public final Provider<CirclesRepository> circleRepositoryProvider;
	public final Provider<FeedRepository> feedRepositoryProvider;
	public final Provider<JoinInputs> circleMembersProvider;
	public final Provider<CircleJoinFacade> membershipStoreProvider;
	public final Provider<CircleFeedSelector> feedRouterProvider;
	public final Provider<TorsaBexRepository> likeRepositoryProvider;
	public final Provider<CircleJoinDependencies> postRepositoryProvider;
	public final Provider<OnboardingPrefs> subscriptionStepperProvider;
	public final Provider<JoinedCirclesStorage> joinedCirclesStoreProvider;
	public final Provider<TopicSubscriptionUpdater> feedCacheProvider;
	public final Provider<UserAuthManager> userAuthManagerProvider;
	public final Provider<PledgeMapper> pledgeMapperProvider;
	public final Provider<Feature> featureProvider;
	public final Provider<DeepLinkScriptContentManager> deepLinkScriptContentManagerProvider;
	public final Provider<Clock> clockProvider;
	/**
	 * Supplies the CircleCache passed as the presenter's router argument.
	 */
	public final Provider<CircleCache> scriptRouterProvider;
	public final Provider<UserStorage> trackingStoreProvider;
	public final Provider<TorsaBexRules> feedSortingProvider;
	public final Provider<DeeplinkLauncher<?>> deeplinkLauncherProvider;
	public final Provider<CircleConfigRepository> configRepositoryProvider;

	/**
	 * There are 21 parameters for the presenter's 22 arguments. userAuthManager and trackingStore
	 * both arrive as e_2 and are told apart only by position. Raw Provider arguments are stored
	 * unchecked, so a provider of the wrong type fails with ClassCastException only when get runs.
	 */
	public CircleFeedPresenterFactory(Provider dependenciesProvider, Provider analyticsProvider, Provider circleRepositoryProvider, Provider feedRepositoryProvider, ComponentFactory circleMembersProvider, CircleJoinFacadeFactory membershipStoreProvider, Provider feedRouterProvider, Provider likeRepositoryProvider, Provider postRepositoryProvider, Provider subscriptionStepperProvider, Provider joinedCirclesStoreProvider, ManagerFactory feedCacheProvider, e_2 userAuthManagerProvider, PledgeMapperFactory pledgeMapperProvider, Provider featureProvider, DeepLinkScriptContentManagerFactory deepLinkScriptContentManagerProvider, Provider clockProvider, Provider scriptRouterProvider, e_2 trackingStoreProvider, AndroidDeeplinkLauncherImpl_Factory deeplinkLauncherProvider, Provider configRepositoryProvider) {
		this.dependenciesProvider = dependenciesProvider;
		this.analyticsProvider = analyticsProvider;
		this.circleRepositoryProvider = circleRepositoryProvider;
		this.feedRepositoryProvider = feedRepositoryProvider;
		this.circleMembersProvider = circleMembersProvider;
		this.membershipStoreProvider = membershipStoreProvider;
		this.feedRouterProvider = feedRouterProvider;
		this.likeRepositoryProvider = likeRepositoryProvider;
		this.postRepositoryProvider = postRepositoryProvider;
		this.subscriptionStepperProvider = subscriptionStepperProvider;
		this.joinedCirclesStoreProvider = joinedCirclesStoreProvider;
		this.feedCacheProvider = feedCacheProvider;
		this.userAuthManagerProvider = userAuthManagerProvider;
		this.pledgeMapperProvider = pledgeMapperProvider;
		this.featureProvider = featureProvider;
		this.deepLinkScriptContentManagerProvider = deepLinkScriptContentManagerProvider;
		this.clockProvider = clockProvider;
		this.scriptRouterProvider = scriptRouterProvider;
		this.trackingStoreProvider = trackingStoreProvider;
		// There is no constructor parameter for this one. It is always the shared
		// TorsaBexRulesSingletonHolder instance.
		this.feedSortingProvider = TorsaBexRulesProvider.TorsaBexRulesSingletonHolder.INSTANCE;
		// The cast goes through the raw Provider type so the launcher factory can be stored as a
		// provider of the wildcard launcher type, and it is unchecked.
		this.deeplinkLauncherProvider = (Provider<DeeplinkLauncher<?>>) (Provider) deeplinkLauncherProvider;
		this.configRepositoryProvider = configRepositoryProvider;
	}

	@Override
	public final Object get() {
		// The argument order must match the presenter constructor exactly. The ten Task-free
		// services are fetched on every call, so get makes a new presenter each time.
		return new CircleFeedPresenter(this.dependenciesProvider.get(), this.analyticsProvider.get(), this.circleRepositoryProvider.get(), this.feedRepositoryProvider.get(), this.circleMembersProvider.get(), this.membershipStoreProvider.get(), this.feedRouterProvider.get(), this.likeRepositoryProvider.get(), this.postRepositoryProvider.get(), this.subscriptionStepperProvider.get(), this.joinedCirclesStoreProvider.get(), this.feedCacheProvider.get(), this.userAuthManagerProvider.get(), this.pledgeMapperProvider.get(), this.featureProvider.get(), this.deepLinkScriptContentManagerProvider.get(), this.clockProvider.get(), this.scriptRouterProvider.get(), this.trackingStoreProvider.get(), this.feedSortingProvider.get(), this.deeplinkLauncherProvider.get(), this.configRepositoryProvider.get());
	}
}
