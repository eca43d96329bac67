package app.async

import app.purchase.SubscriptionChecker
import app.task.Capture
import app.task.Continuation
import app.task.Task2
import app.time.AppDateTime
import app.time.Clock
import org.joda.time.DateTime

class EntitlementChecker(
    private val inventoryManager: InventoryManager,
    private val timeFactory: Clock,
    private val appDateTime: AppDateTime,
) : SubscriptionChecker {

    override fun isOwned(productId: String): Task2<Boolean> {
        // Capture lets the success step hand a value to the later continueWith step, which builds
        // the Boolean.
        val active = Capture<Boolean>()
        return inventoryManager.getProducts(listOf(productId))
            .onSuccess(SuccessContinuation(1, active, this))
            .continueWith(ResultContinuation(productId, active, this))
    }

    override fun isOwnedOnWeb(productId: String): Task2<Boolean> {
        // Web ownership is decided from purchase dates, not from store product details.
        return inventoryManager
            .getPurchaseDates()
            // The merged continuation is a raw Java type; its case 0 reads the dates map and gives a Boolean.
            .continueWith(ResultContinuation2(productId, 0) as Continuation<Map<String, DateTime>?, Boolean>)
    }
}
