// Stand-in for the event-transport library's event, under the name the decompiled code gives it: its
// transport name, payload, event and uptime millis, optional code and metadata, made by a Builder.
package app.transport;

import java.util.Collections;
import java.util.Map;

public final class Event {
    public final String name;
    public final Payload payload;
    public final long timestamp;
    public final long uptime;
    public final Integer code;
    public final Map<String, String> metadata;

    private Event(Builder builder) {
        this.name = builder.name;
        this.payload = builder.payload;
        this.timestamp = builder.timestamp;
        this.uptime = builder.uptime;
        this.code = builder.code;
        this.metadata = builder.metadata == null ? Collections.emptyMap() : Collections.unmodifiableMap(builder.metadata);
    }

    public String getTransportName() {
        return name;
    }

    public Payload getEncodedPayload() {
        return payload;
    }

    public long getEventMillis() {
        return timestamp;
    }

    public long getUptimeMillis() {
        return uptime;
    }

    public Integer getCode() {
        return code;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public static final class Builder {
        public String name;
        public Payload payload;
        public long timestamp;
        public long uptime;
        public Integer code;
        public Map<String, String> metadata;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPayload(Payload payload) {
            this.payload = payload;
            return this;
        }

        public Event build() {
            // Only name and payload are checked here. The library's builder also throws when the
            // event or uptime millis are unset, while this stub leaves them at 0.
            if (name == null || payload == null) {
                throw new IllegalStateException("Missing required properties: name, payload");
            }
            return new Event(this);
        }
    }
}
