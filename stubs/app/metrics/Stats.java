// Stand-in for the event-transport library's client metrics, under the name the decompiled code gives
// it: the time window, the per-source groups, the global metrics and the app's name; Builder holds
// them while they are gathered.
package app.metrics;

import java.util.ArrayList;
import java.util.List;

public final class Stats {
    public final Window window;
    public final List<Group> groups;
    public final GlobalMetrics globalMetrics;
    public final String appName;

    public Stats(Window window, List<Group> groups, GlobalMetrics globalMetrics, String appName) {
        this.window = window;
        this.groups = groups;
        this.globalMetrics = globalMetrics;
        this.appName = appName;
    }

    public static final class Builder {
        public Window window;
        public List<Group> groups = new ArrayList<>();
        public GlobalMetrics globalMetrics;
        public String appName = "";
    }
}
