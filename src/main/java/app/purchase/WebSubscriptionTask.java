/*
 * Continues a web purchase step along one of two paths; the incoming task's result is never read.
 * When the subscription can be managed and the SKU is not free, it only sends a Web Subscription
 * Activated analytics event with the SKU, UTM parameters and referrer, then finishes with an empty
 * task. Otherwise it chains the trial-use check for the SKU, SubscriptionTask case 1, and a
 * PurchaseFlowTask run on the background executor, all sharing one Capture.
 */
package app.purchase;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.share.model.UtmParams;

public final class WebSubscriptionTask implements Continuation2 {
  public final BillingEnvironment callback;
  public final PurchaseManager billing;
  public final Purchase purchase;
  public final boolean webSubscriber;
  public final boolean canManageSubscription;
  /**
   * Given to SubscriptionTask case 1, which uses it to fetch the purchased product.
   */
  public final PurchaseManager.ProductFetcher mode;
  public final UtmParams utmParams;
  public final UtmParams referralUtmParams;
  public final String referrerUrl;

  public WebSubscriptionTask(
      PurchaseManager purchaseManager,
      Purchase purchase,
      boolean webSubscriber,
      boolean canManageSubscription,
      BillingEnvironment callback,
      PurchaseManager.ProductFetcher mode,
      UtmParams utmParams,
      UtmParams referralUtmParams,
      String referrerUrl) {
    this.billing = purchaseManager;
    this.purchase = purchase;
    this.webSubscriber = webSubscriber;
    this.canManageSubscription = canManageSubscription;
    this.callback = callback;
    this.mode = mode;
    this.utmParams = utmParams;
    this.referralUtmParams = referralUtmParams;
    this.referrerUrl = referrerUrl;
  }

  @Override
  public final Object continueWith(Task2 task) {
    boolean webSubscriber = this.webSubscriber;
    BillingEnvironment callback = this.callback;
    PurchaseManager billing = this.billing;
    billing.getClass();
    boolean canManageSubscription = this.canManageSubscription;
    Purchase purchase = this.purchase;
    UtmParams referer;
    // Both conditions are needed for the analytics-only path. A free SKU always goes through the
    // trial check and purchase flow.
    if (canManageSubscription && !billing.productConfig.isFreeProduct(purchase.getSku())) {
      AnalyticsEvent.EventParams eventParams;
      // The Id property is added only when b2_2.v0 does not hold for the SKU.
      if (!b2_2.v0(purchase.getSku())) {
        eventParams = new AnalyticsEvent.EventParams("Id", purchase.getSku());
      } else {
        eventParams = new AnalyticsEvent.EventParams();
      }
      referer = this.utmParams;
      // The first set of UTM parameters is added with true and the referral set with false, and
      // the referrer URL is added only when b2_2.t0 holds.
      PurchaseManager.addUtmParams(eventParams, referer, true);
      referer = this.referralUtmParams;
      PurchaseManager.addUtmParams(eventParams, referer, false);
      String referrer = this.referrerUrl;
      if (b2_2.t0(referrer)) {
        eventParams.put("referrerUrl", referrer);
      }
      billing.analytics.trackEventWithProperties("Web Subscription Activated", eventParams);
      // This path makes no trial check and starts no purchase flow.
      return Task2.empty();
    }
    final Capture capture = new Capture<>();
    String skuId = purchase.getSku();
    // The capture filled by SubscriptionTask case 1 (whether the store's history has the product's
    // trial, i.e. this purchase took it) is the same object given to PurchaseFlowTask, which runs on
    // the background executor.
    return billing
        .subscriptionStore
        .trialChecker
        .isTrialUsed(skuId)
        .onSuccessTask(new SubscriptionTask(capture, this.mode, purchase))
        .continueWithTask(
            new PurchaseFlowTask(
                billing, purchase, webSubscriber, callback, capture),
            Task2.BACKGROUND_EXECUTOR,
            null);
  }
}
