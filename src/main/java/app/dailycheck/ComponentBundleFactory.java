/*
 * Builds a PurchaseRestoreManager for dependency injection. The constructor stores sixteen
 * supplied providers, plus one fixed shared reminder provider, in seventeen final fields. get()
 * then resolves every field once and passes the results, in field order, to the manager's
 * constructor. Each get() call returns a newly constructed manager; whether its dependencies are
 * new or shared depends on the providers passed in. Nothing is resolved at construction time, so a
 * failing provider surfaces only when get() runs.
 */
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
 * Implements the raw dagger.internal.Provider, so get() returns Object and a caller that needs the
 * manager must cast the result to PurchaseRestoreManager.
 */
public final class ComponentBundleFactory implements dagger.internal.Provider {

    /**
     * Field names do not describe what each provider yields; go by the type argument, e.g.
     * sessionProvider yields an AndroidBilling and promoProvider a PremiumRestorer.
     */
    public final javax.inject.Provider<AndroidBilling> sessionProvider;
    public final javax.inject.Provider<PurchaseManager> billingProvider;
    public final javax.inject.Provider<InventoryManager> subscriptionProvider;
    public final javax.inject.Provider<PurchaseCancelManager> purchaseProvider;
    public final javax.inject.Provider<UserStorage> userProvider;
    public final javax.inject.Provider<SettingBypassSphere> contentProvider;
    public final javax.inject.Provider<BackendFunctionsApi> remoteDataProvider;
    public final javax.inject.Provider<SubscriptionBillingApi> profileProvider;
    public final javax.inject.Provider<CanceledSubscriptionChecker> reminderProvider;
    public final javax.inject.Provider<PurchaseTransformer> habitProvider;
    public final javax.inject.Provider<OneTimeReminder> ruleProvider;
    public final javax.inject.Provider<OnboardingState> notificationProvider;
    public final javax.inject.Provider<UserAuthManager> alarmProvider;
    public final javax.inject.Provider<AnalyticsTracker> trackingProvider;
    public final javax.inject.Provider<GetPremiumTypeUseCase> challengeProvider;
    public final javax.inject.Provider<PremiumManager> offerProvider;
    public final javax.inject.Provider<PremiumRestorer> promoProvider;

    /**
     * Parameters fill the fields in declaration order. No parameter feeds ruleProvider, so there
     * are sixteen parameters for seventeen fields. user and alarm are declared as dagger.internal.Factory but are
     * stored in javax.inject.Provider fields.
     */
    public ComponentBundleFactory(javax.inject.Provider session,
                                  javax.inject.Provider billing,
                                  javax.inject.Provider subscription,
                                  javax.inject.Provider purchase,
                                  dagger.internal.Factory user,
                                  javax.inject.Provider content,
                                  javax.inject.Provider remoteData,
                                  javax.inject.Provider profile,
                                  javax.inject.Provider reminder,
                                  javax.inject.Provider habit,
                                  javax.inject.Provider notification,
                                  dagger.internal.Factory alarm,
                                  javax.inject.Provider tracking,
                                  javax.inject.Provider challenge,
                                  javax.inject.Provider offer,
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
        ruleProvider = (javax.inject.Provider<OneTimeReminder>) (javax.inject.Provider) ModelProvider.Holder.INSTANCE;
        // From here on each parameter sits one position ahead of the field it fills, because
        // ruleProvider, the eleventh field, took no parameter: notification, the eleventh
        // parameter, fills the twelfth field.
        notificationProvider = notification;
        alarmProvider = alarm;
        trackingProvider = tracking;
        challengeProvider = challenge;
        offerProvider = offer;
        // promo's declared type, GiftPremiumUseCaseProvider, must be a javax.inject.Provider for
        // this assignment to compile; get() later reads it as the PremiumRestorer source.
        promoProvider = promo;
    }

    @Override
    public final Object get() {
        // Arguments are positional and follow field order, which must match
        // PurchaseRestoreManager's parameter order. The providers are called left to right, so if
        // one throws, the later ones are not called and no manager is created.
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
