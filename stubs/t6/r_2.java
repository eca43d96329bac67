// Stand-in for a shipped-build (obfuscated) name of WorkManager's WorkQuery, handing on to
// androidx.work.WorkQuery (toWorkQuery): the tags (c) and states (d) that its builder a_2 collects;
// a() builds the query.
package t6;

import androidx.work.WorkInfo;
import androidx.work.WorkQuery;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    public final List<String> tags;
    public final List<p_2.a_2> states;

    public r_2(List<String> tags, List<p_2.a_2> states) {
        this.tags = tags;
        this.states = states;
    }

    public WorkQuery toWorkQuery() {
        List<WorkInfo.State> workStates = new ArrayList<>();
        for (p_2.a_2 state : states) {
            workStates.add(state.toState());
        }
        return WorkQuery.Builder.fromTags(tags).addStates(workStates).build();
    }

    public static final class a_2 {
        public final List<String> c = new ArrayList<>();
        public final List<p_2.a_2> d = new ArrayList<>();

        public r_2 a() {
            return new r_2(new ArrayList<>(c), new ArrayList<>(d));
        }
    }
}
