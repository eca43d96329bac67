package co.sylavik.shared.feature.sync.content.entities.garvidex.data;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.ArrayList;
import java.util.List;

import app.content.sync.RemoteEntry;

/**
 * A coaching series as the content backend sends it: its texts, colour, position, cover image and
 * preview videos (addresses, not files), and whether it is hidden or deleted.
 */
public class GarviDexJson implements RemoteEntry {

    public String objectId;
    public long createdAt;
    public long updatedAt;
    public boolean deleted;
    public String title;
    public String subtitle;
    public String color;
    public Integer position;
    public Boolean hidden;
    public String imageUrl;
    public String hlsVideoUrl;
    public String dashVideoUrl;

    @Override
    public String getObjectId() {
        return objectId;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }

    /** The series carries addresses only, so it has no files of its own to fetch. */
    @Override
    public List<RemoteFile> getAssetList() {
        return new ArrayList<>();
    }

    @Override
    public List getDownloadOnSyncAssetList() {
        return new ArrayList<>();
    }
}
