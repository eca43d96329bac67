package app.subscription;

/** The product id to offer after the account's past use was checked, and whether it was used before. */
public final class ResolvedSku {
    public final String sku;
    public final boolean used;

    public ResolvedSku(String sku, boolean used) {
        this.sku = sku;
        this.used = used;
    }
}
