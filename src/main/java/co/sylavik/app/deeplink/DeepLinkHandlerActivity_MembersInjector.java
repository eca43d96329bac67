/*
 * Assigns DeepLinkHandlerActivity's injected fields one by one, each static setter writing its
 * argument straight into the public field it names. No setter checks its argument, so a null
 * handed in is stored as is.
 */
package co.sylavik.app.deeplink;

import app.analytics.AnalyticsTracker;
import app.sharemedia.ShareMediaProvider;
import app.storage.BooleanPreference;
import app.storage.UserStorage;

import dagger.Lazy;

import deeplink.DeepLinkPresenterBase;

/** Sets DeepLinkHandlerActivity's own members; its component calls these after the base ones. */
public final class DeepLinkHandlerActivity_MembersInjector {
    /**
     * Private and empty: only the static setters are used, never an instance.
     */
    private DeepLinkHandlerActivity_MembersInjector() {
    }

    public static void injectPresenter(DeepLinkHandlerActivity instance, DeepLinkPresenterBase presenter) {
        instance.presenter = presenter;
    }

    public static void injectPendingDeepLinkProvider(DeepLinkHandlerActivity instance,
            PendingDeepLinkProvider pendingDeepLinkProvider) {
        instance.pendingDeepLinkProvider = pendingDeepLinkProvider;
    }

    public static void injectAnalytics(DeepLinkHandlerActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectUserStorage(DeepLinkHandlerActivity instance, UserStorage userStorage) {
        instance.userStorage = userStorage;
    }

    /**
     * The Lazy itself is stored, so ShareMediaProvider isn't built until share() calls get().
     */
    public static void injectShareMediaProviderLazy(DeepLinkHandlerActivity instance,
            Lazy<ShareMediaProvider> shareMediaProviderLazy) {
        instance.shareMediaProviderLazy = shareMediaProviderLazy;
    }

    public static void injectDeepLinkIntentHandler(DeepLinkHandlerActivity instance,
            DeepLinkIntentHandler deepLinkIntentHandler) {
        instance.deepLinkIntentHandler = deepLinkIntentHandler;
    }

    /**
     * onCreate reads this flag first, to choose between onboarding and link handling.
     */
    public static void injectOnboardingCompleted(DeepLinkHandlerActivity instance, BooleanPreference onboardingCompleted) {
        instance.onboardingCompleted = onboardingCompleted;
    }
}
