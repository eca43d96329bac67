/*
 * Copies a remote series-entry record onto a GarviDexEntry row for the shared content updater,
 * creating the row when none is stored. Uid and createdAt are written only on creation. Every
 * other field is overwritten on each merge, so the remote record wins for them. Timestamps become
 * epoch milliseconds through Joda DateTime, and the media links go through the updater's URL
 * resolution.
 */
package app.garvidex.sync;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.enums.VideoOrientation;
import co.sylavik.shared.feature.sync.content.entities.garvidex.data.GarviDexEntryJson;

import org.joda.time.DateTime;

import app.repository.CriterionDao;
import app.repository.Syncable;

import app.storage2.FileStorage;

import app.sync.ContentUpdater;

import app.content.sync.ContentRemoteApi;
import app.content.sync.RemoteEntry;

/**
 * Maps a remote coaching series entry onto its stored GarviDexEntry row.
 */
public final class GarviDexEntrySyncMapper extends ContentUpdater<GarviDexEntryJson, GarviDexEntry> {
    /**
     * The criterion DAO is handed to the updater as its store, followed by file storage and the
     * remote API; this order differs from this constructor's parameters.
     */
    public GarviDexEntrySyncMapper(FileStorage fileStorage, ContentRemoteApi contentApi, CriterionDao criteriaStore) {
        super(criteriaStore, fileStorage, contentApi);
    }

    /**
     * Receives the stored row, or null when none exists, plus the remote entry; the casts throw
     * ClassCastException if other types arrive.
     */
    @Override
    public final Syncable mergeEntity(Syncable syncable, RemoteEntry remoteEntry) {
        String str;
        GarviDexEntryJson garviDexEntryJson = (GarviDexEntryJson) remoteEntry;
        GarviDexEntry garviDexEntry = (GarviDexEntry) syncable;
        if (garviDexEntry == null) {
            garviDexEntry = new GarviDexEntry();
            garviDexEntry.set(GarviDexEntry.uidProperty, garviDexEntryJson.objectId);
            // createdAt comes from the remote record, not the local clock, converted by DateTime
            // to milliseconds since the epoch.
            garviDexEntry.set(GarviDexEntry.createdAtProperty, new DateTime(garviDexEntryJson.createdAt).getMillis());
        }
        garviDexEntry.set(GarviDexEntry.updatedAtProperty, new DateTime(garviDexEntryJson.updatedAt).getMillis());
        garviDexEntry.set(GarviDexEntry.subtitleProperty, garviDexEntryJson.subtitle);
        garviDexEntry.set(GarviDexEntry.positionProperty, garviDexEntryJson.position);
        garviDexEntry.set(GarviDexEntry.durationProperty, garviDexEntryJson.duration);
        garviDexEntry.set(GarviDexEntry.totalFileSizesProperty, garviDexEntryJson.totalFileSizes);
        garviDexEntry.set(GarviDexEntry.audioFileSizeProperty, garviDexEntryJson.audioFileSize);
        garviDexEntry.set(GarviDexEntry.videoFileSizeProperty, garviDexEntryJson.videoFileSize);
        // Enum.valueOf throws IllegalArgumentException for a string that names no VideoOrientation
        // constant, so an unexpected orientation from the server is stored as UNKNOWN.
        if (b2_2.t0(garviDexEntryJson.videoOrientation)) {
            VideoOrientation videoOrientation;
            try {
                videoOrientation = Enum.valueOf(VideoOrientation.class, garviDexEntryJson.videoOrientation);
            } catch (IllegalArgumentException e) {
                videoOrientation = VideoOrientation.UNKNOWN;
            }
            // The parsed constant's name is stored, so a recognised value is kept as written and
            // any other value becomes UNKNOWN's name.
            if (videoOrientation != null) {
                str = videoOrientation.name();
            } else {
                str = null;
            }
            garviDexEntry.set(GarviDexEntry.videoOrientationProperty, str);
        } else if (VideoOrientation.UNKNOWN != null) {
            garviDexEntry.set(GarviDexEntry.videoOrientationProperty, VideoOrientation.UNKNOWN.name());
        } else {
            garviDexEntry.set(GarviDexEntry.videoOrientationProperty, null);
        }
        garviDexEntry.set(GarviDexEntry.garviDexIdProperty, garviDexEntryJson.garviDexId);
        garviDexEntry.set(GarviDexEntry.hlsVideoProperty, garviDexEntryJson.hlsVideoUrl);
        garviDexEntry.set(GarviDexEntry.dashVideoProperty, garviDexEntryJson.dashVideoUrl);
        // Content is the only resolved link that falls back to an empty string when resolution
        // gives null; the audio, image and video links below may be stored as null.
        String contentUrl = ContentUpdater.resolveUrl(garviDexEntryJson.contentUrl);
        if (contentUrl == null) {
            garviDexEntry.set(GarviDexEntry.contentProperty, "");
        } else {
            garviDexEntry.set(GarviDexEntry.contentProperty, contentUrl);
        }
        garviDexEntry.set(GarviDexEntry.audioProperty, ContentUpdater.resolveUrl(garviDexEntryJson.audioUrl));
        garviDexEntry.set(GarviDexEntry.imageProperty, ContentUpdater.resolveUrl(garviDexEntryJson.imageUrl));
        garviDexEntry.set(GarviDexEntry.videoProperty, ContentUpdater.resolveUrl(garviDexEntryJson.videoUrl));
        // When a stored row was passed in, that same instance is returned, updated in place.
        return garviDexEntry;
    }
}
