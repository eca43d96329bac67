package co.sylavik.shared.data;

import java.util.Optional;

import co.sylavik.shared.data.enums.DataSource;

/**
 * A scheduled notification waiting to be shown: its id, the rule that cancels it when an event
 * meets it, when it is due and where it was scheduled (this device or the backend).
 * <p>
 * Callers read the id also as {@code key}, and the exclusion rule also as {@code payload} and
 * {@code data}; those fields hold the same values.
 */
public final class PendingNotification {
    public final String id;
    public final String key;
    public final Optional<String> exclusionCondition;
    public final Optional<String> payload;
    public final Optional<String> data;
    public final long timestamp;
    public final DataSource source;

    public PendingNotification(String id, String exclusionCondition, long timestamp, DataSource source) {
        this.id = id;
        this.key = id;
        this.exclusionCondition = Optional.ofNullable(exclusionCondition);
        this.payload = this.exclusionCondition;
        this.data = this.exclusionCondition;
        this.timestamp = timestamp;
        this.source = source;
    }
}
