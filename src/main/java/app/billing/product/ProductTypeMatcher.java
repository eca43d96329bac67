package app.billing.product;

import app.purchase.SkuMatcher;

import java.util.function.Predicate;

/**
 * Predicate over product ids, selected by {@code kind}. 0: the id is an app-store product, i.e.
 * not one of the products sold on the web.
 */
public final class ProductTypeMatcher implements Predicate {
    public final SkuMatcher skuMatcher;
    public final int kind;

    public ProductTypeMatcher(SkuMatcher skuMatcher, int kind) {
        this.skuMatcher = skuMatcher;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0:
                return !skuMatcher.isWebSku((String) obj);
            default:
                throw new IllegalStateException("Unknown test " + kind);
        }
    }
}
