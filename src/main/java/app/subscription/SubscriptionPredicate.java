package app.subscription;

import app.purchase.SkuMatcher;

import java.util.function.Predicate;

/**
 * Predicate over product ids, selected by {@code kind}. 4: the id is one of the products sold on
 * the web.
 */
public final class SubscriptionPredicate implements Predicate {
    public final SkuMatcher skuMatcher;
    public final int kind;

    public SubscriptionPredicate(SkuMatcher skuMatcher, int kind) {
        this.skuMatcher = skuMatcher;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 4:
                return skuMatcher.isWebSku((String) obj);
            default:
                throw new IllegalStateException("Unknown test " + kind);
        }
    }
}
