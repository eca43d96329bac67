/*
 * Declares two dialog callbacks: a readiness signal and a dismissability check.
 */
package app.login.dialog;

public interface LoginDialogCallbacks {
    public void onDialogReady();

    public boolean isDialogDismissable();
}
