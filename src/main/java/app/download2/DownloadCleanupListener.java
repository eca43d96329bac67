/*
 * Single-method callback that receives a uid; TrainingDownloadManager stores one as its
 * cleanupListener.
 */
package app.download2;

public interface DownloadCleanupListener {
    void onCleanup(String uid);
}
