package app.clicks;

import android.content.DialogInterface;

/**
 * Cancelling the content download dialog is reported to the content callback as a dismissal
 * (clicks.ContinuationTask 0), the same call a failed download gives.
 */
public final class ContentCancelListener implements DialogInterface.OnCancelListener {
    public final TrainingContentOpener.ContentCallback callback;

    public ContentCancelListener(TrainingContentOpener.ContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        callback.onErrorOrDismiss();
    }
}
