/*
 * Merges a remote ringtone into a local RingtoneTable row for the shared ContentUpdater sync.
 * mergeEntity fills or updates the given row and returns it. The constructor passes the DAO, file
 * storage and remote API to ContentUpdater, with the DAO first.
 */
package app.sync.ringtone;

import co.sylavik.shared.data.RingtoneTable;
import co.sylavik.shared.feature.sync.content.entities.ringtone.data.RemoteRingtone;

import org.joda.time.DateTime;

import app.content.sync.ContentRemoteApi;

import app.content.sync.RemoteEntry;

import app.repository.ItemDao;

import app.repository.Syncable;

import app.storage2.FileStorage;

import app.sync.ContentUpdater;

public final class RingtoneConverter extends ContentUpdater<RemoteRingtone, RingtoneTable> {

    public RingtoneConverter(final FileStorage fileStorage,
                             final ContentRemoteApi contentRemoteApi,
                             final ItemDao dao) {
        super(dao, fileStorage, contentRemoteApi);
    }

    @Override
    public final Syncable mergeEntity(Syncable data, RemoteEntry entity) {
        // Callers must pass a RemoteRingtone and either a RingtoneTable or null, or these casts
        // throw.
        RemoteRingtone ringtone = (RemoteRingtone) entity;
        RingtoneTable ringtoneTable = (RingtoneTable) data;
        // A null row means the ringtone is new locally. The object id and creation time are
        // written only here, so later merges keep the first values.
        if (ringtoneTable == null) {
            ringtoneTable = new RingtoneTable();
            String objectId = ringtone.getObjectId();
            ringtoneTable.set(RingtoneTable.OBJECT_ID, objectId);
            // Joda DateTime turns the remote timestamp into epoch milliseconds, the form stored in
            // the table.
            Long millis = new DateTime(ringtone.getCreatedAt()).getMillis();
            ringtoneTable.set(RingtoneTable.CREATED_AT, millis);
        }

        // The update time, name and file are overwritten on every merge, whether the row is new or
        // existing.
        Long millis = new DateTime(ringtone.getUpdatedAt()).getMillis();
        ringtoneTable.set(RingtoneTable.UPDATED_AT, millis);

        String title = ringtone.getName();
        ringtoneTable.set(RingtoneTable.NAME, title);

        String path = ContentUpdater.toFileUrl(ringtone.getFile());
        ringtoneTable.set(RingtoneTable.FILE, path);

        return ringtoneTable;
    }
}
