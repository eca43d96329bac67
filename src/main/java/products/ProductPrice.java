package products;

import java.text.NumberFormat;
import java.util.Currency;

/**
 * A product's price for its billing period, with its currency code (may be null). formatPeriodPrice
 * gives it as display text in the device locale, e.g. "$9.99"; the floating button's subprints
 * put it in place of their price placeholder.
 */
public final class ProductPrice {
    public final double amount;
    public final String currency;

    public ProductPrice(double amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public String formatPeriodPrice() {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        if (currency != null && !currency.isEmpty()) {
            format.setCurrency(Currency.getInstance(currency));
        }
        return format.format(amount);
    }
}
