/*
 * Applies the stored block to the supplied BillingClient and returns its result unchanged.
 */
package app.async

import com.android.billingclient.api.BillingClient

class AsyncCallInnerContinuation(private val block: suspend BillingClient.() -> Any?) {
    suspend operator fun invoke(client: BillingClient): Any? {
        return block(client)
    }
}
