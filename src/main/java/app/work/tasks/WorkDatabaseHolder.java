package app.work.tasks;

import androidx.work.impl.WorkDatabase;

/**
 * Just a data holder with a single field.
 */
public final class WorkDatabaseHolder {
    /**
     * Final, so the holder keeps the database it was built with.
     */
    public final WorkDatabase workDatabase;

    public WorkDatabaseHolder(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
