package mainflow;

import androidx.appcompat.app.e_2;

import app.analytics.AnalyticsTracker;
import app.dailycheck2.OnboardingProvider;
import app.storage.UserStorage;

import co.sylavik.app.billing.AndroidPurchaseManager;

import deeplinks.DeeplinkOpener;

import premium.PremiumManager;

/**
 * The main screen's dialogs, with what they read (premium and user state, onboarding content,
 * purchases) and open (deep links); the main activity's component builds one per injection.
 */
public class MainDialogsController {
    public final e_2 activity;
    public final PremiumManager premiumManager;
    public final UserStorage userStorage;
    public final OnboardingProvider onboardingManager;
    public final AndroidPurchaseManager purchaseManager;
    public final DeeplinkOpener deeplinkOpener;
    public final AnalyticsTracker analytics;

    public MainDialogsController(e_2 activity, PremiumManager premiumManager, UserStorage userStorage,
            OnboardingProvider onboardingManager, AndroidPurchaseManager purchaseManager,
            DeeplinkOpener deeplinkOpener, AnalyticsTracker analytics) {
        this.activity = activity;
        this.premiumManager = premiumManager;
        this.userStorage = userStorage;
        this.onboardingManager = onboardingManager;
        this.purchaseManager = purchaseManager;
        this.deeplinkOpener = deeplinkOpener;
        this.analytics = analytics;
    }
}
