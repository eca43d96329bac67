package app.sync;

import app.content.sync.ContentRemoteApi;
import app.content.sync.RemoteEntry;
import app.repository.EntityStore;
import app.repository.Syncable;
import app.storage2.FileStorage;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Brings the local copies of one kind of content up to date with what the content backend sent:
 * a deleted entry is removed, a changed one is merged into its local row and stored. The store
 * deletes by id (indexOf), loads by id (find), stores (isStored) and answers the newest local
 * update time, or -1 when it holds nothing (count).
 *
 * @param <R> the backend's form of the content
 * @param <L> the local model
 */
public abstract class ContentUpdater<R, L> {
    public final EntityStore store;
    public final FileStorage fileStorage;
    public final ContentRemoteApi remoteApi;

    public ContentUpdater(EntityStore store, FileStorage fileStorage, ContentRemoteApi remoteApi) {
        this.store = store;
        this.fileStorage = fileStorage;
        this.remoteApi = remoteApi;
    }

    /**
     * The local row with the backend's values; local is null for content not stored yet.
     */
    public abstract Syncable mergeEntity(Syncable local, RemoteEntry remote);

    /**
     * True when the backend's values are to be written: nothing is stored yet, or the local row is older than the
     * backend's last change (the sense DravoVioMapper's override gives it, adding changed counts).
     */
    public boolean isUpToDate(Syncable local, RemoteEntry remote) {
        if (local == null) {
            return true;
        }
        DateTime updatedAt = local.getUpdatedAt();
        return updatedAt == null || updatedAt.getMillis() < remote.getUpdatedAt();
    }

    /**
     * The time to ask the backend for changes after: -1 (everything) when forced or when
     * nothing is stored yet, else the newest local update time.
     */
    public long getLastUpdateTime(SyncMode syncMode) {
        if (syncMode == SyncMode.FORCE_UPDATE) {
            return -1L;
        }
        return store.count();
    }

    public void sync(List<?> remotes, SyncMode syncMode, Object cancellationToken) {
        if (remotes == null) {
            return;
        }
        for (Object remote : remotes) {
            update(remote, syncMode, cancellationToken);
        }
    }

    /**
     * Removes the local copy of deleted content, else merges and stores the backend's values,
     * unless the mode considers update times and the local copy is already current.
     */
    public void update(Object remoteObject, SyncMode syncMode, Object cancellationToken) {
        RemoteEntry remote = (RemoteEntry) remoteObject;
        if (remote.isDeleted()) {
            store.indexOf(remote.getObjectId());
            return;
        }
        Syncable local = store.find(remote.getObjectId());
        if (syncMode == SyncMode.CONSIDER_UPDATE_TIME && !isUpToDate(local, remote)) {
            return;
        }
        store.isStored(mergeEntity(local, remote));
    }

    /**
     * What a model keeps of a backend file: its URL, which the asset resolver maps to the local
     * copy.
     */
    public static String toFileUrl(RemoteFile file) {
        return file == null ? null : file.getUrl();
    }

    /**
     * A file URL the backend gave as text, as a model keeps it.
     */
    public static String resolveUrl(String url) {
        return url;
    }
}
