package subscription;

/**
 * A billing service the component hands to PurchaseManager (BillingCoordinatorProvider's PriceSource
 * provider); no line of the program calls a member of it yet.
 */
public final class PriceSource {
    public final Object operationScheduler;
    public final Object priceRules;

    /** app.factories.ServiceFactory builds it with these values, kept as given. */
    public PriceSource(Object operationScheduler, Object priceRules) {
        this.operationScheduler = operationScheduler;
        this.priceRules = priceRules;
    }
}
