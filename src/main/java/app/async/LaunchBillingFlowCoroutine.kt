/*
 * Fetches details for the single given SKU from the inventory manager and returns them.
 */
package app.async

import co.sylavik.app.billing.AndroidPurchaseManager

suspend fun launchBillingFlowCoroutine(manager: AndroidPurchaseManager, sku: String): Any? {
    val skuDetails = manager.inventoryManager.getSkuDetails(listOf(sku))
    return skuDetails
}
