package app.content.sync;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.List;

/**
 * One entity as the content backend sends it: its id, whether it was deleted, when it last
 * changed (epoch millis) and the files it refers to.
 */
public interface RemoteEntry {
    String getObjectId();

    boolean isDeleted();

    long getUpdatedAt();

    /** Every file of the entity; entries may be null. */
    List<RemoteFile> getAssetList();

    /** The files fetched as soon as the entity is synced. */
    List getDownloadOnSyncAssetList();
}
