/*
 * Records a bought product in the user's stored state when run as a Callable. If the product
 * config marks the SKU as free, nothing is written. Otherwise it sets the premium and
 * web-subscription flags, drops the gift expiry, and stores the latest product's SKU, date, token
 * and order id. It keeps the first product ever bought and merges the purchase date into the
 * premium subscription date. The purchase manager's trial checker runs only after all of these
 * writes.
 */
package app.purchase;

import androidx.compose.ui.platform.b2_2;

import app.functional.GarviDexModel;
import app.storage.Storage;
import app.storage.UserStorage;

import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.billing.PurchaseManager;

import com.google.common.collect.e2_2;

import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class PremiumStatusWriter implements Callable {
  public final Purchase purchase;
  public final PurchaseManager billing;
  public final boolean webSubscriber;
  public final boolean canManageSubscription;

  public PremiumStatusWriter(
      PurchaseManager purchaseManager, Purchase purchase, boolean webSubscriber, boolean canManageSubscription) {
    this.billing = purchaseManager;
    this.purchase = purchase;
    this.webSubscriber = webSubscriber;
    this.canManageSubscription = canManageSubscription;
  }

  @Override
  public final Object call() {
    DateTime subscriptionDate;
    PurchaseManager billing = this.billing;
    billing.getClass();
    Purchase purchase = this.purchase;
    // Free products return at once, so a free SKU leaves every stored premium value as it was.
    if (billing.productConfig.isFreeProduct(purchase.getSku())) {
      return GarviDexModel.INSTANCE;
    }
    final UserStorage userSession = billing.userSession;
    Storage storage = userSession.store;
    storage.putBoolean("premium", true);
    storage = userSession.store;
    storage.putBoolean("web_subscriber", this.webSubscriber);
    storage.putBoolean("can_manage_subscription", this.canManageSubscription);
    storage.remove("gift_premium_valid_until");
    long latestPurchaseDate = purchase.getTime();
    // A purchase time of zero or less becomes a null date, and that null is what gets stored as
    // latestPurchasedProductDate.
    DateTime purchaseDate = latestPurchaseDate > 0 ? new DateTime(latestPurchaseDate) : null;
    storage.putString("latestedPurchasedProduct", purchase.getSku());
    storage.putDate("latestPurchasedProductDate", purchaseDate);
    storage.putString("latestPurchasedProductToken", purchase.getToken());
    storage.putString("latestPurchasedProductOrderId", purchase.getOrderId());
    // initialPurchasedProduct is written only while b2_2.v0 holds for the stored value. When the
    // purchase has a usable fromSku, that SKU is preferred over the new one.
    if (b2_2.v0(storage.getString("initialPurchasedProduct", null))) {
      if (!b2_2.v0(purchase.getFromSku())) {
        storage.putString("initialPurchasedProduct", purchase.getFromSku());
      } else {
        storage.putString("initialPurchasedProduct", purchase.getSku());
      }
    }
    // Module name, URL and old product are each written only when b2_2.v0 does not hold for them,
    // so earlier values survive otherwise.
    if (!b2_2.v0(purchase.getModuleName())) {
      storage.putString("latestPurchasedProductModuleName", purchase.getModuleName());
    }
    if (!b2_2.v0(purchase.getUrl())) {
      storage.putString("latestPurchasedProductUrl", purchase.getUrl());
    }
    if (!b2_2.v0(purchase.getFromSku())) {
      storage.putString("oldPurchasedProduct", purchase.getFromSku());
    }
    subscriptionDate = userSession.getPremiumSubscriptionDate();
    // Without a purchase date the subscription date is left alone. With one, it is set directly or
    // combined with the existing date through e2_2.e.a.
    if (purchaseDate != null) {
      if (subscriptionDate != null) {
        userSession.setDateTime("premiumSubscriptionDate", e2_2.e.a(subscriptionDate, purchaseDate));
      } else {
        userSession.setDateTime("premiumSubscriptionDate", purchaseDate);
      }
    }
    billing.trialChecker.check();
    return GarviDexModel.INSTANCE;
  }
}
