/*
 * Answers ownership questions from InventoryManager's tasks. isOwned fetches the product's
 * details, then chains a TaskContinuation and a ResultContinuation that receive the same Capture
 * and this checker, and the second step yields the Boolean. isOwnedOnWeb starts instead from the
 * purchase-dates map.
 */
package app.async

import app.purchase.SubscriptionChecker
import co.sylavik.shared.billing.ProductDetails
import app.task.Capture
import app.task.Continuation
import app.task.Task
import app.task.Task2
import app.time.AppDateTime
import app.time.Clock
import org.joda.time.DateTime

class EntitlementChecker(
    @JvmField val inventoryManager: InventoryManager,
    @JvmField val clock: Clock,
    @JvmField val appDateTime: AppDateTime,
) : SubscriptionChecker {

    override fun isOwned(productId: String): Task2<Boolean> {
        // One Capture instance is handed to both chained steps, so a value held in it is seen by
        // each.
        val active = Capture<Boolean>()
        return inventoryManager.getProducts(listOf(productId))
            .onSuccessTask(TaskContinuation(1, active, this) as Continuation<List<ProductDetails>, Task<Any?>>)
            .continueWith(ResultContinuation(productId, active, this) as Continuation<Any?, Boolean>)
    }

    override fun isOwnedOnWeb(productId: String): Task2<Boolean> {
        return inventoryManager
            .getPurchaseDates()
            // The merged continuation is a raw Java type; its case 0 reads the dates map and gives a Boolean.
            .continueWith(ResultContinuation2(productId, 0) as Continuation<Map<String, DateTime>?, Boolean>)
    }
}
