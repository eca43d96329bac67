/*
 * Runs the block on androidBilling's current client, then resumes the held continuation with its
 * result; if the block throws, no resume happens.
 */
package app.async

import com.android.billingclient.api.BillingClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CallClientContinuation(
    private val continuation: Continuation<Any?>,
    private val block: suspend BillingClient.() -> Any?,
    private val androidBilling: AndroidBilling
) {
    suspend fun invoke() {
        continuation.resume(block(androidBilling.client))
    }
}
