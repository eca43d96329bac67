package app.storage2;

import androidx.annotation.NonNull;

import java.io.File;
import java.nio.file.Files;

import app.task.Task2;
import co.sylavik.shared.data.source.remote.BackendClient;
import download.DownloadApi;

/**
 * The app's files on the backend's file storage: download fetches a file (the backup restore's
 * backup) into one directory of the app's file storage, under the last segment of its URL;
 * downloadFile sends a local file to the address the backend gave for it (the feedback's
 * attachments). Each call runs in the background.
 */
public final class BackendFileDownloader implements FileDownloader {
    public final DownloadApi downloadApi;
    public final BackendClient client;
    public final FileStorage fileStorage;
    public final String directory;

    public BackendFileDownloader(DownloadApi downloadApi, BackendClient client, FileStorage fileStorage, String directory) {
        this.downloadApi = downloadApi;
        this.client = client;
        this.fileStorage = fileStorage;
        this.directory = directory;
    }

    @Override
    public Task2<String> downloadFile(String remoteFileUrl, String filenameWithoutExtension, @NonNull File cacheDir) {
        return Task2.callInBackground(() -> {
            client.upload(remoteFileUrl, Files.readAllBytes(cacheDir.toPath()));
            return remoteFileUrl;
        });
    }

    /** Whether the file at the URL is in the directory. */
    @Override
    public Task2 getDownloadStatus(String remoteFileUrl) {
        return Task2.forResult(target(remoteFileUrl).exists());
    }

    @Override
    public Task2<File> download(String url) {
        return Task2.callInBackground(() -> downloadApi.download(target(url), url));
    }

    private File target(String url) {
        String path = url.replaceFirst("[?#].*", "");
        return fileStorage.getFileIn(directory, path.substring(path.lastIndexOf('/') + 1));
    }
}
