/*
 * Restores Play Billing purchases for the shared AbstractPurchaseRestoreManager, which passes each
 * store-specific hook an untyped value that this class casts to a list of Play Purchase objects.
 * Store products are fetched by launching CancelSubscriptionBlock on the inventory manager and
 * feeding the result into a SubscriptionState builder. In each list, the first purchase is the one
 * acknowledged or transformed. Acknowledgement runs as a coroutine through androidBilling and is
 * exposed as a task. Status reports add a premature-cancellation check on
 * canceledSubscriptionWatcher, based on the stored subscription date and trial period.
 */
package app.async

import androidx.compose.ui.platform.b2_2
import app.analytics.AnalyticsTracker
import app.android.TaskContinuation
import app.auth.UserAuthManager
import app.functional.GarviDexModel
import coroutines.launchTask as launchAsync
import app.language.OnboardingState
import app.premium.GetPremiumTypeUseCase
import premium.PremiumManager
import premium.PremiumRestorer
import app.purchase.SubscriptionBillingApi
import settings.SettingBypassSphere
import app.storage.UserStorage
import app.task.Continuation
import app.task.Task
import app.task.Task2
import app.task.TaskCompletionSource
import co.sylavik.shared.Ln
import co.sylavik.shared.billing.ProductDetails
import co.sylavik.shared.billing.PurchaseManager
import co.sylavik.shared.billing.restore.RestoreException
import co.sylavik.shared.data.source.remote.BackendFunctionsApi
import co.sylavik.shared.data.source.remote.model.functionapi.WebSubscription
import com.android.billingclient.api.Purchase
import subscription.restore.AbstractPurchaseRestoreManager
import subscription.restore.SubscriptionState
import java.util.Collections
import java.util.Optional
import org.joda.time.Period
import org.joda.time.format.ISOPeriodFormat

/**
 * In-app billing manager to handle purchase restore.
 */
class PurchaseRestoreManager(
    val androidBilling: AndroidBilling,
    purchaseManager: PurchaseManager,
    val inventoryManager: InventoryManager,
    val purchaseCancelManager: PurchaseCancelManager,
    userStorage: UserStorage,
    settingBypassSphere: SettingBypassSphere,
    functionApi: BackendFunctionsApi,
    val sphereConfig: SubscriptionBillingApi,
    val canceledSubscriptionWatcher: CanceledSubscriptionChecker,
    val purchaseTransformer: PurchaseTransformer,
    val purchaseEnvironmentProvider: OneTimeReminder,
    deviceInfoProvider: OnboardingState,
    userAuthManager: UserAuthManager,
    analytics: AnalyticsTracker,
    getPremiumTypeUseCase: GetPremiumTypeUseCase,
    deactivateGiftPremiumUseCase: PremiumManager,
    getGiftSubscriptionStateUseCase: PremiumRestorer
) : AbstractPurchaseRestoreManager<Any>(
    purchaseManager, userStorage,
    settingBypassSphere, functionApi,
    deviceInfoProvider, userAuthManager, analytics, getPremiumTypeUseCase, deactivateGiftPremiumUseCase,
    getGiftSubscriptionStateUseCase
),
    a20.q_2 {

    /**
     * The purchase list is ignored; a restore tagged AndroidPurchaseRestoreManager with 3 starts
     * only when b2_2.y0 accepts the billing result.
     */
    override fun a(billingResult: a20.j_2, list: List<Purchase>?) {
        if (b2_2.y0(billingResult)) {
            restorePurchase("AndroidPurchaseRestoreManager", 3)
        }
    }

    override fun fetchStoreSubscription(subscriptions: Any): Task2<GarviDexModel> {
        // Only the first purchase counts. An empty list gives an error task, and a purchase in
        // state 1 that is not yet acknowledged gets acknowledged. Any other purchase gives an
        // empty task.
        val purchase = (subscriptions as List<Purchase>).firstOrNull()
        val result: Task2<GarviDexModel>
        if (purchase != null) {
            // 1: purchased (not pending)
            if (purchase.purchaseState == 1 && !purchase.isAcknowledged) {
                // unused builder instance; the params are filled in directly
                a20.a_2.a_3()
                val purchaseToken = purchase.purchaseToken
                // A null token stops the acknowledgement with an exception thrown from this
                // method, not with an error task.
                if (purchaseToken == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val acknowledgeParams = a20.a_2()
                acknowledgeParams.a = purchaseToken
                val taskSource = TaskCompletionSource<GarviDexModel>()
                // The block runs with the receiver that androidBilling.execute supplies. Nothing
                // here completes taskSource, so the returned task depends on the
                // PurchaseRestoreCallback the block builds around it.
                val acknowledgeBlock: suspend a20.c_2.() -> Unit = {
                    acknowledgePurchaseCoroutine(acknowledgeParams, taskSource)
                }
                launchAsync { androidBilling.execute(acknowledgeBlock) }
                result = taskSource.task
            } else {
                result = Task2.empty()
            }
        } else {
            result = Task2.forError(RestoreException("unable to find purchase"))
        }
        return result
    }

    override fun fetchStoreProducts(): Task2<*> {
        // Collects the received purchases; the continuation below is given this builder and 1.
        val receivedPurchases = SubscriptionState.Builder<Purchase>()

        // The store's subscriptions (the purchases the steps after this read), none when the query fails.
        return launchAsync(CancelSubscriptionBlock(inventoryManager))
            .continueWith(TaskContinuation(receivedPurchases, 1) as Continuation<Any?, Any?>)
    }

    override fun reportSubscriptionStatus(sourceTag: String) {
        super.reportSubscriptionStatus(sourceTag)
        val watcher = canceledSubscriptionWatcher
        val storage = watcher.userPreferences
        val lastSubscriptionDate = storage.premiumSubscriptionDate
        // Without a stored subscription date nothing is checked, and the problem is only logged.
        if (lastSubscriptionDate == null) {
            Ln.e("PrematurelyCanceledSubscriptionWatcher",
                "Cannot resolve if the subscription was canceled prematurely, no last subscription date")
        } else {
            val sku = storage.latestPurchasedProduct
            val storedTrialPeriod = storage.store.getString("latestedPurchasedProductTrialPeriod", "")
            // A stored value that b2_2.v0 accepts leaves the trial period empty without logging;
            // otherwise it is parsed as an ISO period such as P7D.
            val trialPeriod: Optional<Period> = if (b2_2.v0(storedTrialPeriod)) {
                Optional.empty()
            } else {
                try {
                    val formatter = ISOPeriodFormat.standard()
                    // A formatter without a parser throws here, and the catch below turns that
                    // into an empty period with a logged error.
                    if (formatter.parser == null) {
                        throw UnsupportedOperationException("Parsing not supported")
                    }
                    Optional.of(Period(formatter.parseMutablePeriod(storedTrialPeriod)))
                } catch (e: Exception) {
                    Ln.e("UserStorage", "Cannot parse stored LATEST_PURCHASED_PRODUCT_TRIAL_PERIOD: %s", storedTrialPeriod)
                    Optional.empty()
                }
            }
            // A known trial period allows a direct check. Otherwise the SKU's product details are
            // fetched first, and the check continues in the task chain with the same date and SKU.
            if (trialPeriod.isPresent) {
                watcher.checkPrematureCancellation(sku, lastSubscriptionDate, trialPeriod.get())
            } else {
                watcher.resolver.getProducts(Collections.singletonList(sku))
                    .onSuccessTask(TaskContinuation(watcher, 3) as Continuation<List<ProductDetails>, Task<ProductDetails>>)
                    .continueWith(ResultContinuation(0, watcher, lastSubscriptionDate, sku) as Continuation<ProductDetails, Any?>)
            }
        }
    }

    override fun cancelDuplicateSubscription(pendingPurchases: Any) {
        // the renewal flag is read but not used
        for (purchase in pendingPurchases as List<Purchase>) {
            purchase.isAutoRenewing
        }
        // The existing subscription is cancelled with null whatever the list holds, even when it
        // is empty.
        purchaseCancelManager.cancelExistingSubscription(null)
    }

    override fun markStoreSubscriptionOwned(subscriptions: Any) {
    }

    override fun isDoubleSubscription(subscriptions: Any): Boolean {
        // True when any purchase auto-renews; false for an empty list.
        return (subscriptions as List<Purchase>).any { it.isAutoRenewing }
    }

    override fun isLinkedToUser(subscriptions: Any): Boolean {
        // Example: one purchase gives false and two give true; the purchases themselves are not
        // read.
        return (subscriptions as List<Purchase>).size > 1
    }

    override fun isSandboxSubscription(webSubscription: WebSubscription): Boolean {
        purchaseEnvironmentProvider.isLocalTest()
        // Always false, whatever isLocalTest returns.
        return false
    }

    override fun getPurchaseTime(subscriptions: Any): Boolean {
        purchaseEnvironmentProvider.isLocalTest()
        return false
    }

    override fun getStoreSubscriptionPurchase(purchase: Any): Task2<co.sylavik.shared.billing.Purchase> {
        val purchaseInfo = (purchase as List<Purchase>).firstOrNull()
        // The first purchase is converted with purchaseTransformer; an empty list gives a
        // RestoreException error task.
        return purchaseInfo?.let { Task2.forResult(purchaseTransformer.transform(it)) }
                ?: Task2.forError(RestoreException("unable to transform purchase"))
    }

}
