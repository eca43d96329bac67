package app.async

import app.callbacks3.CallbackAdapter
import app.callbacks2.MultiplexedCallback
import co.sylavik.shared.Ln
import app.task.Continuation
import app.task.Task
import co.sylavik.shared.data.source.remote.BackendFunctionsApi
import app.purchase.SubscriptionBillingApi
import app.kotlin.suspendTask as asyncTask

class PurchaseCancelManager(
    private val inventoryManager: InventoryManager,
    @JvmField val sphereConfig: SubscriptionBillingApi,
    @JvmField val functionApi: BackendFunctionsApi
) {

    fun cancelExistingSubscription(callback: ActionListener?) {
        Ln.d("PurchaseCancelManager", "cancelExistingSubscription")
        // The same callback goes to the success step and to both adapters. This means the listener
        // hears about the outcome whichever way the task ends.
        asyncTask(CancelSubscriptionBlock(inventoryManager))
            .onSuccessTask(TaskContinuation(0, callback, this) as Continuation<Any?, Task<Void>>)
            .subscribe(MultiplexedCallback(callback, 11), CallbackAdapter(callback, 11))
    }

    /**
     * Cancels the subscription that a new purchase replaces, then runs [block] once the cancel has
     * ended, whether it succeeded or failed.
     */
    fun schedule(block: () -> Unit) {
        cancelExistingSubscription(object : ActionListener {
            override fun onConfirm() = block()

            override fun onDismiss() = block()

            // Told just before the cancel request goes out; the block waits for its end.
            override fun onRetry() {}
        })
    }
}
