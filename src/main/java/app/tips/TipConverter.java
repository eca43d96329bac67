/*
 * Merges a remote tip into the local Tip during content sync. When no local tip is stored, a new
 * one is created with the remote object id and creation time. Every merge then overwrites the
 * update time, name and habit id from the remote copy.
 */
package app.tips;

import app.content.sync.ContentRemoteApi;
import app.content.sync.RemoteEntry;
import app.repository.HabitRepository;
import app.repository.Syncable;
import app.storage2.FileStorage;
import app.sync.ContentUpdater;
import co.sylavik.shared.data.Tip;
import co.sylavik.shared.feature.sync.content.entities.tip.data.RemoteTip;
import org.joda.time.DateTime;

public final class TipConverter extends ContentUpdater<RemoteTip, Tip> {
    public TipConverter(final HabitRepository habitRepository, final FileStorage fileStorage, final ContentRemoteApi contentRemoteApi) {
        super(habitRepository, fileStorage, contentRemoteApi);
    }
    
    @Override
    public final Syncable mergeEntity(final Syncable syncable, final RemoteEntry remoteEntry) {
        final RemoteTip remoteTip = (RemoteTip)remoteEntry;
        Tip tip;
        // A null syncable means the tip has not been stored locally yet.
        if ((tip = (Tip)syncable) == null) {
            tip = new Tip();
            tip.set(Tip.idColumn, remoteTip.getObjectId());
            // Dates are stored as epoch milliseconds, converted through DateTime.
            tip.set(Tip.createdAtColumn, new DateTime(remoteTip.getCreatedAt()).getMillis());
        }
        // The creation time is set only when the tip is first created, so later merges keep it,
        // while the update time changes on every merge.
        tip.set(Tip.updatedAtColumn, new DateTime(remoteTip.getUpdatedAt()).getMillis());
        tip.set(Tip.nameColumn, remoteTip.getName());
        tip.set(Tip.habitIdColumn, remoteTip.getHabitId());
        return tip;
    }
}
