package billing;

/**
 * Hears the unlock button of the sphere (premium) dialogs AndroidPurchaseManager shows: the module
 * that asked for the dialog and the product its unlock buys, productConfig.regionCode when it
 * opened (null from the full dialog). The manager starts the purchase itself.
 */
public interface SphereDialogCallback {
    void onUnlockClicked(String moduleName, String regionCode);
}
