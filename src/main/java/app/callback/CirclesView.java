/*
 * View contract for delayed progress, success, hiding loading, and title, message or error text.
 */
package app.callback;

public interface CirclesView {
    void showProgress(long delayMs);
    void showSuccess();
    void hideLoading();

    void showTitle(String title);
    void showMessage(String message);
    void showError(String message);
}
