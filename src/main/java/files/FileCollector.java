package files;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.List;

/**
 * Gathers the stored asset files a content sync makes stale, so the repositories can delete them.
 * A model keeps an asset as its remote URL; the stored value is stale when the remote entity is
 * gone or no longer has that file (null) or names another URL.
 */
public final class FileCollector {
    private FileCollector() {
    }

    public static void collect(List files, String localUrl, RemoteFile remoteFile) {
        if (localUrl != null && (remoteFile == null || !localUrl.equals(remoteFile.getUrl()))) {
            files.add(localUrl);
        }
    }
}
