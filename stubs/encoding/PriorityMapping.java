// Stand-in for the event-transport library's priority mapping, under the name the decompiled code
// gives it: the value a priority is stored as (its ordinal, as the event store reads it back).
package encoding;

import app.priority.Priority;

public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static int toValue(Priority priority) {
        return priority.ordinal();
    }
}
