/*
 * Callbacks for a purchase's success, error, or already-subscribed outcome.
 */
package app.async;

public interface PurchaseCallback {
    void onError(boolean cancelled, boolean online);

    void onSuccess(String productId, boolean restored);

    void onUserAlreadySubscribed();
}
