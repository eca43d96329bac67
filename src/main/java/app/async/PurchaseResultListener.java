/*
 * Receives the Play Billing result for a single purchase or subscription change, then either
 * activates the matching purchase or reports the failure. When b2_2.y0 accepts the result, it
 * takes the first purchase whose product id equals productId and passes it, transformed, to
 * activatePurchase together with the callback. Otherwise it tells the callback about the error,
 * tracks a failure event and, unless the response code is 1, logs an error message. sourceContent
 * is only reported: as SourceContent in analytics and as url in the log.
 */
package app.async;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.PurchaseManager;

import com.android.billingclient.api.Purchase;

import app.device.PurchaseUtils;

import java.util.Iterator;
import java.util.List;

import app.camera.impl.Strings;
import app.camera.impl.ToStringHelper;

public final class PurchaseResultListener implements PurchasesUpdatedListener {
    public final PurchaseCallback  callback;
    /**
     * isUpgrade selects the upgrade or change event names and the upgrade log text; false gives
     * the plain purchase versions.
     */
    public final boolean           isUpgrade;
    public final AndroidPurchaseManager purchaseManager;
    public final String            currentSubscription;
    public final String            productId;
    public final String            moduleName;
    public final String            sourceContent;

    public PurchaseResultListener(PurchaseCallback callback,
                                  AndroidPurchaseManager purchaseManager,
                                  String productId,
                                  boolean isUpgrade,
                                  String currentSubscription,
                                  String moduleName,
                                  String sourceContent) {
        this.callback = callback;
        this.purchaseManager = purchaseManager;
        this.productId = productId;
        this.isUpgrade = isUpgrade;
        this.currentSubscription = currentSubscription;
        this.moduleName = moduleName;
        this.sourceContent = sourceContent;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        String content = this.sourceContent;
        PurchaseCallback purchaseCallback = this.callback;
        Intrinsics.checkNotNullParameter(purchaseCallback, "$callback");
        AndroidPurchaseManager manager = this.purchaseManager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        String sku = this.productId;
        Intrinsics.checkNotNullParameter(sku, "$productId");
        String current = this.currentSubscription;
        Intrinsics.checkNotNullParameter(current, "$currentSubscription");
        String module = this.moduleName;
        Intrinsics.checkNotNullParameter(module, "$moduleName");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (b2_2.y0(billingResult)) {
            Purchase purchase = null;
            // With a null list, or no purchase for productId, nothing is activated and the
            // callback is not called on this path.
            if (purchases != null) {
                Iterator iterator = purchases.iterator();
                Object match;
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    Object next = iterator.next();
                    Purchase candidate = (Purchase) next;
                    // A null entry in the purchase list makes checkNotNull throw.
                    Intrinsics.checkNotNull(candidate);
                    if (Intrinsics.areEqual(PurchaseUtils.getProductId(candidate), sku)) {
                        match = next;
                        break;
                    }
                }
                purchase = (Purchase) match;
            }
            if (purchase != null) {
                boolean shouldAcknowledge = false;
                // A raw purchaseState of 4 maps to state 2. Any other value, including a missing
                // key read as 1, maps to state 1.
                int state = purchase.c.optInt("purchaseState", 1) == 4 ? 2 : 1;
                // Acknowledgement is asked for only in state 1 when the acknowledged flag is
                // explicitly false; a missing flag counts as acknowledged. Example: purchaseState
                // 0 with acknowledged false gives state 1 and shouldAcknowledge true.
                if (state == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    shouldAcknowledge = true;
                }
                manager.activatePurchase(manager.purchaseTransformer.transform(purchase), purchaseCallback, shouldAcknowledge);
            }
        } else {
            // The first flag is true only for response code 1; the second reports whether the
            // network is available, so the callback can tell these failures apart.
            purchaseCallback.onError(billingResult.responseCode == 1,
                    manager.androidBilling.isNetworkAvailable());
            int responseCode = billingResult.responseCode;
            String screenName = manager.activity.getScreenName();
            PurchaseManager purchaseManager = manager.purchaseManager;
            // Example: isUpgrade false always gives "Purchase Failed". isUpgrade true asks
            // purchaseManager.isUpgrade(current, sku) to choose between the upgrade and change
            // names.
            String eventName = this.isUpgrade ?
                    purchaseManager.isUpgrade(current, sku) ? "Subscription Upgrade Failed" : "Subscription Change Failed"
                    : "Purchase Failed";

            AnalyticsEvent.EventParams emptyParams = AnalyticsEvent.EventParams.EMPTY;
            Integer value = responseCode;
            // The array holds key/value pairs; Value carries the raw response code boxed as an
            // Integer.
            Object[] objs = {"Screen", screenName, "Source", module, "Value", value, "SourceContent", content, "Id", sku};
            AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams(objs);
            purchaseManager.analytics.trackEventWithProperties(eventName, params);
            int code = billingResult.responseCode;
            // Response code 1 is still tracked and reported to the callback, but it is not logged
            // as an error.
            if (code != 1) {
                String s;
                // Both messages put each field in brackets: code, debug message, then the from and
                // to products for upgrades or the product id for purchases, then module and source
                // content.
                if (this.isUpgrade) {
                    String debugMessage = billingResult.debugMessage;
                    StringBuilder builder1 = new StringBuilder("Upgrade Failed, responseCode = [");
                    builder1.append(code);
                    builder1.append("], debugMessage = [");
                    builder1.append(debugMessage);
                    builder1.append("], from = [");
                    Strings.appendParts(builder1, current, "], to = [", sku, "], module = [");
                    s = androidx.activity.f_2.g(builder1, module, "], url = [",
                            content, "]");
                } else {
                    String debugMessage = billingResult.debugMessage;
                    StringBuilder builder1 = new StringBuilder("Purchase Failed, responseCode = [");
                    builder1.append(code);
                    builder1.append("], debugMessage = [");
                    builder1.append(debugMessage);
                    builder1.append("], productId = [");
                    Strings.appendParts(builder1, sku, "], module = [", module, "],url = [");
                    s = ToStringHelper.finishWith(builder1, content, "]");
                }
                Ln.e("PurchaseManager", s);
            }
        }
    }
}
