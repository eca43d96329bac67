package app.storage2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import app.task.Task2;

public interface FileDownloader {

    /**
     * The result may be null instead of a task.
     */
    @Nullable
    Task2<String> downloadFile(String remoteFileUrl, String filenameWithoutExtension, @NonNull File cacheDir);


    Task2 getDownloadStatus(String remoteFileUrl);

    /** Downloads the file at url (the backup restore fetches the user's backup with it). */
    Task2<File> download(String url);

    interface Listener {
        void onFileReady(File file);
    }
}
