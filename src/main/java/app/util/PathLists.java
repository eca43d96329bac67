package app.util;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.List;

/**
 * Collects the media paths a content change touches: the local asset path and, when the backend
 * sent a new file, its URL.
 */
public final class PathLists {
    private PathLists() {
    }

    /** Adds the local path when set, and the remote file's URL when there is one and it differs. */
    public static void addAll(List<String> paths, String localPath, RemoteFile remoteFile) {
        if (localPath != null && !localPath.isEmpty()) {
            paths.add(localPath);
        }
        if (remoteFile != null && remoteFile.getUrl() != null && !remoteFile.getUrl().equals(localPath)) {
            paths.add(remoteFile.getUrl());
        }
    }
}
