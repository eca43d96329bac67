package app.async;

import com.android.billingclient.api.BillingClient;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The suspend block TaskContinuation2 kind 0 runs as a task once AndroidPurchaseManager has the
 * product's SkuDetails: it runs the step (a ContentItem, the billing flow's launch) with the
 * billing client that AndroidBilling keeps.
 */
public final class KeywordResolver implements Function1<Continuation<Object>, Object> {
    public final AndroidBilling billing;
    public final Function2<BillingClient, Continuation<Object>, Object> step;

    public KeywordResolver(AndroidBilling billing, Function2<BillingClient, Continuation<Object>, Object> step,
                           Continuation<Object> completion) {
        this.billing = billing;
        this.step = step;
    }

    @Override
    public Object invoke(Continuation<Object> continuation) {
        return billing.withBillingClient(step, continuation);
    }
}
