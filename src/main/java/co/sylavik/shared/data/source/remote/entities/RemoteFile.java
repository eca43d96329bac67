package co.sylavik.shared.data.source.remote.entities;

import java.io.File;

/**
 * A file the backend serves by URL; once fetched, the local copy is kept in cachedFile.
 */
public class RemoteFile {
    private final String url;
    private transient File cachedFile;

    public RemoteFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The last path segment of the URL, without its query, or null without a URL.
     */
    public String getName() {
        if (url == null) {
            return null;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public File getCachedFile() {
        return cachedFile;
    }

    public void setCachedFile(File cachedFile) {
        this.cachedFile = cachedFile;
    }

    @Override
    public String toString() {
        return "RemoteFile{" + url + "}";
    }
}
