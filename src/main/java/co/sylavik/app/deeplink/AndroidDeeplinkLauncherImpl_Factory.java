/*
 * Gives the dependency graph a way to make DeeplinkLauncherImpl. create() wraps three providers,
 * and get() pulls one value from each and passes them to newInstance(), which runs the
 * constructor. Scoping lives in the providers, so whether two launchers share a router, preference
 * or handler depends on what those providers return.
 */
package co.sylavik.app.deeplink;

import app.congrat.scenes.DeeplinkLauncherImpl;
import app.storage.StringPreference;
import javax.inject.Provider;
import soldelio.DeeplinkHandler;
import solnezo.LiveDravoVioManager;

/**
 * Builds a new deeplink launcher (DeeplinkLauncherImpl, the app's Android one) on every get(),
 * reading its dependencies from their providers at that moment.
 */
public class AndroidDeeplinkLauncherImpl_Factory implements dagger.internal.Provider<DeeplinkLauncherImpl> {
  private final Provider<LiveDravoVioManager> appRouterProvider;
  private final Provider<StringPreference> userSessionProvider;
  private final Provider<DeeplinkHandler> deeplinkTrackerProvider;

  public AndroidDeeplinkLauncherImpl_Factory(Provider<LiveDravoVioManager> appRouterProvider,
      Provider<StringPreference> userSessionProvider, Provider<DeeplinkHandler> deeplinkTrackerProvider) {
    this.appRouterProvider = appRouterProvider;
    this.userSessionProvider = userSessionProvider;
    this.deeplinkTrackerProvider = deeplinkTrackerProvider;
  }

  @Override
  public DeeplinkLauncherImpl get() {
    return newInstance(appRouterProvider.get(), userSessionProvider.get(), deeplinkTrackerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static AndroidDeeplinkLauncherImpl_Factory create(Provider<LiveDravoVioManager> appRouterProvider,
      Provider<StringPreference> userSessionProvider, Provider<DeeplinkHandler> deeplinkTrackerProvider) {
    return new AndroidDeeplinkLauncherImpl_Factory(appRouterProvider, userSessionProvider, deeplinkTrackerProvider);
  }

  /**
   * Callable without a factory. The arguments go to the constructor in this order, so a
   * constructor change must be mirrored here and in get().
   */
  public static DeeplinkLauncherImpl newInstance(LiveDravoVioManager appRouter, StringPreference userSession,
      DeeplinkHandler deeplinkTracker) {
    return new DeeplinkLauncherImpl(appRouter, userSession, deeplinkTracker);
  }
}
