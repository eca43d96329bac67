package app.async

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import org.joda.time.DateTime

/** Asks the store about the subscription products among [products]. */
fun subsSkuDetailsBlock(manager: InventoryManager, products: List<String>): suspend (BillingClient) -> SkuDetailsResult =
    { client -> client.querySkuDetails(manager.filterLifetimeSkus(products, "subs")) }

/** Asks the store about the one-time (lifetime) products among [products]. */
fun inAppSkuDetailsBlock(manager: InventoryManager, products: List<String>): suspend (BillingClient) -> SkuDetailsResult =
    { client -> client.querySkuDetails(manager.filterLifetimeSkus(products, "inapp")) }

/**
 * The first purchase-date request: marks the inventory initialized and gives no dates itself; the
 * refresh that follows it reads the purchases.
 */
fun purchaseDatesBlock(manager: InventoryManager): suspend () -> Map<String, DateTime>? = {
    manager.initialized = true
    null
}

/**
 * The subscriptions the store holds now, for PurchaseCancelManager to cancel the one a new
 * purchase replaces and for the sphere screen's upgrade to find the product it upgrades from
 * (a List<Purchase>, typed as the cancel's continuation takes it); a failed query gives none.
 */
fun CancelSubscriptionBlock(manager: InventoryManager): suspend () -> Any? = {
    val result = manager.androidBilling.call { client -> client.queryPurchasesAsync("subs") }
    if (BillingUtils.isSuccess(result.billingResult)) result.purchasesList else emptyList<Purchase>()
}
