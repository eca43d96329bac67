package app.async

/**
 * This purchase listener helps to build a chain of responsibilities between different listeners.
 * Every listener that extends this class forwards the callback events to the base listener.
 *
 * `base` is itself a [PurchaseCallback]
 */
abstract class DelegatingPurchaseListener(val base: PurchaseCallback) : PurchaseCallback {

    /**
     * Final, so subclasses cannot intercept these two events. Both always reach [base] unchanged.
     */
    final override fun onSuccess(sku: String, premiumSubscriber: Boolean) {
        base.onSuccess(sku, premiumSubscriber)
    }

    final override fun onUserAlreadySubscribed() {
        base.onUserAlreadySubscribed()
    }

}
