/*
 * Immutable holder of currency, module name and subscription id, copied once from a Builder whose
 * public fields callers set beforehand; unset builder fields stay null.
 */
package app.async;

public final class ProductSnapshot {
    public final String currency;
    public final String moduleName;
    public final String subscriptionId;

    public ProductSnapshot(Builder builder) {
        this.moduleName = builder.moduleName;
        this.currency = builder.currency;
        this.subscriptionId = builder.subscriptionId;
    }

    public static final class Builder {
        public String currency;
        public String moduleName;
        public String subscriptionId;
    }
}
