/*
 * Supplies PurchaseManager instances as a Dagger factory. The constructor only stores twenty-one
 * providers and resolves nothing. Each get() call asks every provider for a value and passes them
 * by position to the PurchaseManager constructor, so a new PurchaseManager is built on every call
 * and no instance is kept here. Whether dependencies are shared between those instances depends
 * only on what each provider returns.
 */
package co.sylavik.shared.billing;

import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.campaign3.CampaignAnalytics;
import app.congrat.scenes.ComponentProvider;
import app.factories.ServiceFactory;
import app.language.LanguageSelector;
import app.language.OnboardingState;
import app.purchase.ProductsFetchTracker;
import app.purchase.SkuMatcher;
import app.purchase.SubscriptionBillingApi;
import app.purchase.SubscriptionNames;
import app.purchase.TemplateResolver;
import app.repository.AppComponent;
import app.storage.UserStorage;

import co.sylavik.shared.config.Feature;

import javax.inject.Provider;

import dagger.internal.Factory;

import remoteconfig.RemoteConfig;

import subscription.PriceSource;
import subscription.RatingPrompt;
import subscription.SubscriptionState;
import subscription.TrialChecker;

import store.SubscriptionStore;

import app.time.Clock;

public final class BillingCoordinatorProvider  implements Factory {
  /**
   * The field names do not follow the types they hold: dialogProvider yields a Clock,
   * couponProvider a SubscriptionStore and rulesProvider a SubscriptionState. When adding,
   * removing or reordering a dependency, match it by its declared type and by its position, not by
   * its name.
   */
  public final Provider<RemoteConfig> settingsProvider;

  public final Provider<SubscriptionBillingApi> productsProvider;

  public final Provider<UserStorage> plansProvider;

  public final Provider<PriceSource> subscriptionProvider;

  public final Provider<OnboardingState> eventBusProvider;

  public final Provider<AppComponent> webPlanProvider;

  public final Provider<Feature> featureProvider;

  public final Provider<PurchaseManager.ProductFetcher> billingConfigProvider;

  public final Provider<UserAuthManager> userProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public final Provider<Clock> dialogProvider;

  public final Provider<SubscriptionStore> couponProvider;

  public final Provider<CampaignAnalytics> sessionProvider;

  public final Provider<LanguageSelector> purchaseStateProvider;

  public final Provider<ProductsFetchTracker> entitlementProvider;

  public final Provider<RatingPrompt> trackerProvider;

  public final Provider<TrialChecker> cacheProvider;

  public final Provider<SubscriptionState> rulesProvider;

  public final Provider<SubscriptionNames> remoteSourceProvider;

  public final Provider<SkuMatcher> planRequesterProvider;

  public final Provider<TemplateResolver> localStoreProvider;

  /**
   * Only assigns the arguments to fields. No provider is called here, so building the factory
   * creates no dependency. The parameter order is the same as the field order and the get()
   * argument order, which keeps the three lists easy to check against each other.
   */
  public BillingCoordinatorProvider(Provider<RemoteConfig> settingsProvider,
      Provider<SubscriptionBillingApi> productsProvider, Provider<UserStorage> plansProvider,
      ServiceFactory subscriptionProvider, Provider<OnboardingState> eventBusProvider,
      Provider<AppComponent> webPlanProvider, Provider<Feature> featureProvider,
      Provider<PurchaseManager.ProductFetcher> billingConfigProvider, Provider<UserAuthManager> userProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<Clock> dialogProvider,
      Provider<SubscriptionStore> couponProvider, ComponentProvider sessionProvider,
      Provider<LanguageSelector> purchaseStateProvider,
      Provider<ProductsFetchTracker> entitlementProvider, Provider<RatingPrompt> trackerProvider,
      Provider<TrialChecker> cacheProvider, Provider<SubscriptionState> rulesProvider,
      Provider<SubscriptionNames> remoteSourceProvider,
      Provider<SkuMatcher> planRequesterProvider, Provider<TemplateResolver> localStoreProvider) {
    this.settingsProvider = settingsProvider;
    this.productsProvider = productsProvider;
    this.plansProvider = plansProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.eventBusProvider = eventBusProvider;
    this.webPlanProvider = webPlanProvider;
    this.featureProvider = featureProvider;
    this.billingConfigProvider = billingConfigProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.dialogProvider = dialogProvider;
    this.couponProvider = couponProvider;
    this.sessionProvider = sessionProvider;
    this.purchaseStateProvider = purchaseStateProvider;
    this.entitlementProvider = entitlementProvider;
    this.trackerProvider = trackerProvider;
    this.cacheProvider = cacheProvider;
    this.rulesProvider = rulesProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.planRequesterProvider = planRequesterProvider;
    this.localStoreProvider = localStoreProvider;
  }

  /**
   * Every call resolves all twenty-one providers again, in argument order, and returns a new
   * PurchaseManager typed as Object. Callers must cast the result themselves.
   */
  @Override
  public final Object get() {
    // The arguments are positional and must stay in the exact order of PurchaseManager's
    // constructor. A provider that throws here stops the build, and no PurchaseManager is
    // returned.
    return new PurchaseManager(
      settingsProvider.get(), 
      productsProvider.get(), 
      plansProvider.get(), 
      subscriptionProvider.get(), 
      eventBusProvider.get(), 
      webPlanProvider.get(), 
      featureProvider.get(), 
      billingConfigProvider.get(), 
      userProvider.get(), 
      analyticsProvider.get(), 
      dialogProvider.get(), 
      couponProvider.get(), 
      sessionProvider.get(), 
      purchaseStateProvider.get(), 
      entitlementProvider.get(), 
      trackerProvider.get(), 
      cacheProvider.get(), 
      rulesProvider.get(), 
      remoteSourceProvider.get(), 
      planRequesterProvider.get(), 
      localStoreProvider.get());
  }
}
