/*
 * Turns a remote background music record into the local BackgroundMusic row as part of the shared
 * ContentUpdater flow. mergeEntity makes a new row when no local one exists and sets its id and
 * creation time once; it then overwrites the update time and file on every merge.
 */
package app.music.sync;

import app.content.sync.ContentRemoteApi;
import app.content.sync.RemoteEntry;
import app.repository.DailyCoachingDao;
import app.repository.Syncable;
import app.storage2.FileStorage;
import app.sync.ContentUpdater;
import co.sylavik.shared.data.BackgroundMusic;
import co.sylavik.shared.feature.sync.content.entities.backgroundmusic.data.RemoteBackgroundMusic;
import org.joda.time.DateTime;

public final class BackgroundMusicMapper extends ContentUpdater<RemoteBackgroundMusic, BackgroundMusic> {

    public BackgroundMusicMapper(
            DailyCoachingDao syncer,
            FileStorage fileUrlHandler,
            ContentRemoteApi contentApi) {
        super(syncer, fileUrlHandler, contentApi);
    }

    @Override
    public final Syncable mergeEntity(Syncable origin, RemoteEntry remote) {
        RemoteBackgroundMusic remoteMusic = (RemoteBackgroundMusic) remote;
        BackgroundMusic music = (BackgroundMusic) origin;

        // Id and createdAt are written only for a new row, so an existing row keeps its original
        // values.
        if (music == null) {
            music = new BackgroundMusic();

            music.set(BackgroundMusic.idColumn, remoteMusic.getObjectId());
            music.set(BackgroundMusic.createdAtColumn, new DateTime(remoteMusic.getCreatedAt()).getMillis());
        }

        // Both timestamps are stored as epoch milliseconds taken from a Joda DateTime.
        music.set(BackgroundMusic.updatedAtColumn, new DateTime(remoteMusic.getUpdatedAt()).getMillis());
        // The file is replaced on every merge, so a changed remote file reaches existing rows too.
        music.set(BackgroundMusic.fileColumn, ContentUpdater.toFileUrl(remoteMusic.getFile()));

        // When origin was non-null, that same object is changed and returned.
        return music;
    }
}
