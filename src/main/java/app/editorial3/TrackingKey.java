/*
 * Immutable value made of five nullable strings: key, kind, source, target and label. equals and
 * hashCode use all five and tolerate nulls, so EditorialTab equality depends on every one of them.
 */
package app.editorial3;

import java.util.Objects;

public final class TrackingKey {

    public final String key;

    public final String kind;

    public final String source;

    public final String target;

    public final String label;

    public TrackingKey(String key, String kind, String source, String target, String label) {
        // Assigns in a different order from the parameters, but all five are set and none is
        // checked for null.
        this.key = key;
        this.source = source;
        this.target = target;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TrackingKey that = (TrackingKey) o;
        return Objects.equals(key, that.key) &&
                Objects.equals(kind, that.kind) &&
                Objects.equals(source, that.source) &&
                Objects.equals(target, that.target) &&
                Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, kind, source, target, label);
    }
}
