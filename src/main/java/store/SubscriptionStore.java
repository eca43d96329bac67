package store;

/**
 * The subscription store the component hands to PurchaseManager (BillingCoordinatorProvider's
 * coupon provider); no line of the program calls a member of it yet.
 */
public final class SubscriptionStore {
}
