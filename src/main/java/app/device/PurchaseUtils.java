package app.device;

import com.android.billingclient.api.Purchase;

import org.json.JSONArray;

/**
 * Reads a Play purchase's product id and token from the purchase's JSON.
 */
public final class PurchaseUtils {

    private PurchaseUtils() {
    }

    /** The purchased product: "productId", or the first of "productIds" where the JSON lists them. */
    public static String getProductId(Purchase purchase) {
        JSONArray productIds = purchase.c.optJSONArray("productIds");
        if (productIds != null && productIds.length() > 0) {
            return productIds.optString(0);
        }
        return purchase.c.optString("productId");
    }

    public static String purchaseToken(Purchase purchase) {
        return purchase.getPurchaseToken();
    }
}
