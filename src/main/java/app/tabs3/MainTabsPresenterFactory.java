/*
 * Dagger-style factory for MainTabsPresenter that holds one provider per constructor argument and
 * builds a new presenter on each get. Nine providers come from the constructor, and the clock
 * provider is always AppDateTimeModule.Builder.INSTANCE.
 */
package app.tabs3;

import app.analytics.AnalyticsTracker;
import app.challenge2.ChallengeEnabledProvider;
import co.sylavik.shared.config.Feature;
import app.time.AppDateTime;
import datetime.AppDateTimeModule;
import app.time.Clock;
import habits.HabitSorter;
import app.repository.AppComponent;
import app.storage.DayEndPreference;
import sync.SyncHelper;
import app.tabs.TabsProvider;

/**
 * Implements the raw Factory type, so get returns Object.
 */
public final class MainTabsPresenterFactory implements dagger.internal.Factory {
  /**
   * Go by each field's type parameter rather than its name: tabsRouterProvider supplies the
   * SyncHelper, subscriptionServiceProvider the ChallengeEnabledProvider, premiumGatewayProvider
   * the TabsProvider, and remoteConfigProvider the HabitSorter.
   */
  public final inject.Provider<AppComponent> tabsStoreProvider;

  public final inject.Provider<DayEndPreference> sleepScheduleProvider;

  public final inject.Provider<Feature> featureProvider;

  public final inject.Provider<SyncHelper> tabsRouterProvider;

  public final inject.Provider<ChallengeEnabledProvider> subscriptionServiceProvider;

  public final inject.Provider<Clock> timeProviderProvider;

  public final inject.Provider<TabsProvider> premiumGatewayProvider;

  public final inject.Provider<AnalyticsTracker> analyticsProvider;

  public final inject.Provider<HabitSorter> remoteConfigProvider;

  public final inject.Provider<AppDateTime> clockProvider;

  public MainTabsPresenterFactory(
      inject.Provider<AppComponent> tabsStoreProvider,
      inject.Provider<DayEndPreference> sleepScheduleProvider,
      inject.Provider<Feature> featureProvider,
      inject.Provider<SyncHelper> tabsRouterProvider,
      inject.Provider<ChallengeEnabledProvider> subscriptionServiceProvider,
      inject.Provider<Clock> timeProviderProvider,
      inject.Provider<TabsProvider> premiumGatewayProvider,
      inject.Provider<AnalyticsTracker> analyticsProvider,
      inject.Provider<HabitSorter> remoteConfigProvider) {
    // The AppDateTime provider is fixed here instead of injected, so callers pass only nine
    // providers.
    AppDateTimeModule clockFactory = AppDateTimeModule.Builder.INSTANCE;
    this.tabsStoreProvider = tabsStoreProvider;
    this.sleepScheduleProvider = sleepScheduleProvider;
    this.featureProvider = featureProvider;
    this.tabsRouterProvider = tabsRouterProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.premiumGatewayProvider = premiumGatewayProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.clockProvider = clockFactory;
  }

  /**
   * Each call asks every provider for a value and returns a new presenter; the factory keeps no
   * presenter.
   */
  @Override
  public Object get() {
    // Argument order must match the MainTabsPresenter constructor, where analytics comes before
    // habitSorter and clock. This differs from the field order, so keep the two in step.
    MainTabsPresenter mainTabsPresenter = new MainTabsPresenter(tabsStoreProvider.get(), sleepScheduleProvider.get(), featureProvider.get(), tabsRouterProvider.get(), subscriptionServiceProvider.get(), timeProviderProvider.get(), premiumGatewayProvider.get(), analyticsProvider.get(), remoteConfigProvider.get(), clockProvider.get());
    return mainTabsPresenter;
  }
}
