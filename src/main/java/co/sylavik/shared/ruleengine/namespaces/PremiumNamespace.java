/*
 * Exposes the user's premium state to rule expressions under the variable name "currentPlan".
 * Every getter reads UserStorage again on each call, so nothing is cached and results follow
 * storage as it changes. The plan checks take the latest purchased product and ask
 * SubscriptionBillingApi which SKU family it belongs to, but only after a b2_2.v0 test on that
 * product comes back false.
 */
package co.sylavik.shared.ruleengine.namespaces;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.util.Lazy;

import org.joda.time.DateTime;

import app.purchase.SubscriptionBillingApi;

import app.storage.UserStorage;

public class PremiumNamespace {
    public static final String VARIABLE_NAME = "currentPlan";

    private final Lazy<UserStorage> userStorage;

    /**
     * Held lazily. Only the SKU checks resolve it, and their short-circuit && means it is never
     * resolved when the b2_2.v0 test on the product is true.
     */
    private final Lazy<SubscriptionBillingApi> sphereConfig;

    public PremiumNamespace(Lazy<UserStorage> userStorage,
                            Lazy<SubscriptionBillingApi> sphereConfig) {
        this.userStorage = userStorage;
        this.sphereConfig = sphereConfig;
    }

    public DateTime getPurchaseDate() {
        return userStorage.get().getPremiumSubscriptionDate();
    }

    public boolean isIsAnnual() {
        // Every SKU check below has this shape: the billing lookup is skipped, and the result is
        // false, whenever b2_2.v0 is true for the latest product.
        return !b2_2.v0(userStorage.get().getLatestPurchasedProduct()) && sphereConfig.get().isYearlySku(userStorage.get().getLatestPurchasedProduct());
    }

    public boolean isIsAppSubscription() {
        // True if the latest product matches any one of the six period families. isIsDiscount is
        // not in this list, so an intro SKU counts here only if it also matches one of the six.
        return isIsWeekly() || isIsMonthly() || isIsQuarterly() || isIsSemester() || isIsAnnual() || isIsLifetime();
    }

    public boolean isIsDiscount() {
        return !b2_2.v0(userStorage.get().getLatestPurchasedProduct()) && sphereConfig.get().isIntroSku(userStorage.get().getLatestPurchasedProduct());
    }

    public boolean isIsLifetime() {
        return !b2_2.v0(userStorage.get().getLatestPurchasedProduct()) && sphereConfig.get().isLifetimeSku(userStorage.get().getLatestPurchasedProduct());
    }

    public boolean isIsMonthly() {
        return !b2_2.v0(userStorage.get().getLatestPurchasedProduct()) && sphereConfig.get().isMonthlySku(userStorage.get().getLatestPurchasedProduct());
    }

    public boolean isIsPremium() {
        // Reads the stored premium flag directly, without looking at the last product, so it can
        // disagree with isIsAppSubscription.
        return userStorage.get().isPremium();
    }

    public boolean isIsQuarterly() {
        return !b2_2.v0(userStorage.get().getLatestPurchasedProduct()) && sphereConfig.get().isQuarterlySku(userStorage.get().getLatestPurchasedProduct());
    }

    public boolean isIsSemester() {
        return !b2_2.v0(userStorage.get().getLatestPurchasedProduct()) && sphereConfig.get().isSemesterSku(userStorage.get().getLatestPurchasedProduct());
    }

    public boolean isIsWeekly() {
        return !b2_2.v0(userStorage.get().getLatestPurchasedProduct()) && sphereConfig.get().isWeeklySku(userStorage.get().getLatestPurchasedProduct());
    }

}
