package co.sylavik.shared.feature.sync.content.entities.garvidex.data;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.ArrayList;
import java.util.List;

import app.content.sync.RemoteEntry;

/**
 * One episode of a coaching series as the content backend sends it: its series, position, length,
 * the addresses and sizes of its content, audio, image and video, and the video's orientation.
 */
public class GarviDexEntryJson implements RemoteEntry {

    public String objectId;
    public String garviDexId;
    public long createdAt;
    public long updatedAt;
    public boolean deleted;
    public String subtitle;
    public Integer position;
    public Long duration;
    public Long totalFileSizes;
    public Long audioFileSize;
    public Long videoFileSize;
    public String videoOrientation;
    public String contentUrl;
    public String audioUrl;
    public String imageUrl;
    public String videoUrl;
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

    /** The episode's media come as addresses; it has no files of its own to fetch here. */
    @Override
    public List<RemoteFile> getAssetList() {
        return new ArrayList<>();
    }

    @Override
    public List getDownloadOnSyncAssetList() {
        return new ArrayList<>();
    }
}
