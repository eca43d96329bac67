/*
 * Holds one synced completion animation read from the content backend. Sync code reads its id,
 * update time and deleted flag through the entry interface. Both asset lists report the same
 * single file.
 */
package co.sylavik.shared.feature.sync.content.entities.habitcompletionlottie.data;

import app.content.sync.RemoteEntry;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.Collections;
import java.util.List;

/**
 * A habit completion animation as the content backend sends it: its Lottie file; times are epoch
 * millis.
 */
public class RemoteHabitCompletionLottie implements RemoteEntry {
    private String objectId;
    private long createdAt;
    private long updatedAt;
    private boolean deleted;
    private RemoteFile file;

    @Override
    public String getObjectId() {
        return objectId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    public RemoteFile getFile() {
        return file;
    }

    @Override
    public List<RemoteFile> getAssetList() {
        // Always a one-element, immutable list, even when file is null, because singletonList
        // accepts a null element.
        return Collections.singletonList(file);
    }

    @Override
    public List getDownloadOnSyncAssetList() {
        // Reuses getAssetList, so the entry's one file is also the one downloaded during sync.
        return getAssetList();
    }
}
