package app.async

import com.android.billingclient.api.BillingResult

/** Small helpers for Play Billing's answers. */
object BillingUtils {
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty()

    /** True when the billing call succeeded (response code OK, 0). */
    @JvmStatic
    fun isSuccess(result: BillingResult?): Boolean = result != null && result.responseCode == 0

    /** The name of a billing response code, as the billing library calls it. */
    @JvmStatic
    fun describeResponseCode(code: Int): String = when (code) {
        -3 -> "SERVICE_TIMEOUT"
        -2 -> "FEATURE_NOT_SUPPORTED"
        -1 -> "SERVICE_DISCONNECTED"
        0 -> "OK"
        1 -> "USER_CANCELED"
        2 -> "SERVICE_UNAVAILABLE"
        3 -> "BILLING_UNAVAILABLE"
        4 -> "ITEM_UNAVAILABLE"
        5 -> "DEVELOPER_ERROR"
        6 -> "ERROR"
        7 -> "ITEM_ALREADY_OWNED"
        8 -> "ITEM_NOT_OWNED"
        12 -> "NETWORK_ERROR"
        else -> "UNKNOWN($code)"
    }
}
