package consume

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Uses up the bought item named by [request]'s token, so it can be bought again, and gives the
 * store's answer.
 */
suspend fun BillingClient.consume(request: ConsumeRequest): BillingResult {
    val params = ConsumeParams.newBuilder().setPurchaseToken(request.purchaseToken).build()
    return suspendCoroutine { continuation ->
        consumeAsync(params) { billingResult, _ -> continuation.resume(billingResult) }
    }
}
