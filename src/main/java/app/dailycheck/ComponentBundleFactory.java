package app.dailycheck;

import app.analytics.AnalyticsTracker;
import app.async.AndroidBilling;
import app.async.CanceledSubscriptionChecker;
import app.async.InventoryManager;
import app.async.OneTimeReminder;
import app.async.ModelProvider;
import app.async.PurchaseCancelManager;
import app.async.PurchaseRestoreManager;
import app.async.PurchaseTransformer;
import app.auth.UserAuthManager;
import settings.SettingBypassSphere;
import app.di.GiftPremiumUseCaseProvider;
import premium.PremiumManager;
import premium.PremiumRestorer;
import app.language.OnboardingState;
import app.purchase.SubscriptionBillingApi;
import app.storage.UserStorage;
import app.premium.GetPremiumTypeUseCase;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;

/**
 * Builds a new PurchaseRestoreManager on every get() from seventeen dependencies. Sixteen come in
 * through the constructor and one is fixed.
 */
public final class ComponentBundleFactory implements pd0.d_2 {

    public final je0.a_2<AndroidBilling> sessionProvider;
    public final je0.a_2<PurchaseManager> billingProvider;
    public final je0.a_2<InventoryManager> subscriptionProvider;
    public final je0.a_2<PurchaseCancelManager> purchaseProvider;
    public final je0.a_2<UserStorage> userProvider;
    public final je0.a_2<SettingBypassSphere> contentProvider;
    public final je0.a_2<BackendFunctionsApi> remoteDataProvider;
    public final je0.a_2<SubscriptionBillingApi> profileProvider;
    public final je0.a_2<CanceledSubscriptionChecker> reminderProvider;
    public final je0.a_2<PurchaseTransformer> habitProvider;
    public final je0.a_2<OneTimeReminder> ruleProvider;
    public final je0.a_2<OnboardingState> notificationProvider;
    public final je0.a_2<UserAuthManager> alarmProvider;
    public final je0.a_2<AnalyticsTracker> trackingProvider;
    public final je0.a_2<GetPremiumTypeUseCase> challengeProvider;
    public final je0.a_2<PremiumManager> offerProvider;
    public final je0.a_2<PremiumRestorer> promoProvider;

    /**
     * Parameters fill the fields in declaration order. No parameter feeds ruleProvider, so there
     * are sixteen parameters for seventeen fields. user and alarm are declared as pd0.b_2 but are
     * stored in je0.a_2 fields.
     */
    public ComponentBundleFactory(je0.a_2 session,
                                  je0.a_2 billing,
                                  je0.a_2 subscription,
                                  je0.a_2 purchase,
                                  pd0.b_2 user,
                                  je0.a_2 content,
                                  je0.a_2 remoteData,
                                  je0.a_2 profile,
                                  je0.a_2 reminder,
                                  je0.a_2 habit,
                                  je0.a_2 notification,
                                  pd0.b_2 alarm,
                                  je0.a_2 tracking,
                                  je0.a_2 challenge,
                                  je0.a_2 offer,
                                  GiftPremiumUseCaseProvider promo) {
        sessionProvider = session;
        billingProvider = billing;
        this.subscriptionProvider = subscription;
        purchaseProvider = purchase;
        userProvider = user;
        contentProvider = content;
        remoteDataProvider = remoteData;
        profileProvider = profile;
        reminderProvider = reminder;
        habitProvider = habit;
        // The reminder dependency always comes from its shared factory instance.
        ruleProvider = (je0.a_2<OneTimeReminder>) (je0.a_2) ModelProvider.Holder.INSTANCE;
        notificationProvider = notification;
        alarmProvider = alarm;
        trackingProvider = tracking;
        challengeProvider = challenge;
        offerProvider = offer;
        promoProvider = promo;
    }

    @Override
    public final Object get() {
        // Arguments are positional and must follow the PurchaseRestoreManager constructor order.
        // Field names do not describe their contents, so match each one by its generic type; for
        // example, sessionProvider holds AndroidBilling. Every call resolves all seventeen
        // dependencies again.
        return new PurchaseRestoreManager(
                sessionProvider.get(),
                billingProvider.get(),
                subscriptionProvider.get(),
                purchaseProvider.get(),
                userProvider.get(),
                contentProvider.get(),
                remoteDataProvider.get(),
                profileProvider.get(),
                reminderProvider.get(),
                habitProvider.get(),
                ruleProvider.get(),
                notificationProvider.get(),
                alarmProvider.get(),
                trackingProvider.get(),
                challengeProvider.get(),
                offerProvider.get(),
                promoProvider.get());
    }
}
