/*
 * Tracks downloads per uid for its subclasses. An insertion-ordered map holds one DownloadEntry
 * per uid. Each entry's byte counters feed the percent queries, and its listener receives progress
 * and result callbacks. getEntry resolves an entry on a background task. register attaches a
 * listener only to an entry already in the map. GarviDexDownloadManager and
 * TrainingDownloadManager extend it, and DownloadCompleteHandler removes finished uids.
 */
package app.download2;

import app.clicks.TaskDispatcher;
import app.dailycheck2.CallbackHandler;
import app.functional.GarviDexModel;
import app.task.CancellationTokenSource;
import app.task.Task2;

import co.sylavik.app.deeplink.handler.DeeplinkKeyPredicate;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class DownloadManager {
    /**
     * Keyed by uid; iteration follows insertion order.
     */
    public final LinkedHashMap<String, DownloadEntry> entries = new LinkedHashMap<>();

    public final Task2<DownloadEntry> getEntry(String str) {
        return Task2.callInBackground(new TaskDispatcher(21, this, str));
    }

    /**
     * Null when the uid has no entry; otherwise the entry's whole percent, which is 0 while
     * totalBytes is still 0.
     */
    public final Integer getProgressPercent(String str) {
        Integer percent = null;
        if (this.entries.containsKey(str)) {
            percent = this.entries.get(str).getPercent();
        }
        return percent;
    }

    /**
     * An entry still at 0% (no bytes yet, or a zero total) counts as not in progress.
     */
    public final boolean isInProgress(String str) {
        if (this.entries.containsKey(str) && this.entries.get(str).getPercent() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Tests every entry value with a DeeplinkKeyPredicate built from str and 4; an empty map gives
     * false.
     */
    public final boolean containsEntryWith(String str) {
        return this.entries.values().stream().anyMatch(new DeeplinkKeyPredicate(str, 4));
    }

    /**
     * Makes the listener hear the running download of the uid (a program screen that opens while
     * its training downloads); without such a download nothing is registered.
     */
    public final void register(String uid, DownloadListener listener) {
        DownloadEntry entry = this.entries.get(uid);
        if (entry != null) {
            entry.listener = listener;
        }
    }

    public final Task2<GarviDexModel> downloadWithCallback(String uid, DownloadListener listener) {
        // The CallbackHandler wrapping the listener is chained with continueWith after getEntry's
        // task.
        return this.getEntry(uid).continueWith(new CallbackHandler(listener, 1));
    }

    public static final class DownloadEntry {
        public long totalBytes;
        public long downloadedBytes;
        public DownloadListener listener;
        public DownloadProgress progress;
        public boolean finished = false;
        /**
         * Its register() result is passed to the remote call in
         * GarviDexDownloadManager.downloadFile.
         */
        public final CancellationTokenSource pendingSignal = new CancellationTokenSource();
        public final DownloadProgressReporter progressReporter;

        public DownloadEntry(String str) {
            // The reporter holds its entry only weakly, so it does not keep a removed entry
            // reachable; progress that arrives after the entry is collected is dropped.
            this.progressReporter = new DownloadProgressReporter(new WeakReference(this), str);
        }

        public final int getPercent() {
            // A zero total returns 0 instead of dividing by zero.
            if (this.totalBytes == 0) {
                return 0;
            }
            // Multiplies before dividing to keep integer precision: 512 of 2048 bytes gives 51200
            // / 2048 = 25. Values above 100 come out if downloadedBytes passes totalBytes.
            return (int) ((this.downloadedBytes * 100) / this.totalBytes);
        }
    }

    public interface DownloadListener {
        /**
         * subProgress is null when the entry has no DownloadProgress.
         */
        void onProgressChanged(int percent, String uid, Integer subProgress);

        void onDownloadSuccess(String uid);

        void onDownloadFailure(String uid);
    }

    /**
     * Second counter pair for one part of a download; the reporter adds the same byte deltas to it
     * as to the entry.
     */
    public static final class DownloadProgress {
        public final String uid;
        public final long total;
        public long downloaded;

        public DownloadProgress(String uid, long total, long downloaded) {
            this.uid = uid;
            this.total = total;
            this.downloaded = downloaded;
        }
    }
}
