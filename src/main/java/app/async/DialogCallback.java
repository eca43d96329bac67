/*
 * Adds dialog cancel and continue events to the purchase result callbacks.
 */
package app.async;

public interface DialogCallback extends PurchaseCallback {
    void onDialogCancelled();

    void onDialogContinueClicked();
}
