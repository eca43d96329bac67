// Stand-in for the event-transport library's per-log-source metrics, under the name the decompiled
// code gives it: the source's name and its dropped-events records. DEFAULT_SIZE is the records a new
// group starts with (none).
package app.metrics;

import java.util.List;

public final class Group {
    public static final int DEFAULT_SIZE = 0;

    public final String name;
    public final List<Record> records;

    public Group(String name, List<Record> records) {
        this.name = name;
        this.records = records;
    }
}
