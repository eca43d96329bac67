/*
 * Restores a user's premium status from two sources: a web subscription fetched from the backend,
 * and a store subscription that a subclass supplies through the abstract methods. restorePurchase
 * builds a SubscriptionState from one or both sources and hands it to WebSubscriptionRestoreStep.
 * That step calls back into restoreWebSubscription or getStoreSubscriptionPurchase and chains
 * PurchaseRestoreStep and StoreSubscriptionRestoreStep. Web and store purchases both end in
 * validatePurchase, which passes them to the PurchaseManager's observePurchase. State shared
 * across calls lives in the UserStorage key-value store: the premium status and two auto-renew
 * flags, whose true-to-false changes are reported as cancellations.
 */
package subscription.restore;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import app.async.TaskContinuation2;

import app.auth.UserAuthManager;

import app.callback.MultiCallback;

import callbacks.PurchaseContinuation;

import app.clicks.TaskContinuation;

import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.share.model.UtmParams;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.data.source.remote.model.functionapi.WebSubscription;

import app.functional.GarviDexModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import app.language.OnboardingState;

import migration.AffectedUsersMigration;

import premium.PremiumManager;
import premium.PremiumRestorer;

import settings.SettingBypassSphere;

import app.purchase.BillingEnvironment;

import app.storage.UserStorage;

import app.premium.GetPremiumTypeUseCase;
import app.subscription.CancelReason;

import app.task.Task2;

/**
 * STORE_SUB is the subclass's store subscription type, and every abstract method takes it except
 * fetchStoreProducts and isSandboxSubscription.
 */
public abstract class AbstractPurchaseRestoreManager<STORE_SUB> {
    /** The store subscription ids fetchStoreProducts queries by fixed name: the legacy SKU set (the current ids come from remote config). */
    public static final List<String> SUBS_SKUS = new ArrayList<>(AffectedUsersMigration.getLegacySkus());

    public final AnalyticsTracker analytics;
    public final PurchaseManager billingService;
    public final SettingBypassSphere settingBypassSphere;
    public final PremiumManager premiumManager;
    public final PremiumRestorer premiumRestorer;
    public final UserStorage settings;
    public final GetPremiumTypeUseCase subscriptionState;
    public final OnboardingState userRepository;
    public final UserAuthManager userSession;
    public final BackendFunctionsApi webSubscriptionApi;

    public abstract void cancelDuplicateSubscription(STORE_SUB storeSubscription);

    public abstract Task2 fetchStoreProducts();

    public abstract Task2<GarviDexModel> fetchStoreSubscription(STORE_SUB storeSubscription);

    /**
     * StoreSubscriptionRestoreStep passes this boolean result to validatePurchase as isSandbox, so
     * true selects BillingEnvironment.SANDBOX.
     */
    public abstract boolean getPurchaseTime(STORE_SUB storeSubscription);

    /**
     * A null result is tolerated: PurchaseRestoreStep logs it and the restore still ends with
     * SUCCESS.
     */
    public abstract Task2<Purchase> getStoreSubscriptionPurchase(STORE_SUB storeSubscription);

    /**
     * Checked only when storeState is 2 and a web subscription is being restored; true leads to an
     * analytics event and cancelDuplicateSubscription.
     */
    public abstract boolean isDoubleSubscription(STORE_SUB storeSubscription);

    /**
     * Asked only for storeState 2 with no restorable web subscription; true makes
     * WebSubscriptionRestoreStep call markStoreSubscriptionOwned before the store purchase is
     * fetched.
     */
    public abstract boolean isLinkedToUser(STORE_SUB storeSubscription);

    public abstract boolean isSandboxSubscription(WebSubscription webSubscription);

    public abstract void markStoreSubscriptionOwned(STORE_SUB storeSubscription);

    public AbstractPurchaseRestoreManager(PurchaseManager purchaseManager, UserStorage userStorage, SettingBypassSphere settingBypassSphere, BackendFunctionsApi backendFunctionsApi, OnboardingState onboardingState, UserAuthManager userAuthManager, AnalyticsTracker analyticsTracker, GetPremiumTypeUseCase subscriptionStateHolder, PremiumManager premiumManager, PremiumRestorer premiumRestorer) {
        this.billingService = purchaseManager;
        this.settings = userStorage;
        this.settingBypassSphere = settingBypassSphere;
        this.webSubscriptionApi = backendFunctionsApi;
        this.userRepository = onboardingState;
        this.userSession = userAuthManager;
        this.analytics = analyticsTracker;
        this.subscriptionState = subscriptionStateHolder;
        this.premiumManager = premiumManager;
        this.premiumRestorer = premiumRestorer;
    }

    /**
     * The reason depends on two flags. A logged-in web subscriber gives EXPIRED_WEB_SUB and a
     * logged-out one WEB_SUB_NO_USER_SIGNED_IN. Anyone not a web subscriber gives
     * NO_STORE_PRODUCTS whatever the login state.
     */
    public void reportSubscriptionStatus(String source) {
        CancelReason status = this.settings.isWebSubscriber() ? this.userSession.isLoggedIn() ? CancelReason.EXPIRED_WEB_SUB : CancelReason.WEB_SUB_NO_USER_SIGNED_IN : CancelReason.NO_STORE_PRODUCTS;
        PurchaseManager purchaseManager = this.billingService;
        // The subscription store is cleared before the SKU is read, and the SKU and the tracking
        // both go through the PurchaseManager's own fields rather than this manager's.
        purchaseManager.subscriptionStore.clear();
        String sku = purchaseManager.userSession.getLatestPurchasedProduct();
        purchaseManager.analytics.trackSubscriptionCanceled(sku, status, source);
    }

    /**
     * Returns SUCCESS at once, with no fetch, when the bypass setting is on, or when the user is
     * premium and the latest purchase token is the literal "fake". Otherwise the fetched
     * SubscriptionState passes through MultiCallback 5 and then WebSubscriptionRestoreStep case 0,
     * with isRestore true.
     */
    public final Task2 restorePurchase(String source, int mode) {
        Ln.d("AbstractPurchaseRestoreManager", "restorePurchase");
        if (!this.settingBypassSphere.isBypassSphere() && (!this.settings.isPremium() || !"fake".equals(this.settings.store.getString("latestPurchasedProductToken", null)))) {
            // step = mode - 1. Mode 2 fetches only the web subscription and mode 3 only store
            // products. Any other mode, such as 1 (step 0), fetches both through whenAllResult, whose
            // two states TaskContinuation 11 merges.
            int step = mode - 1;
            return (step != 1
                    ? step != 2
                            ? Task2.whenAllResult((List) Arrays.asList(fetchWebSubscription(), fetchStoreProducts())).continueWith(new TaskContinuation(this, 11))
                            : fetchStoreProducts()
                    : fetchWebSubscription())
                    .onSuccess(new MultiCallback(this, 5)).continueWithTask(new WebSubscriptionRestoreStep(this, source, true, 0));
        }
        return Task2.forResult(RestoreResult.SUCCESS);
    }

    /**
     * A signed-out user gets webState 1 without a backend call. Otherwise TaskContinuation2 6
     * fills the same builder from the getWebSubscription result, and WebSubscriptionRestoreStep
     * restores the web subscription only when webState is 2.
     */
    public final Task2<SubscriptionState<STORE_SUB>> fetchWebSubscription() {
        SubscriptionState.Builder<STORE_SUB> builder = new SubscriptionState.Builder<>();
        if (!this.userSession.isLoggedIn()) {
            builder.webState = 1;
            return Task2.forResult(new SubscriptionState<>(builder));
        }
        return this.webSubscriptionApi.getWebSubscription().continueWith(new TaskContinuation2(builder, 6));
    }

    /**
     * canManage is unboxed, so it must not be null. isSandbox only chooses between SANDBOX and
     * PRODUCTION; the other arguments and the PurchaseManager's productFetcher go to
     * observePurchase unchanged.
     */
    public final Task2<GarviDexModel> validatePurchase(Purchase purchase, Boolean canManage, boolean isWebPurchase, boolean isSandbox, boolean isRestore, UtmParams utmParams, UtmParams otherUtmParams, String referrer) {
        return this.billingService.observePurchase(purchase, isRestore, isWebPurchase, canManage.booleanValue(), isSandbox ? BillingEnvironment.SANDBOX : BillingEnvironment.PRODUCTION, this.billingService.productFetcher, utmParams, otherUtmParams, referrer);
    }

    public final Task2<RestoreResult> restoreWebSubscription(SubscriptionState<STORE_SUB> state, boolean isRestore) {
        WebSubscription webSubscription = state.webSubscription;
        // A store subscription found next to the web one is checked for a double subscription and
        // cancelled if it is one; the web restore continues either way.
        if (state.storeState == 2) {
            STORE_SUB storeSubscription = state.storeSubscription;
            if (isDoubleSubscription(storeSubscription)) {
                this.analytics.trackEventWithProperties("Double Subscription Detected", new AnalyticsEvent.EventParams("Source", "Local"));
                cancelDuplicateSubscription(storeSubscription);
            }
        }
        // Clearing the store auto-renew flag means updateAutoRenew will report no cancellation for
        // the next non-renewing store purchase.
        this.settings.store.putBoolean("app_subscription_auto_renew", false);
        // Validation is skipped only for a premium web subscriber whose canManage equals the
        // stored can_manage_subscription, where a missing key counts as true. For example, stored
        // false and canManage true forces revalidation. In the skipped case only the web
        // auto-renew flag is refreshed.
        if (!(this.settings.isPremium() && this.settings.isWebSubscriber() && webSubscription.canManage() == this.settings.store.getBoolean("can_manage_subscription", true))) {
            // The Purchase built here is also handed to MultiCallback 6 once validation succeeds.
            Purchase purchase = toPurchase(webSubscription, null);
            return validatePurchase(purchase, Boolean.valueOf(webSubscription.canManage()), true, isSandboxSubscription(webSubscription), isRestore, UtmParams.createFrom(webSubscription, true), UtmParams.createFrom(webSubscription, false), webSubscription.getReferrer()).onSuccess(new PurchaseContinuation(24, this, webSubscription)).onSuccess(new MultiCallback(purchase, 6));
        }
        updateWebSubscriptionAutoRenew(webSubscription);
        return Task2.forResult(RestoreResult.SUCCESS);
    }

    public final void updateAutoRenew(Purchase purchase) {
        boolean isAutoRenewing = purchase.isAutoRenewing();
        // A cancellation is reported only on a change from true to false. Stored true with a
        // non-renewing purchase fires STORE_SUB_AUTO_RENEW_CANCELLED; a missing key reads as false
        // and fires nothing. The new value is stored in every case.
        if (!isAutoRenewing && this.settings.store.getBoolean("app_subscription_auto_renew", false)) {
            this.analytics.trackSubscriptionCanceled(purchase.getSku(), CancelReason.STORE_SUB_AUTO_RENEW_CANCELLED, "AbstractPurchaseRestoreManager");
        }
        this.settings.store.putBoolean("app_subscription_auto_renew", isAutoRenewing);
    }

    public final void updateWebSubscriptionAutoRenew(WebSubscription webSubscription) {
        // Premium users follow the same true-to-false rule as updateAutoRenew. Non-premium users
        // only get the flag reset to false, so no web cancellation is ever tracked for them.
        if (this.settings.isPremium()) {
            boolean isAutoRenewing = webSubscription.isAutoRenewing();
            if (!isAutoRenewing && this.settings.store.getBoolean("web_subscription_auto_renew", false)) {
                this.analytics.trackSubscriptionCanceled(webSubscription.getProductId(), CancelReason.WEB_SUB_AUTO_RENEW_CANCELLED, "AbstractPurchaseRestoreManager");
            }
            this.settings.store.putBoolean("web_subscription_auto_renew", isAutoRenewing);
            return;
        }
        this.settings.store.putBoolean("web_subscription_auto_renew", false);
    }

    /**
     * Mode 1 gives step 0, so both the web subscription and the store products are fetched.
     */
    public final Task2<RestoreResult> restoreWithToken(String source) {
        return restorePurchase(source, 1);
    }

    public final Purchase toPurchase(WebSubscription webSubscription, String source) {
        Purchase.Builder builder = new Purchase.Builder();
        builder.id = webSubscription.getSubscriptionUuid();
        builder.purchaseTime = webSubscription.getActivatedAt();
        // source becomes "web" unless b2_2.t0 returns true for it; restoreWebSubscription passes
        // null.
        if (!b2_2.t0(source)) {
            source = "web";
        }
        builder.source = source;
        builder.productId = webSubscription.getProductId();
        // latestPurchasedProduct, userId and installId come from local storage, not from the web
        // subscription.
        builder.latestPurchasedProduct = this.settings.getLatestPurchasedProduct();
        builder.userId = this.settings.getUserId();
        builder.trialDurationDays = webSubscription.getTrialDurationInDays();
        builder.trial = webSubscription.isTrial();
        builder.installId = this.userRepository.getInstallId();
        builder.paymentType = webSubscription.getPaymentType();
        builder.webAccountCode = webSubscription.getWebAccountCode();
        builder.obfuscatedAccountId = (String) Optional.empty().orElse(null);
        builder.currency = webSubscription.getCurrency();
        builder.price = webSubscription.getPrice();
        return new Purchase(builder);
    }
}
