package synctasks;

import app.sync.SyncMode;
import app.task.Task;

import java.util.List;

/**
 * Runs every enabled sync task of its source for one sync mode.
 */
public final class SyncTaskRunner {
    /** One sync job: whether it runs, and the run itself. */
    public interface SyncTask {
        boolean isEnabled();

        Task sync(SyncMode mode);
    }

    /** Where the runner gets its tasks. */
    public interface Source {
        List<SyncTask> getAll();
    }

    public final Source source;

    public SyncTaskRunner(Source source) {
        this.source = source;
    }
}
