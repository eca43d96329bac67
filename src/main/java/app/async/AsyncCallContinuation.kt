/*
 * Runs the stored BillingClient block through AndroidBilling.call and returns whatever that call
 * produces.
 */
package app.async

import com.android.billingclient.api.BillingClient

class AsyncCallContinuation(
    private val androidBilling: AndroidBilling,
    private val block: suspend BillingClient.() -> Any?
) {
    suspend fun invoke(): Any? {
        return androidBilling.call { client -> block(client) }
    }
}
