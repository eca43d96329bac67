package callbacks;

import app.async.PurchaseCallback;

/**
 * A PurchaseCallback that does nothing on any outcome; callers override the outcomes they need.
 */
public class DefaultPurchaseCallback implements PurchaseCallback {
    @Override
    public void onError(boolean cancelled, boolean online) {
    }

    @Override
    public void onSuccess(String productId, boolean restored) {
    }

    @Override
    public void onUserAlreadySubscribed() {
    }
}
