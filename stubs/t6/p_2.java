// Stand-in for a shipped-build (obfuscated) name of WorkManager's WorkInfo, handing on to
// androidx.work.WorkInfo: a is the work's id, d its tags, b its state (a_2, WorkInfo.State under
// its shipped name); of(info) takes them from a WorkInfo.
package t6;

import androidx.work.WorkInfo;

import java.util.HashSet;
import java.util.UUID;

public final class p_2 {
    public enum a_2 {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

        public WorkInfo.State toState() {
            return WorkInfo.State.valueOf(name());
        }
    }

    public final UUID a;
    public final a_2 b;
    public final HashSet<String> d;

    public p_2(UUID id, a_2 state, HashSet<String> tags) {
        this.a = id;
        this.b = state;
        this.d = tags;
    }

    public static p_2 of(WorkInfo info) {
        return new p_2(info.getId(), a_2.valueOf(info.getState().name()), new HashSet<>(info.getTags()));
    }
}
