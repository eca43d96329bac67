package co.sylavik.app.deeplink;

import app.congrat.scenes.DeeplinkLauncherImpl;
import app.storage.StringPreference;
import je0.a_2;
import pd0.d_2;
import soldelio.DeeplinkHandler;
import solnezo.LiveDravoVioManager;

/**
 * Builds a new deeplink launcher (DeeplinkLauncherImpl, the app's Android one) on every get(),
 * reading its dependencies from their providers at that moment.
 */
public class AndroidDeeplinkLauncherImpl_Factory implements d_2<DeeplinkLauncherImpl> {
  private final a_2<LiveDravoVioManager> appRouterProvider;
  private final a_2<StringPreference> userSessionProvider;
  private final a_2<DeeplinkHandler> deeplinkTrackerProvider;

  public AndroidDeeplinkLauncherImpl_Factory(a_2<LiveDravoVioManager> appRouterProvider,
      a_2<StringPreference> userSessionProvider, a_2<DeeplinkHandler> deeplinkTrackerProvider) {
    this.appRouterProvider = appRouterProvider;
    this.userSessionProvider = userSessionProvider;
    this.deeplinkTrackerProvider = deeplinkTrackerProvider;
  }

  @Override
  public DeeplinkLauncherImpl get() {
    return newInstance(appRouterProvider.get(), userSessionProvider.get(), deeplinkTrackerProvider.get());
  }

  public static AndroidDeeplinkLauncherImpl_Factory create(a_2<LiveDravoVioManager> appRouterProvider,
      a_2<StringPreference> userSessionProvider, a_2<DeeplinkHandler> deeplinkTrackerProvider) {
    return new AndroidDeeplinkLauncherImpl_Factory(appRouterProvider, userSessionProvider, deeplinkTrackerProvider);
  }

  public static DeeplinkLauncherImpl newInstance(LiveDravoVioManager appRouter, StringPreference userSession,
      DeeplinkHandler deeplinkTracker) {
    return new DeeplinkLauncherImpl(appRouter, userSession, deeplinkTracker);
  }
}
