package app.billing;

/**
 * Which free trials of a pair of products (a primary one and the one offered in its place) the
 * user has already had.
 */
public enum PurchaseState {
    /** The primary product's trial is still open. */
    NOT_USED,
    /** The primary product's trial was used, the secondary one's not. */
    PRIMARY_USED,
    /** Both trials were used. */
    USED
}
