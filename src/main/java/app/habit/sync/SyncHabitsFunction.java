/*
 * Last stage of HabitContentSynchronizer.syncHabits. It receives the list of remote habits from
 * the previous stage and keeps those that pass two filters. The survivors go to the synchronizer's
 * HabitMapper with the sync mode and cancellation handle. It then returns the GarviDexModel
 * singleton.
 */
package app.habit.sync;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.feature.sync.content.entities.habit.data.RemoteHabit;

import java.util.List;
import java.util.stream.Collectors;

import cancellation.CancellationHandle;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.repository.HabitFilterPredicate;
import app.sync.SyncMode;

public final class SyncHabitsFunction implements ThrowingFunction {
    public final HabitContentSynchronizer synchronizer;
    public final List habits;
    public final boolean forceUpdate;
    public final SyncMode syncType;
    public final CancellationHandle progressListener;

    public SyncHabitsFunction(HabitContentSynchronizer habitContentSynchronizer, List list, boolean forceUpdate, SyncMode syncMode, CancellationHandle syncProgressListener) {
        this.synchronizer = habitContentSynchronizer;
        this.habits = list;
        this.forceUpdate = forceUpdate;
        this.syncType = syncMode;
        this.progressListener = syncProgressListener;
    }

    @Override
    public final Object apply3(Object obj) throws ApiException {
        HabitContentSynchronizer habitContentSynchronizer = this.synchronizer;
        List remoteHabits = (List) obj;
        // Both filters must pass: HabitFilterPredicate with kind 3 and the requested uid list,
        // then HabitFilter kind 0, which drops hidden habits only when forceUpdate is true, as
        // from initialSync.
        List<RemoteHabit> filteredHabits = (List) remoteHabits.stream().filter(new HabitFilterPredicate(3, habitContentSynchronizer, this.habits)).filter(new HabitFilter(0, habitContentSynchronizer, this.forceUpdate)).collect(Collectors.toList());
        // An ApiException here propagates out of apply3, so the completion log and the result are
        // skipped.
        habitContentSynchronizer.habitMapper.sync(filteredHabits, this.syncType, this.progressListener);
        Ln.i("HabitContentSynchronizer", "Syncing habits completed: %s", this.habits);
        return GarviDexModel.INSTANCE;
    }
}
