package app.async;

import co.sylavik.app.billing.AndroidPurchaseManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The billing-client step of TaskContinuation2 kind 0: launches the purchase flow of skuDetails
 * on the client (BillingFlowLaunchCoroutine's launchBillingFlowFor) for the purchase manager.
 */
public final class ContentItem implements Function2<BillingClient, Continuation<Object>, Object> {
    public final AndroidPurchaseManager manager;
    public final SkuDetails skuDetails;

    public ContentItem(AndroidPurchaseManager manager, SkuDetails skuDetails, Continuation<Object> completion) {
        this.manager = manager;
        this.skuDetails = skuDetails;
    }

    @Override
    public Object invoke(BillingClient client, Continuation<Object> continuation) {
        return BillingFlowLaunchCoroutineKt.launchBillingFlowFor((a20.c_2) client, manager, skuDetails, continuation);
    }
}
