package app.storecore;

/**
 * Built by app.factories2.ServiceProvider with the dependencies it keeps.
 */
public class ExpiryPolicy {
    private final long amount;
    private final long amount2;
    private final Object dependency;

    public ExpiryPolicy(long amount, long amount2, Object dependency) {
        this.amount = amount;
        this.amount2 = amount2;
        this.dependency = dependency;
    }
}
