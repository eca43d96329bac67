package app.purchase;

import java.util.List;

import co.sylavik.shared.billing.ProductDetails;
import co.sylavik.shared.billing.PurchaseManager;

/**
 * A sphere template's "price:" key (SubscriptionTask 0): the product, an adjustment ("*0.8"), the
 * period (2 weekly, 3 monthly) and whether only the whole part ("decimal") or only the cents
 * ("fraction") are shown; build formats it with the app's PriceFormatter.
 */
public final class PriceFormatBuilder {
    public final PurchaseManager purchaseManager;
    public final List<ProductDetails> products;
    public String productId;
    public String modifier;
    public int period = 1;
    public boolean decimal;
    public boolean fraction;

    public PriceFormatBuilder(PurchaseManager purchaseManager, List<ProductDetails> products) {
        this.purchaseManager = purchaseManager;
        this.products = products;
    }

    public final String build() {
        PriceFormatter formatter = new PriceFormatter();
        formatter.initWith(purchaseManager, products);
        formatter.idOrAlias = productId;
        formatter.adjustment = modifier;
        formatter.period = period;
        formatter.wholeNumbers = decimal;
        formatter.compactFormat = fraction;
        return formatter.getPeriodFormatted();
    }
}
