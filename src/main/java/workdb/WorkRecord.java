// Stand-in for the work library's stored work record under its shrunk name: the row read back for
// one piece of work (IdAndState) and the mapper that turns a list of rows into JobInfos.
package workdb;

import androidx.work.WorkInfo;
import androidx.work.b_2;

import java.util.List;

public final class WorkRecord {
    /** Maps a list of IdAndState rows to JobInfos (app.callbacks.MultiCallback's apply). */
    public static final app.callbacks.MultiCallback INFO_MAPPER = new app.callbacks.MultiCallback(0);

    private WorkRecord() {
    }

    /** One stored piece of work with its tags and progress entries. */
    public static final class IdAndState {
        public String id;
        public WorkInfo.State state;
        public b_2 output;
        public List<String> tags;
        public List<b_2> progress;
        public int attemptCount;
        public int generation;
    }
}
