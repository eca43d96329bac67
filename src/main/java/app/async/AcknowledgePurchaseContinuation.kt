/*
 * Sends the stored acknowledge request through the given billing client, with a CallbackDispatcher
 * as the response listener.
 */
package app.async

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import app.camera.CallbackDispatcher

class AcknowledgePurchaseContinuation(private val acknowledgeParams: AcknowledgePurchaseParams) {
    suspend operator fun invoke(client: BillingClient) {
        client.acknowledgePurchase(acknowledgeParams, CallbackDispatcher(2))
    }
}
