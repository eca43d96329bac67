package app.download.tasks;

import java.util.concurrent.Callable;

import androidx.compose.ui.platform.b2_2;

import app.download2.DownloadManager;
import app.download2.GarviDexDownloadManager;
import mapping.BaseRemoteMapper;

import co.sylavik.shared.data.GarviDexEntry;

/**
 * A download step run in the background; {@code kind} selects the job. Kind 3 fetches a coaching
 * series entry's files (content, audio, video and image, each only when the entry names one) through
 * GarviDexDownloadManager.downloadFile, reporting progress to the entry's DownloadEntry; it is the
 * step GarviDexDownloadManager.startDownload runs once the entry is registered.
 */
public final class DownloadCallable implements Callable<Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DownloadCallable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 3: {
                GarviDexDownloadManager manager = (GarviDexDownloadManager) first;
                DownloadManager.DownloadEntry downloadEntry = (DownloadManager.DownloadEntry) second;
                GarviDexEntry entry = (GarviDexEntry) third;
                // The files go to the entries' folder, as the other synced models' files do
                // to theirs; an ApiException stops the download and fails the task.
                String bucket = BaseRemoteMapper.folderFor(GarviDexEntry.class);
                String[] files = {entry.getContent(), entry.get(GarviDexEntry.audioProperty),
                        entry.get(GarviDexEntry.videoProperty), entry.get(GarviDexEntry.imageProperty)};
                for (String file : files) {
                    if (b2_2.t0(file)) {
                        manager.downloadFile(file, bucket, downloadEntry);
                    }
                }
                return null;
            }
            default:
                throw new IllegalStateException("Unknown download kind " + kind);
        }
    }
}
