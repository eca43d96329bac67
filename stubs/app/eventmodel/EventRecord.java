// Stand-in for the event-transport library's event, under the name the decompiled code gives it: its
// transport name, event and uptime millis, optional code and metadata; toBuilder copies it to add
// metadata.
package app.eventmodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventRecord {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Integer code;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, long eventMillis, long uptimeMillis, Integer code, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.code = code;
        this.metadata = metadata == null ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private final EventRecord source;
        private final Map<String, String> metadata;

        Builder(EventRecord source) {
            this.source = source;
            this.metadata = new HashMap<>(source.metadata);
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public EventRecord build() {
            return new EventRecord(source.transportName, source.eventMillis, source.uptimeMillis, source.code, metadata);
        }
    }
}
