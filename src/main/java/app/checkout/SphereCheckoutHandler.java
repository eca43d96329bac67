package app.checkout;

import app.sphere.dialog.FullSphereDialogFragment;

/**
 * Told by the full sphere dialog which product the user chose to buy.
 */
public interface SphereCheckoutHandler extends FullSphereDialogFragment.PurchaseListener {

    void startPurchase(String productId);
}
