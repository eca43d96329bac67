package app.purchase;

import remoteconfig.RemoteConfig;

/**
 * Tells the products sold on the web apart from the app store's: a product id is a web one when
 * one of the remote config's product_web_* ids names it. The store is never asked for a web id.
 */
public class SkuMatcher {
    private static final String[] WEB_PRODUCT_KEYS = {
            "product_web_monthly_normal_id", "product_web_monthly_discount_id", "product_web_monthly_secondary_id",
            "product_web_quarterly_normal_id", "product_web_quarterly_discount_id", "product_web_quarterly_secondary_id",
            "product_web_semester_normal_id", "product_web_semester_discount_id", "product_web_semester_secondary_id",
            "product_web_annual_normal_id", "product_web_annual_discount_id", "product_web_annual_secondary_id",
            "product_web_lifetime_normal_id", "product_web_lifetime_discount_id", "product_web_lifetime_secondary_id"};

    public final RemoteConfig remoteConfig;

    public SkuMatcher(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public boolean isWebSku(String productId) {
        if (productId == null) {
            return false;
        }
        for (String key : WEB_PRODUCT_KEYS) {
            if (productId.equals(remoteConfig.getString(key, null))) {
                return true;
            }
        }
        return false;
    }

    /** A web product id that one of the remote config's product_web_monthly_* ids names. */
    public boolean isMonthlyGenericSku(String productId) {
        if (productId == null) {
            return false;
        }
        for (String key : WEB_PRODUCT_KEYS) {
            if (key.startsWith("product_web_monthly_") && productId.equals(remoteConfig.getString(key, null))) {
                return true;
            }
        }
        return false;
    }
}
