/*
 * Declares three no-argument callbacks for confirming, dismissing or retrying an action.
 */
package app.async;

public interface ActionListener {
    void onConfirm();

    void onDismiss();

    void onRetry();
}
