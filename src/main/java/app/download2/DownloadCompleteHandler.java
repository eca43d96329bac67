/*
 * Finishes one tracked download. GarviDexDownloadManager.onDownloadFinished applies it to the
 * entry for a uid. It removes that uid from the manager's entries map and queues a background
 * DispatchCallable on the manager. Then it tells the entry's listener, if it has one, that the
 * download succeeded or failed.
 */
package app.download2;

import java.util.Optional;
import java.util.function.Consumer;

import app.download2.DownloadManager.DownloadEntry;
import app.download2.DownloadManager.DownloadListener;
import app.factories2.DispatchCallable;
import app.task.Task2;
import app.ui.today.StringArgConsumer;

public final class DownloadCompleteHandler implements Consumer {
    public final GarviDexDownloadManager manager;
    public final String uid;
    public final boolean success;

    public DownloadCompleteHandler(GarviDexDownloadManager manager, String uid, boolean success) {
        this.manager = manager;
        this.uid = uid;
        this.success = success;
    }

    @Override
    public final void accept(Object obj) {
        DownloadEntry downloadEntry = (DownloadEntry) obj;
        GarviDexDownloadManager coachingManager = this.manager;
        String uid = this.uid;

        // Read from the entry object itself, so the listener can still be called after the uid
        // leaves the map below.
        Optional<DownloadListener> listener = Optional.ofNullable(downloadEntry.listener);
        coachingManager.entries.remove(uid);
        // Queued on every completion, before the listener hears the result.
        Task2.callInBackground(new DispatchCallable(coachingManager, 16));
        if (this.success) {
            // Type 0 makes DownloadResultNotifier call onDownloadSuccess(uid); failure goes
            // through StringArgConsumer built with type 1.
            listener.ifPresent(new DownloadResultNotifier(uid, 0));
        } else {
            listener.ifPresent(new StringArgConsumer(uid, 1));
        }
    }
}
