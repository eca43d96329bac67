/*
 * Forwards each purchase update from the billing library to every registered listener in insertion
 * order, or to fallback when none are registered. Dispatch runs under lock, so listeners receive
 * updates one at a time. fallback must be assigned before an update arrives with no listeners, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package app.async

import co.sylavik.shared.Ln
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class PurchaseUpdateListener : PurchasesUpdatedListener {

    /**
     * Keys only identify registrations; putting a repeated key replaces its listener.
     */
    val listeners = LinkedHashMap<Any, PurchasesUpdatedListener>()
    val lock = ReentrantLock()
    lateinit var fallback: PurchasesUpdatedListener

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        lock.withLock {
            if (listeners.isEmpty()) {
                Ln.i("PurchaseRequestListener", "Received onPurchasesUpdated but no callback is registered: ${billingResult.responseCode}. ")
                fallback.onPurchasesUpdated(billingResult, purchases)
            } else {
                listeners.values.forEach { it.onPurchasesUpdated(billingResult, purchases) }
            }
        }
    }
}
