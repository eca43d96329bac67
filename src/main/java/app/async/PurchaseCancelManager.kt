package app.async

import app.callbacks3.CallbackAdapter
import app.callbacks2.MultiplexedCallback
import co.sylavik.shared.Ln
import co.sylavik.shared.data.source.remote.BackendFunctionsApi
import app.purchase.SubscriptionBillingApi
import util.asyncTask

class PurchaseCancelManager(
    private val inventoryManager: InventoryManager,
    private val sphereConfig: SubscriptionBillingApi,
    private val functionApi: BackendFunctionsApi
) {

    fun cancelExistingSubscription(callback: ActionListener) {
        Ln.d("PurchaseCancelManager", "cancelExistingSubscription")
        // The same callback goes to the success step and to both adapters. This means the listener
        // hears about the outcome whichever way the task ends.
        asyncTask(CancelSubscriptionBlock(inventoryManager))
            .onSuccess(SuccessContinuation(0, callback, this))
            .addCallbacks(MultiplexedCallback(callback, 11), CallbackAdapter(callback, 11))
    }
}
