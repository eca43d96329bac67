/*
 * Computes and formats a subscription price for one product, named by id or alias. The price comes
 * from fetched ProductDetails or, when the product is absent, from configured values. Callers set
 * the public option fields, call initWith with the PurchaseManager and product list, and then call
 * the getters, each of which runs checkState first. getFreshPrice finds a base price, may evaluate
 * an adjustment expression on it, and converts it to the requested period, and format renders the
 * number.
 */
package app.purchase;

import androidx.compose.ui.platform.b2_2;

import util.Preconditions;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.billing.ProductDetails;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.jexl3.JexlArithmetic;
import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlScript;
import org.apache.commons.jexl3.introspection.JexlSandbox;

public final class PriceFormatter {

    public List<ProductDetails> products;
    public String idOrAlias;
    public PurchaseManager purchaseManager;
    public DecimalFormat priceFormat;
    /**
     * divisor and period default to 1 in the constructor, and divisor 1 also turns on the scaling
     * of configured fallback prices.
     */
    public int divisor;
    public boolean wholeNumbers;
    public boolean compactFormat;
    public int period;
    public String adjustment;

    public PriceFormatter() {
        divisor = 1;
        period = 1;
    }

    public final String format(double price) {
        if (wholeNumbers) {
            // The cast truncates toward zero, so 9.99 gives "9" and -2.7 gives "-2".
            return Long.toString((long) price);
        } else {
            if (compactFormat) {
                String rounded = String.format("%,.2f", price);
                int commaIndex = rounded.length() - 2;
                return rounded.substring(commaIndex);
            } else {
                // Always two fraction digits with default-locale grouping, so 1234.5 becomes
                // "1,234.50" in an English locale.
                return priceFormat.format(price);
            }
        }
    }

    public final String getPeriodFormatted() {
        // Uses the period field, not a caller-supplied period.
        return format(getFreshPrice(period));
    }

    public final String getTitle() {
        checkState();
        String productId = purchaseManager.getProductIdFromAlias(idOrAlias);

        // Product ids compare case-insensitively, and the first match wins.
        for (ProductDetails product : products) {
            if (product.productId.equalsIgnoreCase(productId)) {
                return product.title;
            }
        }
        return purchaseManager.productConfig.getLocale();
    }

    /**
     * The period parameter shadows the field, and any value other than 2 or 3 leaves the price as
     * found.
     */
    public final double getFreshPrice(int period) {

        checkState();
        String productId = resolveId();
        int divisor = this.divisor;

        Double purchasedPrice = null;
        for (ProductDetails product : products) {
            if (product.productId.equalsIgnoreCase(productId)) {
                // A fetched product's price is divided by divisor and is never scaled by the plan
                // multipliers below.
                purchasedPrice = (product.price / divisor);
                break;
            }
        }
        if (purchasedPrice == null) {
            SubscriptionBillingApi subscriptionBillingApi = purchaseManager.productConfig;
            // The first SKU test that matches picks the configured value, and an id matching none
            // of them falls to the last branch.
            if (subscriptionBillingApi.isWeeklySku(productId)) {
                purchasedPrice = subscriptionBillingApi.getPriceAmount();
            } else if(subscriptionBillingApi.isMonthlySku(productId)) {
                purchasedPrice = subscriptionBillingApi.getDiscountRate();
            } else if(subscriptionBillingApi.isQuarterlySku(productId)) {
                purchasedPrice = subscriptionBillingApi.getRegionalPrice();
            } else if (subscriptionBillingApi.isSemesterSku(productId)) {
                purchasedPrice = subscriptionBillingApi.getRenewalPeriod();
            } else if (subscriptionBillingApi.isLifetimeSku(productId)) {
                purchasedPrice = subscriptionBillingApi.getTrialDays();
            } else {
                purchasedPrice = subscriptionBillingApi.getIntroPrice();
            }
            // Fallbacks are multiplied out only when divisor is 1, so a fallback of 4.0 on a
            // yearly SKU becomes 48.0, and on a quarterly SKU it becomes 12.0.
            if (divisor == 1) {
                if (purchaseManager.productConfig.isQuarterlySku(productId)) {
                    purchasedPrice *= 3d;
                } else if (purchaseManager.isSemesterProduct(productId)) {
                    purchasedPrice *= 6d;
                } else if (purchaseManager.productConfig.isYearlySku(productId)) {
                    purchasedPrice *= 12d;
                }
            }
        }

        if (!b2_2.v0(adjustment)) {
            JexlEngine jexl = new JexlBuilder()
                    .arithmetic(new JexlArithmetic(true))
                    .sandbox(new JexlSandbox(false))
                    .create();

            // The adjustment text is appended to the price's string form and run as a JEXL script,
            // whose result is parsed back to a double: 10.0 with "*0.9" evaluates "10.0*0.9" and
            // gives 9.0.
            JexlScript script = jexl.createScript(purchasedPrice + adjustment);
            purchasedPrice = Double.valueOf(script.execute(null).toString());
        }

        // period 2 is a price per week, period 3 a price per month
        double price = purchasedPrice;
        // Weekly SKUs are tested first and never converted, so they return the same value for
        // every period.
        if (purchaseManager.productConfig.isWeeklySku(productId)) {
            price = purchasedPrice;
        } else if (purchaseManager.productConfig.isMonthlySku(productId)) {
            if (period == 2) {
                price = (purchasedPrice / 4d);
            }
        } else if (purchaseManager.productConfig.isQuarterlySku(productId)) {
            if (period == 3) {
                price = (purchasedPrice / 3d);
            } else if (period == 2) {
                // A quarter counts as 12 weeks and a semester (below) as 24, so 12.0 on a
                // quarterly SKU gives 4.0 per month and 1.0 per week.
                price = (purchasedPrice / 12d);
            }
        } else if (purchaseManager.isSemesterProduct(productId)) {
            if (period == 3) {
                price = (purchasedPrice / 6d);
            } else if (period == 2) {
                price = (purchasedPrice / 24d);
            }
        } else if (purchaseManager.productConfig.isYearlySku(productId)) {
            if (period == 3) {
                price = (purchasedPrice / 12d);
            } else if (period == 2) {
                // The per-week annual price divides by the number of weeks in the current
                // week-year, 52 or 53, so 48.0 gives about 0.92 with 52.
                int weeks = purchaseManager.reminderScheduler.now().weekOfWeekyear().getMaximumValue();
                price = (purchasedPrice / weeks);
            }
        }
        return price;
    }

    public final String resolveId() {
        checkState();
        return purchaseManager.getProductIdFromAlias(idOrAlias);
    }

    public final void initWith(PurchaseManager purchaseManager, List<ProductDetails> products) {
        this.purchaseManager = purchaseManager;
        this.products = products;
        this.priceFormat = new DecimalFormat();
        this.priceFormat.setMinimumFractionDigits(2);
        this.priceFormat.setMaximumFractionDigits(2);
    }

    public final void checkState() {
        // All four fields must be non-null, and idOrAlias is a public field that the caller must
        // assign directly.
        Preconditions.checkNotNull(purchaseManager, "[purchaseManager == null] use initWith() before using get()");
        Preconditions.checkNotNull(products, "[products == null] use initWith() before using get()");
        Preconditions.checkNotNull(priceFormat, "[priceFormat == null] use initWith() before using get()");
        Preconditions.checkNotNull(idOrAlias, "[idOrAlias == null] no product id or alias specified. Use id()");
    }
}
