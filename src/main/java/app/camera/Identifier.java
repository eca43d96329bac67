/*
 * Wraps one identifying value so that it equals any ValueProvider whose get() returns an equal
 * value.
 */
package app.camera;

/**
 * A {@link ValueProvider} that wraps an identifying value.
 */
public final class Identifier extends ValueProvider {

    public final Object value;

    public Identifier(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ValueProvider) {
            ValueProvider that = (ValueProvider) o;
            // Equality is checked against any ValueProvider's get(), not only another Identifier.
            // A null value makes this method and hashCode throw NullPointerException.
            return (this.value.equals(that.get()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= value.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Identifier{"
                + "value=" + value
                + "}";
    }
}
