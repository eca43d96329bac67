/*
 * A download dialog whose retry loads data through a task supplied by its callbacks. onRetry shows
 * a progress dialog, which is created once and reused on later retries. It then asks the callbacks
 * for a task and continues that task on the UI thread executor. When callbacks is null, only the
 * progress dialog is shown.
 */
package app.clicks;

import android.content.Context;

import app.task.Task2;

public final class AsyncDialog<T> extends DownloadDialog {
    public final AsyncDialogCallbacks<T> callbacks;
    public DownloadProgressDialog progressDialog;

    public interface AsyncDialogCallbacks<T> {
        Task2<T> loadTask();

        void onRetry();

        void onSuccess(T t);
    }

    public AsyncDialog(Context context, AsyncDialogCallbacks<T> callbacks) {
        super(context);
        this.callbacks = callbacks;
    }

    @Override
    public final void onRetry(DownloadDialog dialog) {
        Context context = getContext();
        if (this.progressDialog == null) {
            this.progressDialog = new DownloadProgressDialog(context);
        }
        this.progressDialog.show();
        AsyncDialogCallbacks<T> callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.loadTask().continueWith(new app.android.TaskContinuation(this, 5), Task2.UI_THREAD_EXECUTOR);
        }
    }
}
