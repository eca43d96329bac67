package co.sylavik.shared.data;

import java.io.Serializable;
import java.util.Objects;

/**
 * Names one piece of content to sync or open: its id and whether it is a training or a coaching
 * series. Serializable: it travels as an intent extra and in saved state.
 */
public final class SyncRequest implements Serializable {

    public enum Type {
        TRAINING,
        COACHING_SERIES
    }

    public final String id;
    public final Type type;

    public SyncRequest(String id, Type type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SyncRequest)) return false;
        SyncRequest that = (SyncRequest) o;
        return Objects.equals(id, that.id) && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type);
    }

    @Override
    public String toString() {
        return "SyncRequest{id=" + id + ", type=" + type + "}";
    }
}
