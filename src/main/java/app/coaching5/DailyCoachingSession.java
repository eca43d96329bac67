/*
 * Binds one coaching type to the shared position store, coaching store and remote holder. sync()
 * refreshes local coachings for the stored week position, clears that type's stored current and
 * next week positions, then fetches from the remote API and passes the result on to
 * ListTaskFactory; isWeekAvailable counts what is stored locally.
 */
package app.coaching5;

import app.content4.TaskContinuation;
import app.repository.CoachingStore;
import app.repository.ListTaskFactory;
import md0.m_2;
import app.storage.Storage;
import app.task.Task;
import app.time.Clock;

import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.source.remote.PathTypefaceHolder;

public final class DailyCoachingSession {

    public final DailyCoachingType coachingType;

    public final WeekPositionStore positionStore;

    public final CoachingStore syncer;

    public final PathTypefaceHolder remote;

    public final Clock service;

    public DailyCoachingSession(PathTypefaceHolder remote,
                                CoachingStore coachingStore,
                                WeekPositionStore positionStore,
                                Clock clock,
                                DailyCoachingType dailyCoachingType) {
        this.remote = remote;
        this.syncer = coachingStore;
        this.positionStore = positionStore;
        this.service = clock;
        this.coachingType = dailyCoachingType;
    }

    /**
     * Nothing is cached in the session; each call asks the position store for this type.
     */
    public int getPosition() {
        return positionStore.getCurrentWeekPosition(coachingType);
    }

    /**
     * Syncs DailyCoachings to local with specific position and coaching type.
     *
     * @return Task to wait
     */
    public Task<Void> sync() {
        // Read before the keys are removed below, so refreshByType gets the stored position rather
        // than whatever the store yields once the key is gone.
        int position = getPosition();
        syncer.refreshByType(position, coachingType);
        // Keys combine a prefix with the type, so only this type's current and next week positions
        // are removed; other types keep theirs.
        String currentWeekKey = WeekPositionStore.buildPrefKey("daily_coaching_current_week_position", coachingType);
        Storage storage = positionStore.keyValueStore;
        storage.remove(currentWeekKey);
        storage.remove(WeekPositionStore.buildPrefKey("daily_coaching_next_week_position", coachingType));
        PathTypefaceHolder syncerRemote = syncer.remoteSource;
        // ContentRemoteApi.getDailyCoaching takes the content language.
        String language = syncerRemote.layer.getLanguageTag();

        // The fetch gets the content language and 1; TaskContinuation 8 runs on a successful
        // fetch, and ListTaskFactory, built with this store, false, 1 and the type, continues the
        // chain.
        return syncerRemote.owner.getDailyCoaching(language, 1)
                .onSuccess(new TaskContinuation(8, syncerRemote, coachingType))
                .continueWithTask(new ListTaskFactory(syncer, false, 1, coachingType));
    }

    // True while fewer than six coachings of this type are stored for the given week
    public boolean isWeekAvailable(int position) {
        m_2 criterion = DailyCoaching.positionProperty.eq(position).and(DailyCoaching.typeProperty.eq(coachingType));
        // Example: with six rows of this type stored at position 3, isWeekAvailable(3) compares 6
        // < 6 and returns false; with five it returns true.
        return syncer.database.count(DailyCoaching.class, criterion) < 6;
    }

}
