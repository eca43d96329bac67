// Stand-in for Firebase Performance's TraceMetric message (a renamed package of the shipped
// build): a named span with its start and duration in microseconds, its subtraces, counters,
// custom attributes and sessions.
package perfproto;

import com.google.protobuf.r_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TraceMetric extends r_2 {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public List<TraceMetric> subtraces = new ArrayList<>();
    public Map<String, Long> counters = new HashMap<>();
    public Map<String, String> customAttributes = new HashMap<>();
    public List<PerfSession> perfSessions = new ArrayList<>();

    @Override
    protected r_2 copy() {
        TraceMetric copy = (TraceMetric) super.copy();
        copy.subtraces = new ArrayList<>(subtraces);
        copy.counters = new HashMap<>(counters);
        copy.customAttributes = new HashMap<>(customAttributes);
        copy.perfSessions = new ArrayList<>(perfSessions);
        return copy;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Map<String, String> getCustomAttributesMap(TraceMetric metric) {
        return metric.customAttributes;
    }

    public static void addPerfSession(TraceMetric metric, PerfSession session) {
        metric.perfSessions.add(session);
    }

    public static final class Builder extends r_2.a_2<TraceMetric> {
        Builder() {
            super(new TraceMetric());
        }

        public Builder setName(String name) {
            q();
            // A null name is stored as given here, unlike the generated protobuf-lite setter,
            // which throws NullPointerException.
            d.name = name;
            return this;
        }

        public Builder setClientStartTimeUs(long micros) {
            q();
            d.clientStartTimeUs = micros;
            return this;
        }

        public Builder setDurationUs(long micros) {
            q();
            d.durationUs = micros;
            return this;
        }

        public Builder addSubtrace(TraceMetric subtrace) {
            q();
            d.subtraces.add(subtrace);
            return this;
        }

        public Builder putCounter(long count, String name) {
            q();
            // A null counter name is put into the map here, unlike protobuf-lite's generated map
            // put, which throws NullPointerException.
            d.counters.put(name, count);
            return this;
        }
    }
}
