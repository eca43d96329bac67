/*
 * Downloads GarviDexEntry media on top of DownloadManager. startDownload resolves the entry task
 * for the item's uid, chains a download step on success, and subscribes two handlers. downloadFile
 * fetches one URL through ContentRemoteApi, sending progress to the entry's reporter and passing
 * its cancellation token, then marks the file cached. isDownloaded checks local storage, and
 * remainingDuration derives a byte figure from size properties. onDownloadFinished hands a known
 * uid to DownloadCompleteHandler.
 */
package app.download2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.enums.MediaType;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.Optional;

import androidx.compose.ui.platform.b2_2;

import app.content.sync.ContentRemoteApi;
import app.dispatch6.StepDispatcher;
import app.dispatch6.TaskDispatcher;
import app.postdetails.SwitchTask;
import app.repository.AppComponent;
import app.storage2.FileStorage;

public final class GarviDexDownloadManager extends DownloadManager {
    private static final String LOG_TAG = "GarviDexEntryDownloadManager";
    public final FileStorage fileStorage;
    public final boolean skipAudioOffset;
    public final ContentRemoteApi remoteDownloader;
    public final AppComponent garviDexEntryStore;

    public GarviDexDownloadManager(FileStorage fileStorage, ContentRemoteApi remoteDownloader, AppComponent garviDexEntryStore) {
        // Fixed to true, so remainingDuration's choice depends only on the media type.
        this.skipAudioOffset = true;
        this.fileStorage = fileStorage;
        this.remoteDownloader = remoteDownloader;
        this.garviDexEntryStore = garviDexEntryStore;
    }

    public final void startDownload(GarviDexEntry garviDexEntry) {
        Ln.d(LOG_TAG, "Download garviDexEntry start: %s", garviDexEntry.getUid());
        // Logs first; the TaskDispatcher step runs through onSuccessTask after getEntry, and both
        // subscribe handlers are built with this manager and the item.
        this.getEntry(garviDexEntry.getUid()).onSuccessTask(new TaskDispatcher(19, this, garviDexEntry)).subscribe(new StepDispatcher(15, this, garviDexEntry), new SwitchTask(17, this, garviDexEntry));
    }

    public final void downloadFile(String url, String uid, DownloadEntry entry) throws ApiException {
        RemoteFile remoteFile = new RemoteFile(url);
        // uploadFile is the call that fetches the URL here; progress goes to
        // entry.progressReporter and the registered pendingSignal token is passed along.
        this.remoteDownloader.uploadFile(remoteFile, entry.progressReporter, uid, entry.pendingSignal.register());
        // Reached only if uploadFile returned without throwing ApiException, so a failed fetch is
        // never marked cached.
        this.remoteDownloader.markFileCached(remoteFile, uid);
    }

    public final Long remainingDuration(GarviDexEntry garviDexEntry) {
        // Returns a difference of size properties: for non-audio media the total minus the audio
        // size (total 900, audio 100 gives 800), for audio the total minus the video size.
        return garviDexEntry.getMediaType() != MediaType.AUDIO && this.skipAudioOffset ? garviDexEntry.get(GarviDexEntry.totalFileSizesProperty) - garviDexEntry.get(GarviDexEntry.audioFileSizeProperty) : garviDexEntry.get(GarviDexEntry.totalFileSizesProperty) - garviDexEntry.get(GarviDexEntry.videoFileSizeProperty);
    }

    /**
     * True only if the content-asset check passes and at least one of the audio or video checks
     * finds its file (a downloaded URL's asset path is its local copy, assets.AssetPaths).
     */
    public final boolean isDownloaded(GarviDexEntry garviDexEntry) {
        boolean mediaReady = false;
        boolean contentReady;
        // contentReady is false only when t0 accepts the content asset and storage does not report
        // it as a directory.
        if(b2_2.t0(garviDexEntry.getContentAsset()) && !this.fileStorage.isDirectory(garviDexEntry.getContentAsset())) {
            contentReady = false;
        } else {
            contentReady = true;
        }

        // Audio and video are checked independently; either one passing sets mediaReady, and with
        // neither the item is not downloaded.
        if(b2_2.t0(garviDexEntry.get(GarviDexEntry.audioProperty)) && this.fileStorage.isDirectory(garviDexEntry.getAudioAsset())) {
            mediaReady = true;
        }

        if(b2_2.t0(garviDexEntry.get(GarviDexEntry.videoProperty)) && this.fileStorage.isDirectory(garviDexEntry.getVideoAsset())) {
            mediaReady = true;
        }

        return contentReady && mediaReady;
    }

    public final void onDownloadFinished(String uid, boolean success) {
        Ln.d(LOG_TAG, "Download garviDexEntry end: %s ; success: %b", uid, success);
        // For an unknown uid only the log line runs: no removal, no dispatch, no listener
        // callback.
        Optional.ofNullable(this.entries.get(uid)).ifPresent(new DownloadCompleteHandler(this, uid, success));
    }
}
