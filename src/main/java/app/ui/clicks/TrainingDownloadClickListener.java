/*
 * On any click, shows a snackbar on the clicked view with the localized message that the training
 * is being downloaded.
 */
package app.ui.clicks;

import android.view.View;

import co.sylavik.app.R;

import app.ui.shared.SnackbarUtils;

public final class TrainingDownloadClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SnackbarUtils.show(view, view.getResources().getString(R.string.mmf_training_being_downloaded));
    }
}
