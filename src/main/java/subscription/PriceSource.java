package subscription;

/**
 * A billing service the component hands to PurchaseManager (BillingCoordinatorProvider's PriceSource
 * provider); no line of the program calls a member of it yet.
 */
public final class PriceSource {
}
