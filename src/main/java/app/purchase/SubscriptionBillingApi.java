package app.purchase;

import co.sylavik.shared.data.enums.DravoVioType;

/**
 * Billing and product configuration. The is...Sku checks are consulted in a fixed order to label a
 * purchase type. isOneTimeSku decides whether a trial period is stored, and isTrialSku decides how
 * a purchase is tracked.
 */
public interface SubscriptionBillingApi {

    String getLocale();

    String getStoreName();

    String getRegionCode();

    boolean isEnabledFor(DravoVioType type);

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

    String getReceipt();

    String getLastSku();

    void restorePurchases();

    double getTrialDays();

    String getPlanTitle();

    double getIntroPrice();

    String getPlanKey();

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

    boolean isOneTimeSku(String s);

    boolean isWeeklySku(String s);

    boolean isQuarterlySku(String s);
}
