/*
 * Maps a DownloadEntry to its downloadedBytes as a long; any other object fails the cast.
 */
package app.download2;

import java.util.function.ToLongFunction;

import app.download2.DownloadManager.DownloadEntry;

public final class DownloadedBytesFunction implements ToLongFunction {
    @Override
    public final long applyAsLong(Object obj) {
        return ((DownloadEntry) obj).downloadedBytes;
    }
}
