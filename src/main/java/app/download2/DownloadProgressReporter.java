/*
 * Turns raw byte-progress callbacks into listener notifications for one entry. Each call adds the
 * written bytes to the entry and to its optional DownloadProgress. It then recomputes both
 * percentages and forwards them with the uid. Because it reaches the entry through a weak
 * reference, it does nothing once the entry has been collected.
 */
package app.download2;

import co.sylavik.shared.data.source.remote.DownloadProgressListener;

import java.lang.ref.WeakReference;

import app.download2.DownloadManager.DownloadEntry;

public final class DownloadProgressReporter implements DownloadProgressListener {
    public final String uid;
    public final WeakReference entryRef;

    public DownloadProgressReporter(WeakReference weakReference, String str) {
        this.entryRef = weakReference;
        this.uid = str;
    }

    @Override
    public final void onProgress(long bytesWritten, boolean getContentLengthSucceeded) {
        DownloadEntry downloadEntry = (DownloadEntry)this.entryRef.get();
        if(downloadEntry != null) {
            // bytesWritten is summed as a delta; getContentLengthSucceeded is not read.
            downloadEntry.downloadedBytes += bytesWritten;
            if(downloadEntry.progress != null) {
                downloadEntry.progress.downloaded += bytesWritten;
            }

            int percentage = downloadEntry.getPercent();
            // Percentages over 100 are not forwarded, and nothing is sent while no listener is
            // attached.
            if(percentage <= 100 && downloadEntry.listener != null) {
                Integer subProgressPercentage = null;
                if(downloadEntry.progress != null) {
                    long total = downloadEntry.progress.total;
                    if(total > 0L) {
                        // Example: 300 of 1200 sub-bytes gives 30000 / 1200 = 25; a non-positive
                        // total reports 0 instead of dividing.
                        subProgressPercentage = Integer.valueOf((int)(downloadEntry.progress.downloaded * 100L / total));
                    } else {
                        subProgressPercentage = Integer.valueOf(0);
                    }
                }

                downloadEntry.listener.onProgressChanged(percentage, this.uid, subProgressPercentage);
            }

        }
    }
}
