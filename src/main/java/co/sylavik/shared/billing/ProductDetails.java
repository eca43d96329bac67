package co.sylavik.shared.billing;

import org.joda.time.Period;

/**
 * A product the user can buy, as the store or the web plans describe it: its id, title and type,
 * its price and currency, its free trial (Period.ZERO when it has none), and the introductory price
 * and setup fee it may have. Values are copied from the Builder once.
 */
public final class ProductDetails {
    public final String productId;
    public final String title;
    public final String type;
    public final String currency;
    public final double price;
    public final Double introPrice;
    public final double setupFee;
    public final Period trialPeriod;

    public ProductDetails(Builder builder) {
        this.productId = builder.productId;
        this.title = builder.title;
        this.type = builder.type;
        this.currency = builder.currency;
        this.price = builder.price;
        this.introPrice = builder.introPrice;
        this.setupFee = builder.setupFee;
        this.trialPeriod = builder.trialPeriod;
    }

    public products.ProductPrice getPrice() {
        return new products.ProductPrice(price, currency);
    }

    public static final class Builder {
        public String productId;
        public String title;
        public String type;
        public String currency;
        public double price;
        /** Null when the product has no introductory price. */
        public Double introPrice;
        public double setupFee;
        public Period trialPeriod = Period.ZERO;
    }
}
