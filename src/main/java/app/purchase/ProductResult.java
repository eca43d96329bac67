package app.purchase;

/**
 * What a pay deep link resolves to before it is opened: the deep link to open (with the product
 * swapped for its secondary one where that product's trial applies) and whether it is already
 * handled, so it is not opened again (true when the trials of both products were used).
 */
public final class ProductResult {
    public final String deepLink;
    public final boolean handled;

    public ProductResult(String deepLink, boolean handled) {
        this.deepLink = deepLink;
        this.handled = handled;
    }
}
