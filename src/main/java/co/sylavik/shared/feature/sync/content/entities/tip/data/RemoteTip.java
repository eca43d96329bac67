package co.sylavik.shared.feature.sync.content.entities.tip.data;

import app.content.sync.RemoteEntry;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.Collections;
import java.util.List;

/**
 * A tip as the content backend sends it: its text and the habit it belongs to; times are epoch
 * millis. A tip has no files.
 */
public class RemoteTip implements RemoteEntry {
    private String objectId;
    private long createdAt;
    private long updatedAt;
    private boolean deleted;
    private String name;
    private String habitId;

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

    public String getName() {
        return name;
    }

    public String getHabitId() {
        return habitId;
    }

    @Override
    public List<RemoteFile> getAssetList() {
        return Collections.emptyList();
    }

    @Override
    public List getDownloadOnSyncAssetList() {
        return Collections.emptyList();
    }
}
