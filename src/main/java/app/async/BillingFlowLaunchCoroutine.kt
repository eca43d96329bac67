/*
 * Prepares and starts a purchase flow for one SKU on the receiver, using the manager's activity.
 * When the stored user has premium through a purchase rather than a gift and the SKU is not a
 * lifetime one, the request also carries the latest purchased product token read from user
 * storage. A missing token stops the flow with IllegalArgumentException. The SKU list is then
 * validated and packed, with the update object, into a20.i_2 parameters. Those parameters go to
 * the receiver's c method, whose result is returned.
 */
package app.async

import android.text.TextUtils
import co.sylavik.app.billing.AndroidPurchaseManager
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.play_billing.zzu

suspend fun a20.c_2.launchBillingFlowFor(manager: AndroidPurchaseManager, skuDetails: SkuDetails): Any? {
    val activity = manager.activity
    // Default update object with b set to true; it is the one passed on unless the replacement
    // branch below rebuilds it.
    var update = a20.i_2.b_2.a_2()
    update.b = true
    val skuDetailsList = ArrayList<SkuDetails>()
    skuDetailsList.add(skuDetails)

    val storage = manager.getPremiumTypeUseCase.userStorage
    // premium that was bought, not gifted
    val isPaidPremium = storage.isPremium() && !storage.store.contains("gift_premium_valid_until")
    // Example: a premium user who also has gift_premium_valid_until stored is not treated as paid,
    // so the default update is kept; a paid user buying a lifetime SKU also keeps it.
    if (isPaidPremium && !manager.sphereConfig.isLifetimeSku(skuDetails.sku)) {
        val latestPurchasedProductToken = manager.userStorage.store
            .getString("latestPurchasedProductToken", null)

        val hasOldSkuPurchaseInfo =
            !TextUtils.isEmpty(latestPurchasedProductToken) ||
                !TextUtils.isEmpty(null)

        val hasOriginalExternalTransactionId =
            !TextUtils.isEmpty(null)
        require(!(hasOldSkuPurchaseInfo && hasOriginalExternalTransactionId)) { "Please provide Old SKU purchase information(token/id) or original external transaction id, not both." }
        // No original external transaction id is ever supplied, so this throws
        // IllegalArgumentException whenever latestPurchasedProductToken is null or empty. A paid
        // user without a stored token therefore cannot start a non-lifetime purchase.
        require(!(!hasOldSkuPurchaseInfo && !hasOriginalExternalTransactionId)) { "Old SKU purchase information(token/id) or original external transaction id must be provided." }
        val updateParams = a20.i_2.b_2()
        updateParams.a = latestPurchasedProductToken
        updateParams.b = 0
        // A fresh update object replaces the default: it carries the stored token in a and 0 in c,
        // and b is not set here.
        update = a20.i_2.b_2.a_2()
        update.a = updateParams.a
        update.c = updateParams.b
    }

    val hasProducts = !skuDetailsList.isEmpty()
    if (!hasProducts) {
        throw IllegalArgumentException("Details of the products must be provided.")
    }
    if (!hasProducts) {
        throw NullPointerException()
    }
    if ((skuDetailsList as List<SkuDetails?>).contains(null)) {
        throw IllegalArgumentException("SKU cannot be null.")
    }
    if (skuDetailsList.size > 1) {
        val first = skuDetailsList[0]
        val type = first.type
        for (i in 0 until skuDetailsList.size) {
            val other = skuDetailsList[i]
            if (type != "play_pass_subs" && other.type != "play_pass_subs" && type != other.type) {
                throw IllegalArgumentException("SKUs should have the same type.")
            }
        }
        val packageName = first.b.optString("packageName")
        for (i in 0 until skuDetailsList.size) {
            val other = skuDetailsList[i]
            if (type != "play_pass_subs" && other.type != "play_pass_subs"
                && packageName != other.b.optString("packageName")) {
                throw IllegalArgumentException("All SKUs must have the same package name.")
            }
        }
    }

    val billingParams = a20.i_2()
    // True when the first SKU's packageName entry is non-empty.
    billingParams.a = hasProducts && !skuDetailsList[0].b.optString("packageName").isEmpty()
    billingParams.b = null
    billingParams.c = null
    // The update object chosen above is turned into the flow parameters through its a method.
    billingParams.d = update.a()
    // The list is copied, so later changes to skuDetailsList do not reach billingParams.
    billingParams.f = ArrayList(skuDetailsList)
    billingParams.g = false
    billingParams.e = zzu.zzl()
    // The coroutine returns whatever the receiver's c returns for the manager's activity and these
    // parameters.
    return this.c(activity, billingParams)
}
