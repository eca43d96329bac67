/*
 * Hands out job ids from the work database's job-scheduler sequence and keeps them within minId to
 * maxId inclusive.
 */
package app.work.tasks;

import androidx.work.impl.WorkDatabase;

import idgen.IdSequences;

import java.util.concurrent.Callable;

import jobids.IdGenerator;

import kotlin.jvm.internal.Intrinsics;

import workprefs.PreferenceEntry;
import workprefs.PreferenceStore;

public final class NextJobIdTask implements Callable {
    public final IdGenerator owner;
    /**
     * Always 0, since the constructor takes only the upper bound.
     */
    public final int minId;
    public final int maxId;

    public NextJobIdTask(IdGenerator owner, int maxId) {
        this.owner = owner;
        minId = 0;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        IdGenerator owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        int nextId = IdSequences.nextId((WorkDatabase) owner.workDatabase, "next_job_scheduler_id");
        int minId = this.minId;
        // Out of range: restart the sequence just after the lower bound and hand out the lower bound.
        if ((minId <= nextId && nextId <= maxId ? 1 : 0) == 0) {
            PreferenceStore preferences = ((WorkDatabase) owner.workDatabase).q();
            Long l = (long) (minId + 1);
            preferences.insertPreference(new PreferenceEntry(l, "next_job_scheduler_id"));
            nextId = minId;
        }
        return nextId;
    }
}
