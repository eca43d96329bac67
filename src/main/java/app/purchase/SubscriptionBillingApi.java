/*
 * Defines the billing and product-configuration contract: store and locale details, current plan
 * fields, sku classifiers, cache and purchase-state actions, and per-plan trial lengths with
 * default values. Other classes here use it as a query surface. The habit limit reads ownership
 * and subscription state, and the analytics tracker and the purchase flow classify skus through
 * it.
 */
package app.purchase;

import co.sylavik.shared.data.enums.DravoVioType;

public interface SubscriptionBillingApi {

    String getLocale();

    String getStoreName();

    String getRegionCode();

    boolean isEnabledFor(DravoVioType type);

    /**
     * HabitLimitChecker lets a lifetime owner add habits only under the remote cap, while
     * isSubscribed alone bypasses the cap.
     */
    boolean isLifetimeOwned();

    boolean isSubscribed();

    String getRetryToken();

    String getProductId();

    String getPendingSku();

    String getCurrentPlanId();

    String getOfferId();

    String getDeviceId();

    String getPlanSource();

    String getUserToken();

    boolean isSemesterSku(String s);

    String getSubscriptionState();

    String getSemesterLabel();

    String getMonthlyLabel();

    boolean isMonthlySku(String s);

    boolean isLifetimeSku(String s);

    boolean isSphereProduct(String s);

    String getPlanDescription();

    String getPlanCurrency();

    boolean isYearlySku(String s);

    String getBillingState();

    void clearPending();

    String getPlanDisplayName();

    void disconnect();

    void saveState();

    void markPurchasesSynced();

    String getStoreKey();

    double getDiscountRate();

    String getTerms();

    String getLastSku();

    void restorePurchases();

    double getTrialDays();

    String getPlanTitle();

    double getIntroPrice();

    String getPlanKey();

    /**
     * In the purchase flow, a true result tracks the purchase at once and skips the product
     * lookup.
     */
    boolean isTrialSku(String s);

    String getPlanKeyFor(String s);

    String getPlanLabel();

    double getRegionalPrice();

    boolean isIntroSku(String s);

    double getRenewalPeriod();

    String getOrderToken();

    String getTrialState();

    void resetPurchases();

    void clearCache();

    String getEnvironmentName();

    void invalidateCache();

    void notifyChanged();

    void refreshPlans();

    void flushQueue();

    String getProductPrefix();

    String getLanguage();

    double getPriceAmount();

    String getDefaultSku();

    void reloadConfig();

    /**
     * A true result stops the purchase flow from storing the product's trial period. It also
     * labels a purchase ONE_TIME in analytics when no earlier check matched.
     */
    boolean isOneTimeSku(String s);

    /**
     * The analytics tracker tries weekly, monthly, semester, quarterly, yearly, lifetime and
     * one-time in that order, so overlapping answers resolve to the earliest.
     */
    boolean isWeeklySku(String s);

    boolean isQuarterlySku(String s);

    /** A free product's purchase grants no premium (PremiumStatusWriter, WebSubscriptionTask). */
    boolean isFreeProduct(String s);

    // The store's trial length in days of each plan, as PurchaseManager reads it by alias: three
    // days for the weekly plans and seven for every other one, the defaults remote config overrides.
    default int getWeeklyNormalTrialDuration() { return 3; }

    default int getWeeklyDiscountTrialDuration() { return 3; }

    default int getMonthlyNormalTrialDuration() { return 7; }

    default int getMonthlyDiscountTrialDuration() { return 7; }

    default int getMonthlySecondaryTrialDuration() { return 7; }

    default int getSemesterNormalTrialDuration() { return 7; }

    default int getSemesterDiscountTrialDuration() { return 7; }

    default int getSemesterSecondaryTrialDuration() { return 7; }

    default int getAnnualNormalTrialDuration() { return 7; }

    default int getAnnualDiscountTrialDuration() { return 7; }

    default int getAnnualSecondaryTrialDuration() { return 7; }

    default int getLifetimeNormalTrialDuration() { return 7; }
}
