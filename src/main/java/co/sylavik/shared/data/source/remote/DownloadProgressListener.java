package co.sylavik.shared.data.source.remote;

/**
 * Told how many more bytes of a file were written, and whether the file's length was known.
 */
public interface DownloadProgressListener {
    void onProgress(long bytesWritten, boolean contentLengthKnown);
}
