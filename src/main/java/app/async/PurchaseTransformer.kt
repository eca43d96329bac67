package app.async

import app.device.PurchaseUtils
import app.language.OnboardingState
import app.storage.UserStorage
import co.sylavik.shared.Ln
import co.sylavik.shared.billing.Purchase

/**
 * Creates a [Purchase] from the Play Billing representation of a purchase.
 */
class PurchaseTransformer(val userStorage: UserStorage,
                          val deviceInfoProvider: OnboardingState) {

    /**
     * Keyed by the same PurchaseUtils.purchaseToken value that transform computes. A miss falls
     * back to stored user data.
     */
    val payloadCache = mutableMapOf<String, ProductSnapshot>()

    fun transform(source: com.android.billingclient.api.Purchase): Purchase {
        val destination = Purchase.Builder()
        destination.orderId = source.orderId
        destination.sku = PurchaseUtils.getProductId(source)
        destination.purchaseTime = source.purchaseTime
        destination.key = PurchaseUtils.purchaseToken(source)
        destination.purchaseToken = source.purchaseToken
        destination.autoRenewing = source.isAutoRenewing
        destination.userId = userStorage.userId
        destination.language = deviceInfoProvider.language()

        val key = PurchaseUtils.purchaseToken(source)
        val productSnapshot = payloadCache[key]
        // Without a snapshot, moduleName and subscriptionId stay unset, and currency is taken from
        // the user's latest purchased product.
        if (productSnapshot == null) {
            Ln.i("PurchaseTransformer", "Transforming purchase without payload cache")

            val fallbackSku = userStorage.latestPurchasedProduct
            destination.currency = fallbackSku
        } else {
            destination.currency = productSnapshot.currency
            destination.moduleName = productSnapshot.moduleName
            destination.subscriptionId = productSnapshot.subscriptionId
        }

        return Purchase(destination)
    }

    /**
     * Before a purchase flow starts: caches a snapshot of the purchase's module and source (and,
     * for a subscribed user, the product being replaced) under the product id, for [transform].
     */
    fun transformPurchaseCommand(moduleName: String, source: String?, productId: String, isSubscribed: Boolean): ProductSnapshot =
        ProductSnapshotCallable(moduleName, source, this, productId, isSubscribed).call() as ProductSnapshot

}
