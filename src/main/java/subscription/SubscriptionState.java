package subscription;

import app.purchase.SubscriptionNames;

/**
 * The app's subscription-state service as the component builds it (ServiceFactory) and hands it to
 * PurchaseManager: it holds the subscription topic names of this app type.
 */
public final class SubscriptionState {
    public final SubscriptionNames subscriptionNames;

    public SubscriptionState(SubscriptionNames subscriptionNames) {
        this.subscriptionNames = subscriptionNames;
    }
}
