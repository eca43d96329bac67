/*
 * Merges a remote habit completion lottie entry into the local HabitCompletionLottie record during
 * a ContentUpdater sync: it reuses the given local record or creates a new one, then copies
 * timestamps and the file URL from the remote entry.
 */
package quametro;

import app.content.sync.ContentRemoteApi;
import app.content.sync.RemoteEntry;
import app.repository.RecordDao;
import app.repository.Syncable;
import app.storage2.FileStorage;

import co.sylavik.shared.data.HabitCompletionLottie;
import co.sylavik.shared.feature.sync.content.entities.habitcompletionlottie.data.RemoteHabitCompletionLottie;

import org.joda.time.DateTime;

import app.sync.ContentUpdater;

/**
 * Mapper for updating the local habit completion lottie values with remote entity.
 */
public final class HabitCompletionLottieMapper extends ContentUpdater<RemoteHabitCompletionLottie, HabitCompletionLottie> {

    public HabitCompletionLottieMapper(RecordDao userStorage, FileStorage fileStorage, ContentRemoteApi remoteApi) {
        super(userStorage, fileStorage, remoteApi);
    }

    @Override
    public final Syncable mergeEntity(Syncable syncable, RemoteEntry entity) {

        // Both casts throw ClassCastException if the updater passes any other Syncable or
        // RemoteEntry type.
        RemoteHabitCompletionLottie remoteHabitCompletionLottie = (RemoteHabitCompletionLottie) entity;
        HabitCompletionLottie retrivedHabitCompletionLottie = (HabitCompletionLottie) syncable;
        HabitCompletionLottie habitCompletionLottie = retrivedHabitCompletionLottie;
        // Only a newly created record takes uid and createdAt from the remote entry; an existing
        // record keeps its own.
        if (habitCompletionLottie == null) {
            habitCompletionLottie = new HabitCompletionLottie();
            habitCompletionLottie.set(HabitCompletionLottie.uid, remoteHabitCompletionLottie.getObjectId());
            habitCompletionLottie.set(HabitCompletionLottie.createdAt, (new DateTime(remoteHabitCompletionLottie.getCreatedAt())).getMillis());
        }

        // updatedAt and file are overwritten on every merge, with the remote time wrapped in a
        // Joda DateTime and stored as epoch milliseconds.
        habitCompletionLottie.set(HabitCompletionLottie.updatedAt, (new DateTime(remoteHabitCompletionLottie.getUpdatedAt())).getMillis());

        habitCompletionLottie.set(HabitCompletionLottie.file, ContentUpdater.toFileUrl(remoteHabitCompletionLottie.getFile()));
        return habitCompletionLottie;
    }
}
