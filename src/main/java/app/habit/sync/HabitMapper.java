/*
 * Merges one remote habit into a local Habit for the ContentUpdater base. If there is no local
 * habit, a new one is created with the remote object id and creation time. Each call then
 * overwrites the update time and every content field from the remote record. Text, flag, color and
 * order fields are copied as they are, while the countdown and file fields are converted.
 */
package app.habit.sync;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.feature.sync.content.entities.habit.data.RemoteHabit;

import org.joda.time.DateTime;

import app.content.sync.ContentRemoteApi;
import app.content.sync.RemoteEntry;
import app.repository.ItemRepository;
import app.repository.Syncable;
import app.storage2.FileStorage;
import app.sync.ContentUpdater;

public final class HabitMapper extends ContentUpdater<RemoteHabit, Habit> {
    public HabitMapper(FileStorage storage, ContentRemoteApi remoteApi, ItemRepository remoteDownloader) {
        // The base receives the repository first, then storage, then the remote API, an order
        // unlike this constructor's.
        super(remoteDownloader, storage, remoteApi);
    }

    @Override
    public final Syncable mergeEntity(Syncable syncable, RemoteEntry remoteEntry) {
        RemoteHabit remoteHabit = (RemoteHabit)remoteEntry;
        Habit habit = (Habit)syncable;
        // uid and createdAt are set only on creation, so later merges never change a habit's
        // identity or creation time.
        if (habit == null) {
            habit = new Habit();
            habit.set(Habit.uid, remoteHabit.getObjectId());
            habit.setCreatedAt(new DateTime(remoteHabit.getCreatedAt()));
        }
        // Refreshed on every merge, new habit or existing.
        habit.setUpdatedAt(new DateTime(remoteHabit.getUpdatedAt()));
        habit.set(Habit.name, remoteHabit.getName());
        habit.set(Habit.subtitle, remoteHabit.getSubtitle());
        habit.set(Habit.description, remoteHabit.getDescription());
        habit.set(Habit.countDownEnabled, remoteHabit.isCountDownEnabled());
        habit.set(Habit.isHidden, remoteHabit.isHidden());
        // The remote value is in minutes, the local one in milliseconds.
        habit.set(Habit.countDownValue, remoteHabit.getCountDownValue() * 60000);
        habit.set(Habit.isCustom, remoteHabit.isCustom());
        habit.set(Habit.color, remoteHabit.getColor());
        habit.set(Habit.orderMorning, remoteHabit.getOrderMorning());
        habit.set(Habit.orderAfternoon, remoteHabit.getOrderAfternoon());
        habit.set(Habit.orderEvening, remoteHabit.getOrderEvening());
        habit.set(Habit.noteQuestion, remoteHabit.getNoteQuestion());
        // The four file fields store the result of toFileUrl, not the remote reference itself.
        // Both the iOS and Android icons are kept.
        habit.set(Habit.iosIcon, toFileUrl(remoteHabit.getIosIconFile()));
        habit.set(Habit.icon, toFileUrl(remoteHabit.getAndroidIconFile()));
        habit.set(Habit.voice, toFileUrl(remoteHabit.getVoiceUrl()));
        habit.set(Habit.completionLottie, toFileUrl(remoteHabit.getCompletionLottieUrl()));
        // Returns the instance passed in when there was one, otherwise the newly created habit.
        return habit;
    }
}
