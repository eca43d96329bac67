/*
 * Copies a remote series record onto a stored GarviDex row for the shared content updater,
 * creating the row when it is absent. Every merge rewrites the following from the remote record:
 * update time, title, subtitle, color, position, hidden flag, video links and the resolved image
 * link. Timestamps are converted to epoch milliseconds through Joda DateTime.
 */
package app.garvidex.sync;

import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.feature.sync.content.entities.garvidex.data.GarviDexJson;

import app.features.FeatureFlags;

import org.joda.time.DateTime;

import app.repository.GarviDexDao;
import app.repository.Syncable;

import app.storage2.FileStorage;

import app.sync.ContentUpdater;

import app.content.sync.ContentRemoteApi;
import app.content.sync.RemoteEntry;

/**
 * Maps a remote coaching series onto its stored GarviDex row.
 */
public final class GarviDexSyncMapper extends ContentUpdater<GarviDexJson, GarviDex> {
    /**
     * Read only when a new row is created.
     */
    public final FeatureFlags featureFlags;

    public GarviDexSyncMapper(FileStorage fileStorage, ContentRemoteApi contentApi, GarviDexDao garviDexDao, FeatureFlags featureFlags) {
        // The series DAO is handed to the updater as its store, followed by file storage and the
        // remote API.
        super(garviDexDao, fileStorage, contentApi);
        this.featureFlags = featureFlags;
    }

    @Override
    public final Syncable mergeEntity(Syncable syncable, RemoteEntry remoteEntry) {
        GarviDexJson garviDexJson = (GarviDexJson) remoteEntry;
        GarviDex garviDex = (GarviDex) syncable;
        // Id, createdAt and, when the "garviDex" flag is on, a null lastSeenAt are set only
        // for new rows. Later syncs never reset lastSeenAt.
        if (garviDex == null) {
            garviDex = new GarviDex();
            garviDex.set(GarviDex.idColumn, garviDexJson.objectId);
            garviDex.set(GarviDex.createdAtColumn, new DateTime(garviDexJson.createdAt).getMillis());
            if (this.featureFlags.isEnabled("garviDex")) {
                garviDex.set(GarviDex.lastSeenAtColumn, null);
            }
        }
        garviDex.set(GarviDex.updatedAtColumn, new DateTime(garviDexJson.updatedAt).getMillis());
        garviDex.set(GarviDex.titleColumn, garviDexJson.title);
        garviDex.set(GarviDex.subtitleColumn, garviDexJson.subtitle);
        garviDex.set(GarviDex.colorColumn, garviDexJson.color);
        garviDex.set(GarviDex.positionColumn, garviDexJson.position);
        // The remote hidden flag is copied on every merge, so a change in either direction reaches
        // the stored row on the next sync.
        garviDex.set(GarviDex.isHiddenColumn, garviDexJson.hidden);
        garviDex.set(GarviDex.hlsVideoColumn, garviDexJson.hlsVideoUrl);
        garviDex.set(GarviDex.dashVideoColumn, garviDexJson.dashVideoUrl);
        // Only the image link passes through URL resolution; the HLS and DASH links are stored as
        // received.
        garviDex.set(GarviDex.imageColumn, ContentUpdater.resolveUrl(garviDexJson.imageUrl));
        return garviDex;
    }
}
