/*
 * Implements both dialog callback interfaces with empty method bodies, so every purchase result,
 * dialog button, error or unlock event delivered to an instance is ignored.
 */
package app.async;

public class DefaultDialogCallback implements DialogCallback, billing.SphereDialogCallback {
    @Override
    public void onSuccess(String productId, boolean restored) {
    }

    @Override
    public void onDialogContinueClicked() {
    }

    @Override
    public void onDialogCancelled() {
    }

    @Override
    public void onError(boolean cancelled, boolean online) {
    }

    @Override
    public void onUserAlreadySubscribed() {
    }

    @Override
    public void onUnlockClicked(String moduleName, String regionCode) {
    }
}
