// Stand-in for Play Billing's SkuDetails: a product as the store describes it in JSON (b, with the
// keys productId, type, price_currency_code, price_amount_micros, freeTrialPeriod,
// introductoryPriceAmountMicros, packageName). Nothing here makes one: the stand-in store lists no
// products.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        this.a = originalJson;
        this.b = new JSONObject(originalJson);
    }

    public String getSku() {
        return b.optString("productId");
    }

    public String getType() {
        return b.optString("type");
    }

    public String getPriceCurrencyCode() {
        return b.optString("price_currency_code");
    }

    public long getPriceAmountMicros() {
        return b.optLong("price_amount_micros");
    }

    public String getFreeTrialPeriod() {
        return b.optString("freeTrialPeriod");
    }

    public long getIntroductoryPriceAmountMicros() {
        return b.optLong("introductoryPriceAmountMicros");
    }
}
