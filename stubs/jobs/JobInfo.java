// Stand-in for the work library's WorkInfo under its shrunk name: one piece of work's id, state,
// output, tags, latest progress, attempt count and generation, as its caller builds it.
package jobs;

import androidx.work.WorkInfo;
import androidx.work.b_2;

import java.util.List;
import java.util.UUID;

public final class JobInfo {
    public final UUID id;
    public final WorkInfo.State state;
    public final b_2 output;
    public final List<String> tags;
    public final b_2 progress;
    public final int attemptCount;
    public final int generation;

    public JobInfo(UUID id, WorkInfo.State state, b_2 output, List<String> tags, b_2 progress,
                   int attemptCount, int generation) {
        this.id = id;
        this.state = state;
        this.output = output;
        this.tags = tags;
        this.progress = progress;
        this.attemptCount = attemptCount;
        this.generation = generation;
    }
}
