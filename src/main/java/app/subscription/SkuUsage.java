package app.subscription;

/** How a product (SKU) has been used by the account: as its primary plan, or at all. */
public enum SkuUsage {
    PRIMARY_USED,
    USED
}
