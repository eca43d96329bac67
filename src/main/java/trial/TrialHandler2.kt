package trial

import app.async.AndroidBilling
import app.billing.PurchaseState
import app.task.Task2
import com.android.billingclient.api.BillingClient
import coroutines.launchTask

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Tells which of two subscriptions' free trials the user has already had. A trial counts as used
 * once the store's purchase history holds its product.
 */
class TrialHandler2(private val androidBilling: AndroidBilling) {

    fun loadProducts(primaryProductId: String, secondaryProductId: String): Task2<PurchaseState> = launchTask {
        val bought = androidBilling.withBillingClient { client -> client.subscriptionHistory() }
        when {
            primaryProductId !in bought -> PurchaseState.NOT_USED
            secondaryProductId in bought -> PurchaseState.USED
            else -> PurchaseState.PRIMARY_USED
        }
    }

    private suspend fun BillingClient.subscriptionHistory(): Set<String> = suspendCoroutine { continuation ->
        queryPurchaseHistoryAsync("subs") { _, records ->
            continuation.resume(records.orEmpty().flatMap { it.skus }.toSet())
        }
    }
}
