package modules;

import app.storage2.FileDownloader;

/**
 * Binds the file downloader the app was given: get() hands out that one instance.
 */
public final class FileDownloaderFactory implements dagger.internal.Provider<FileDownloader> {
    public final FileDownloader instance;

    public FileDownloaderFactory(FileDownloader instance) {
        this.instance = instance;
    }

    @Override
    public FileDownloader get() {
        return instance;
    }
}
