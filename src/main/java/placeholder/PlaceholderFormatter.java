package placeholder;

import app.purchase.PriceFormatter;

import text.TextFormatter;

/**
 * Fills the price placeholder of the sphere letter's floating button texts: "{{PRICE}}" becomes
 * the product's price for the period given (PriceFormatter's periods: 2 per week, 3 per month),
 * and the text formatter fills the other keywords.
 */
public final class PlaceholderFormatter {
    public static final String PRICE_PLACEHOLDER = "{{PRICE}}";

    public final TextFormatter textFormatter;
    public final int period;

    public PlaceholderFormatter(TextFormatter textFormatter, int period) {
        this.textFormatter = textFormatter;
        this.period = period;
    }

    public boolean containsPlaceholder(String text) {
        return text != null && text.contains(PRICE_PLACEHOLDER);
    }

    public String replacePlaceholders(String text, PriceFormatter price) {
        return textFormatter.format(text.replace(PRICE_PLACEHOLDER, price.format(price.getFreshPrice(period))));
    }
}
