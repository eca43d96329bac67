/*
 * When the Snackbar is dismissed, whatever the reason code, calls onSnackbarDismissed on the
 * fragment's presenter.
 */
package app.ui.today;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismissCallback extends Snackbar.Callback {
    public final TodayFragment fragment;

    public SnackbarDismissCallback(TodayFragment todayFragment) {
        this.fragment = todayFragment;
    }

    @Override
    public final void onDismissed(Snackbar snackbar, int i) {
        this.fragment.presenter.onSnackbarDismissed();
    }
}
