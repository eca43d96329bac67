/*
 * Mutable holder for one value, where null means empty. hasValue, getOptional and valueOrDefault
 * all read through getValue, so a subclass that overrides getValue changes how they behave.
 */
package app.task;

import java.io.Serializable;
import java.util.Objects;
import java.util.Optional;

public class Capture<T> {
    public T value;

    public T getValue() {
        return this.value;
    }

    /**
     * Returns the held value when it is non-null and the given default otherwise; for example, an
     * empty holder with default 0 returns 0.
     */
    public final Object valueOrDefault(Serializable dob) {
        Object object = dob;
        boolean hasValue = this.hasValue();
        if (hasValue) {
            object = this.value;
            Objects.requireNonNull(object);
            return object;
        }
        return object;
    }

    public final boolean hasValue() {
        return this.getValue() != null;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * An empty Optional stores null, which empties the holder.
     */
    public final void setValueOptional(Optional<T> optional) {
        this.setValue(optional.orElse(null));
    }

    public final Optional<T> getOptional() {
        Optional<T> optional = Optional.ofNullable(this.getValue());
        return optional;
    }

    @Override
    public final String toString() {
        StringBuilder sb =
                new StringBuilder();
        StringBuilder append = sb.append("Capture{value=").append(
                this.value);
        return append.append('}').toString();
    }

    public Capture(T value) {
        this.value = value;
    }

    /** Holds no value until setValue. */
    public Capture() {
    }
}
