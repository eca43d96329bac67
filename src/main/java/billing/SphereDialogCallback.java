package billing;

/**
 * Hears the unlock button of the sphere (premium) dialogs AndroidPurchaseManager shows: the module
 * that asked for the dialog and the store region in effect when it opened (null from the full
 * dialog).
 */
public interface SphereDialogCallback {
    void onUnlockClicked(String moduleName, String regionCode);
}
