package app.async

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsResult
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
