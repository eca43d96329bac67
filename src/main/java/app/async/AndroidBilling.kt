package app.async

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.app.Activity
import app.task.Task2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import coroutines.launchTask

/**
 * The app's hold on the Play Billing client: billing calls (product queries, acknowledgements,
 * consumes) run with the client it keeps, and a failed purchase is reported together with
 * whether the device is online.
 */
class AndroidBilling(private val context: Context, val client: a20.c_2) {

    /** Runs one billing call with the client and gives its result. */
    suspend fun <T> call(block: suspend (BillingClient) -> T): T = block(client)

    suspend fun <T> withBillingClient(block: suspend (BillingClient) -> T): T = block(client)

    /** Runs one billing call on the client, as its receiver. */
    suspend fun <T> execute(block: suspend a20.c_2.() -> T): T = client.block()

    /** Opens the store's purchase screen for one product; the task ends with the store's answer. */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails): Task2<BillingResult> = launchTask {
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
    }

    /** Whether the device has a connection that reaches the internet. */
    val isNetworkAvailable: Boolean
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
}
